/*
 * Contract for turning a model of type T into a V under image options.
 */
package modelloader;

import imaging.ImageOptions;

public interface ModelLoader<T, V> {
    V load(T model, ImageOptions options);
}
