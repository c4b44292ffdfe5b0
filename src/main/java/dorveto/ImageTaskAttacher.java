/*
 * Stores the given share task in the fragment's downloadAndShare field, replacing any earlier
 * value, without starting it.
 */
package dorveto;

import co.pridalor.android.fragments.ImageViewDetailsFragment;
import co.pridalor.android.helpers.DownloadAndShareImageTask;

/**
 * Attaches a share task to an [ImageViewDetailsFragment].
 */
public final class ImageTaskAttacher {
   public static final void attachShareTask(ImageViewDetailsFragment fragment, DownloadAndShareImageTask downloadTask) {
      fragment.downloadAndShare = downloadTask;
   }
}
