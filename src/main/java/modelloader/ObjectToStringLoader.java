package modelloader;

import imaging.ImageOptions;

import k70.t_2;

/**
 * The result is entirely the model's toString(). A null model throws NullPointerException.
 */
public final class ObjectToStringLoader implements ModelLoader<t_2, String> {
    @Override
    public String load(t_2 model, ImageOptions options) {
        return model.toString();
    }
}
