/*
 * Dagger factory for SelectTimezoneViewModel built from two providers, an ItemSource and a
 * DispatcherProvider; get() resolves both and forwards them through newInstance, and create wraps
 * the constructor.
 */
package app.timezone;

import dispatchers.DispatcherProvider;
import app.media.ItemSource;

import co.pridalor.android.features.createinvite.datetime.timezone.SelectTimezoneViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectTimezoneViewModelFactory implements Factory<SelectTimezoneViewModel> {
    /**
     * Supplies an ItemSource, passed first to the view model.
     */
    private final Provider<ItemSource> timezoneRepository;

    private final Provider<DispatcherProvider> dispatcherProvider;

    public SelectTimezoneViewModelFactory(Provider<ItemSource> timezoneRepository,
            Provider<DispatcherProvider> dispatcherProvider) {
        this.timezoneRepository = timezoneRepository;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public SelectTimezoneViewModel get() {
        // Both providers are queried on every call, so each get() constructs a new view model.
        return newInstance(this.timezoneRepository.get(), this.dispatcherProvider.get());
    }

    public static SelectTimezoneViewModelFactory create(Provider<ItemSource> timezoneRepository,
            Provider<DispatcherProvider> dispatcherProvider) {
        return new SelectTimezoneViewModelFactory(timezoneRepository, dispatcherProvider);
    }

    public static SelectTimezoneViewModel newInstance(ItemSource timezoneRepository,
            DispatcherProvider dispatcherProvider) {
        // The two parameter types differ, so a swapped order fails to compile.
        return new SelectTimezoneViewModel(timezoneRepository, dispatcherProvider);
    }
}
