/*
 * Dagger factory that builds a DeepLinkHandler from three providers. Each get asks every provider
 * for an instance and constructs a fresh handler, so how instances are shared depends on the
 * providers.
 */
package deeplink;

import com.pridalor.core.repository.DeepLinkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import linkparsing.ActionParser;

public final class DeepLinkHandlerFactory implements Factory<DeepLinkHandler> {

    private final Provider<ActionParser> parserProvider;
    private final Provider<DeepLinkRepository> repositoryProvider;
    private final Provider<DeepLinkParamsDecoder> paramsDecoderProvider;

    public static DeepLinkHandlerFactory create(Provider<ActionParser> parserProvider, Provider<DeepLinkRepository> repositoryProvider, Provider<DeepLinkParamsDecoder> paramsDecoderProvider) {
        return new DeepLinkHandlerFactory(parserProvider, repositoryProvider, paramsDecoderProvider);
    }

    /**
     * Builds a handler from ready instances without going through providers.
     */
    public static DeepLinkHandler newInstance(ActionParser parser, DeepLinkRepository repository, DeepLinkParamsDecoder paramsDecoder) {
        return new DeepLinkHandler(parser, repository, paramsDecoder);
    }

    @Override
    public DeepLinkHandler get() {
        // Provider results are passed in constructor order: parser, repository, then decoder.
        return newInstance(this.parserProvider.get(), this.repositoryProvider.get(), this.paramsDecoderProvider.get());
    }

    public DeepLinkHandlerFactory(Provider<ActionParser> parserProvider, Provider<DeepLinkRepository> repositoryProvider, Provider<DeepLinkParamsDecoder> paramsDecoderProvider) {
        this.parserProvider = parserProvider;
        this.repositoryProvider = repositoryProvider;
        this.paramsDecoderProvider = paramsDecoderProvider;
    }
}
