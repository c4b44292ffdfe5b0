package imageloading;

import com.bumptech.glide.request.RequestOptions;

/**
 * The Glide options that the image screens apply to their requests.
 */
public final class ImageOptions {
    private ImageOptions() {
    }

    public static RequestOptions create() {
        return new RequestOptions();
    }
}
