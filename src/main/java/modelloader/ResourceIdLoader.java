/*
 * Turns an integer resource id into an android.resource URI for the context's own package. It
 * returns null when the id names no resource in the context's resources. load casts the untyped
 * model to Number, so any other model type fails with ClassCastException.
 */
package modelloader;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import imaging.ImageOptions;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceIdLoader implements ModelLoader {
    public Uri resourceUri(int resourceId, ImageOptions options) {
        if (!isValidResourceId(resourceId, options.getContext())) {
            return null;
        }

        Uri uri = Uri.parse("android.resource://" + options.getContext().getPackageName() + "/" + resourceId);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
        return uri;
    }

    private boolean isValidResourceId(int resId, Context context) {
        try {
            // getResourceEntryName throws NotFoundException for an unknown id, which is turned
            // into false here.
            return context.getResources().getResourceEntryName(resId) != null;
        } catch (Resources.NotFoundException ignored) {
            return false;
        }
    }

    @Override
    public Object load(Object model, ImageOptions options) {
        return resourceUri(((Number) model).intValue(), options);
    }
}
