/*
 * Dagger factory that returns a new DeepLinkParamsDecoder on each get, served through one shared
 * factory instance.
 */
package deeplink;

import dagger.internal.Factory;

public final class DeepLinkDecoderProvider implements Factory<DeepLinkParamsDecoder> {

    public static DeepLinkDecoderProvider getInstance() {
        return DeepLinkDecoderProvider.Holder.getInstance();
    }

    public static DeepLinkParamsDecoder create() {
        return new DeepLinkParamsDecoder();
    }

    @Override
    public DeepLinkParamsDecoder get() {
        return create();
    }

    private static final class Holder {

        static DeepLinkDecoderProvider getInstance() {
            return Holder.INSTANCE;
        }

        /**
         * The JVM initializes Holder only on the first getInstance call, which creates the
         * singleton lazily and thread-safely.
         */
        private static final DeepLinkDecoderProvider INSTANCE = new DeepLinkDecoderProvider();
    }

}
