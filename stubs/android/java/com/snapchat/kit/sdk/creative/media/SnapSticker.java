// Stand-in for a Snap Creative Kit sticker (the Snap Kit is not served).
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public final class SnapSticker {
    private final File file;
    private float widthDp;
    private float heightDp;

    SnapSticker(File file) {
        this.file = file;
    }

    public void setWidthDp(float widthDp) {
        this.widthDp = widthDp;
    }

    public void setHeightDp(float heightDp) {
        this.heightDp = heightDp;
    }
}
