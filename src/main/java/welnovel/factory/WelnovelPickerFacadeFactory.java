/*
 * Dagger factory for WelnovelPickerFacade. It holds providers for the dispatchers, the
 * template-text change use case and the templates use case. get() reads all three providers in
 * that order and hands the values to newInstance, which calls the facade constructor in the same
 * order.
 */
package welnovel.factory;

import co.pridalor.android.features.welnovel.facades.WelnovelPickerFacade;

import com.pridalor.android.welnovel.data.usecase.ChangeWelnoVelTemplatesTextUseCase;
import com.pridalor.android.welnovel.data.usecase.GetWelnoVelTemplatesUseCase;

import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new WelnovelPickerFacade; nothing is cached in this factory.
 */
public final class WelnovelPickerFacadeFactory implements Factory<WelnovelPickerFacade> {
    private final Provider<ChangeWelnoVelTemplatesTextUseCase> changeTemplatesTextUseCaseProvider;
    private final Provider<GetWelnoVelTemplatesUseCase> getTemplatesUseCaseProvider;
    private final Provider<DispatcherProvider> dispatchersProvider;

    /**
     * The parameter order (dispatchers, then text change, then templates) differs from the field
     * order. It matches create(), newInstance() and the facade constructor, so callers pass the
     * three values in one consistent order.
     */
    public WelnovelPickerFacadeFactory(Provider<DispatcherProvider> dispatchersProvider, Provider<ChangeWelnoVelTemplatesTextUseCase> changeTemplatesTextUseCaseProvider, Provider<GetWelnoVelTemplatesUseCase> getTemplatesUseCaseProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.changeTemplatesTextUseCaseProvider = changeTemplatesTextUseCaseProvider;
        this.getTemplatesUseCaseProvider = getTemplatesUseCaseProvider;
    }

    /**
     * Static entry point that only forwards to the constructor. Calling it twice yields two
     * separate factories.
     */
    public static WelnovelPickerFacadeFactory create(Provider<DispatcherProvider> dispatchersProvider, Provider<ChangeWelnoVelTemplatesTextUseCase> changeTemplatesTextUseCaseProvider, Provider<GetWelnoVelTemplatesUseCase> getTemplatesUseCaseProvider) {
        return new WelnovelPickerFacadeFactory(dispatchersProvider, changeTemplatesTextUseCaseProvider, getTemplatesUseCaseProvider);
    }

    public static WelnovelPickerFacade newInstance(DispatcherProvider dispatcherProvider, ChangeWelnoVelTemplatesTextUseCase changeWelnoVelTemplatesTextUseCase, GetWelnoVelTemplatesUseCase getWelnoVelTemplatesUseCase) {
        return new WelnovelPickerFacade(dispatcherProvider, changeWelnoVelTemplatesTextUseCase, getWelnoVelTemplatesUseCase);
    }

    @Override
    public WelnovelPickerFacade get() {
        // Whether the three dependencies are shared between facades depends on each provider,
        // since this call only asks them for values.
        return newInstance(this.dispatchersProvider.get(), this.changeTemplatesTextUseCaseProvider.get(), this.getTemplatesUseCaseProvider.get());
    }
}
