package welnovel.factory;

import co.pridalor.android.features.welnovel.facades.WelnovelPickerFacade;

import com.pridalor.android.welnovel.data.usecase.ChangeWelnoVelTemplatesTextUseCase;
import com.pridalor.android.welnovel.data.usecase.GetWelnoVelTemplatesUseCase;

import dispatchers.DispatcherProvider;

import e30.e_2;

import j40.a_2;

/**
 * Each get() returns a new WelnovelPickerFacade; nothing is cached in this factory.
 */
public final class WelnovelPickerFacadeFactory implements e_2<WelnovelPickerFacade> {
    private final a_2<ChangeWelnoVelTemplatesTextUseCase> changeTemplatesTextUseCaseProvider;
    private final a_2<GetWelnoVelTemplatesUseCase> getTemplatesUseCaseProvider;
    private final a_2<DispatcherProvider> dispatchersProvider;

    /**
     * Argument order here is dispatchers, text-change use case, templates use case; create() and
     * newInstance() keep that same order.
     */
    public WelnovelPickerFacadeFactory(a_2<DispatcherProvider> dispatchersProvider, a_2<ChangeWelnoVelTemplatesTextUseCase> changeTemplatesTextUseCaseProvider, a_2<GetWelnoVelTemplatesUseCase> getTemplatesUseCaseProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.changeTemplatesTextUseCaseProvider = changeTemplatesTextUseCaseProvider;
        this.getTemplatesUseCaseProvider = getTemplatesUseCaseProvider;
    }

    public static WelnovelPickerFacadeFactory create(a_2<DispatcherProvider> dispatchersProvider, a_2<ChangeWelnoVelTemplatesTextUseCase> changeTemplatesTextUseCaseProvider, a_2<GetWelnoVelTemplatesUseCase> getTemplatesUseCaseProvider) {
        return new WelnovelPickerFacadeFactory(dispatchersProvider, changeTemplatesTextUseCaseProvider, getTemplatesUseCaseProvider);
    }

    /**
     * Builds the facade from already-resolved dependencies; get() delegates here after reading
     * each provider once.
     */
    public static WelnovelPickerFacade newInstance(DispatcherProvider dispatcherProvider, ChangeWelnoVelTemplatesTextUseCase changeWelnoVelTemplatesTextUseCase, GetWelnoVelTemplatesUseCase getWelnoVelTemplatesUseCase) {
        return new WelnovelPickerFacade(dispatcherProvider, changeWelnoVelTemplatesTextUseCase, getWelnoVelTemplatesUseCase);
    }

    @Override
    public WelnovelPickerFacade get() {
        // Providers are read in constructor order, one get() each per facade.
        return newInstance(this.dispatchersProvider.get(), this.changeTemplatesTextUseCaseProvider.get(), this.getTemplatesUseCaseProvider.get());
    }
}
