/*
 * Dagger factory for WelnovelGenerationFacade. It holds one provider for the dispatchers and one
 * for the metadata use case, and get() draws one value from each and passes both to newInstance.
 */
package welnovel.factory;

import co.pridalor.android.features.welnovel.facades.WelnovelGenerationFacade;

import com.pridalor.android.welnovel.data.usecase.GetWelnoVelMetadataUseCase;

import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh WelnovelGenerationFacade on every get(), pulling each dependency from its provider
 * at that moment.
 */
public final class WelnovelGenerationFacadeFactory implements Factory<WelnovelGenerationFacade> {
    private final Provider<GetWelnoVelMetadataUseCase> metadataUseCaseProvider;
    private final Provider<DispatcherProvider> dispatchersProvider;

    /**
     * Dispatchers come first in the parameter list even though the metadata field is declared
     * first. The assignments pair by name, so the field order does not matter.
     */
    public WelnovelGenerationFacadeFactory(Provider<DispatcherProvider> dispatchersProvider, Provider<GetWelnoVelMetadataUseCase> metadataUseCaseProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.metadataUseCaseProvider = metadataUseCaseProvider;
    }

    public static WelnovelGenerationFacadeFactory create(Provider<DispatcherProvider> dispatchersProvider, Provider<GetWelnoVelMetadataUseCase> metadataUseCaseProvider) {
        return new WelnovelGenerationFacadeFactory(dispatchersProvider, metadataUseCaseProvider);
    }

    /**
     * Builds the facade directly from ready values, without using the providers. get() calls this
     * method too.
     */
    public static WelnovelGenerationFacade newInstance(DispatcherProvider dispatcherProvider, GetWelnoVelMetadataUseCase getWelnoVelMetadataUseCase) {
        return new WelnovelGenerationFacade(dispatcherProvider, getWelnoVelMetadataUseCase);
    }

    @Override
    public WelnovelGenerationFacade get() {
        return newInstance(this.dispatchersProvider.get(), this.metadataUseCaseProvider.get());
    }
}
