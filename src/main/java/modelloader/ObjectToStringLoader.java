/*
 * Turns an HttpUrl into its string form through HttpUrl.toString.
 */
package modelloader;

import imaging.ImageOptions;

import okhttp3.HttpUrl;

public final class ObjectToStringLoader implements ModelLoader<HttpUrl, String> {
    @Override
    public String load(HttpUrl model, ImageOptions options) {
        return model.toString();
    }
}
