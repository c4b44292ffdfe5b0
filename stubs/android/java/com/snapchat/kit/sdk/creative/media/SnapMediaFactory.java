// Stand-in for Snap Creative Kit's media factory (the Snap Kit is not served).
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public final class SnapMediaFactory {
    public SnapSticker getSnapStickerFromFile(File file) {
        if (!file.isFile()) throw new IllegalArgumentException("No sticker file: " + file);
        return new SnapSticker(file);
    }
}
