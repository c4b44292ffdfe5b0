// Stand-in for the animated WebP drawable of Glide's WebP integration (com.github.zjupure:webpdecoder
// is not served): the resource class that ImageViewExtKt names for its optional transformation. No
// decoder here makes one (the served Glide decodes animated WebP itself), so it is a plain drawable
// holder of the first frame.
package com.bumptech.glide.integration.webp.decoder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class WebpDrawable extends BitmapDrawable {
    public WebpDrawable(Bitmap firstFrame) {
        super(null, firstFrame);
    }
}
