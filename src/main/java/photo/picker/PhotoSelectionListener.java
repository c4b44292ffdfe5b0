/*
 * Callback pair for a photo picker: one reports a chosen image Uri, the other a chosen folder
 * name.
 */
package photo.picker;

import android.net.Uri;

public interface PhotoSelectionListener {
   void onPhotoSelected(Uri uri);

   void onFolderSelected(String folderName);
}
