package welnovel.factory;

import co.pridalor.android.features.welnovel.facades.WelnovelGenerationFacade;

import com.pridalor.android.welnovel.data.usecase.GetWelnoVelMetadataUseCase;

import dispatchers.DispatcherProvider;

import e30.e_2;

import j40.a_2;

/**
 * Builds a fresh WelnovelGenerationFacade on every get(), pulling each dependency from its provider
 * at that moment.
 */
public final class WelnovelGenerationFacadeFactory implements e_2<WelnovelGenerationFacade> {
    private final a_2<GetWelnoVelMetadataUseCase> metadataUseCaseProvider;
    private final a_2<DispatcherProvider> dispatchersProvider;

    /**
     * Constructor takes dispatchers first, but the facade constructor takes them in the same
     * order, so get() passes them straight through.
     */
    public WelnovelGenerationFacadeFactory(a_2<DispatcherProvider> dispatchersProvider, a_2<GetWelnoVelMetadataUseCase> metadataUseCaseProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.metadataUseCaseProvider = metadataUseCaseProvider;
    }

    public static WelnovelGenerationFacadeFactory create(a_2<DispatcherProvider> dispatchersProvider, a_2<GetWelnoVelMetadataUseCase> metadataUseCaseProvider) {
        return new WelnovelGenerationFacadeFactory(dispatchersProvider, metadataUseCaseProvider);
    }

    /**
     * Direct constructor call, usable without providers.
     */
    public static WelnovelGenerationFacade newInstance(DispatcherProvider dispatcherProvider, GetWelnoVelMetadataUseCase getWelnoVelMetadataUseCase) {
        return new WelnovelGenerationFacade(dispatcherProvider, getWelnoVelMetadataUseCase);
    }

    @Override
    public WelnovelGenerationFacade get() {
        return newInstance(this.dispatchersProvider.get(), this.metadataUseCaseProvider.get());
    }
}
