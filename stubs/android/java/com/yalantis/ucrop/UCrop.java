// Stand-in for uCrop's request builder (com.yalantis:ucrop is not served): the intent starts
// UCropActivity, the stand-in crop screen beside this file.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class UCrop {
    static final String EXTRA_INPUT = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ASPECT_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_MAX_X = "com.yalantis.ucrop.MaxSizeX";
    static final String EXTRA_MAX_Y = "com.yalantis.ucrop.MaxSizeY";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT, source);
        extras.putParcelable(EXTRA_OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class).putExtras(extras);
    }

    /** Crop settings; the colours and controls only style the real crop screen. */
    public static final class Options {
        final Bundle bundle = new Bundle();

        public void setStatusBarColor(int color) {}

        public void setToolbarColor(int color) {}

        public void setToolbarWidgetColor(int color) {}

        public void setActiveControlsWidgetColor(int color) {}

        public void setHideBottomControls(boolean hide) {}

        /**
         * uCrop stores this under its own key to limit only the decoded source size; here it sets
         * the result's maximum width and height, the keys withMaxResultSize writes, so the later
         * call wins.
         */
        public void setMaxBitmapSize(int maxBitmapSize) {
            bundle.putInt(EXTRA_MAX_X, maxBitmapSize);
            bundle.putInt(EXTRA_MAX_Y, maxBitmapSize);
        }

        public void withAspectRatio(float x, float y) {
            bundle.putFloat(EXTRA_ASPECT_X, x);
            bundle.putFloat(EXTRA_ASPECT_Y, y);
        }

        public void withMaxResultSize(int width, int height) {
            bundle.putInt(EXTRA_MAX_X, width);
            bundle.putInt(EXTRA_MAX_Y, height);
        }
    }
}
