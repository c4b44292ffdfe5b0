/*
 * Loads a picker Item into an ImageView: it measures the image with ImageMetadataUtils, then calls
 * the ImageLoader held by PickerSettings, choosing loadGifImage when item.g() is true and
 * loadImage otherwise. The measured x and y go in as width and height.
 */
package app.image;

import android.graphics.Point;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.dalnebex.rximagepicker_extension.entity.Item;

import imagemetadata.ImageMetadataUtils;

import kotlin.jvm.internal.Intrinsics;

import pickerconfig.PickerSettings;

public final class ImageLoadHelper {
    public static final void loadItemImage(ImageMetadataUtils.Companion metadataUtils, FragmentActivity activity, Item item, ImageView imageView) {
        Intrinsics.checkNotNullParameter(metadataUtils, "<this>");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Any Throwable from sizing or loading is logged under the PhotoMetadataUtils tag and
        // swallowed, so the caller gets no error on failure.
        try {
            Point size = metadataUtils.getImageSize(item.a(), activity);
            if (item.g()) {
                PickerSettings.Companion.getInstance().getImageLoader().loadGifImage(activity, size.x, size.y, imageView, item.a());
            } else {
                PickerSettings.Companion.getInstance().getImageLoader().loadImage(activity, size.x, size.y, imageView, item.a());
            }
        } catch (Throwable throwable) {
            Log.e("PhotoMetadataUtils", "loadImage", throwable);
        }
    }
}
