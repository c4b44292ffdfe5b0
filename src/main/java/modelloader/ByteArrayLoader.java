/*
 * Wraps a byte array in a ByteBuffer backed by that same array, without copying.
 */
package modelloader;

import imaging.ImageOptions;

import java.nio.ByteBuffer;

public final class ByteArrayLoader implements ModelLoader<byte[], ByteBuffer> {
    @Override
    public ByteBuffer load(byte[] model, ImageOptions options) {
        return ByteBuffer.wrap(model);
    }
}
