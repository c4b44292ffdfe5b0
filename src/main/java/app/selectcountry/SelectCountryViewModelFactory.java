/*
 * Dagger factory for SelectCountryViewModel: get() resolves a NationalityRepository provider and a
 * CoroutineDispatcher provider on every call and passes both to newInstance, so each call builds a
 * fresh view model.
 */
package app.selectcountry;

import app.util.NationalityRepository;

import co.pridalor.android.features.selectcountry.SelectCountryViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SelectCountryViewModelFactory implements Factory<SelectCountryViewModel> {
    private final Provider<NationalityRepository> countryRepository;
    private final Provider<CoroutineDispatcher> dispatcher;

    public SelectCountryViewModelFactory(Provider<NationalityRepository> countryRepository, Provider<CoroutineDispatcher> dispatcher) {
        this.countryRepository = countryRepository;
        this.dispatcher = dispatcher;
    }

    @Override
    public SelectCountryViewModel get() {
        // Repository first, then dispatcher, matching the order SelectCountryViewModel takes them
        // in.
        return newInstance(this.countryRepository.get(), this.dispatcher.get());
    }

    public static SelectCountryViewModelFactory create(Provider<NationalityRepository> countryRepository, Provider<CoroutineDispatcher> dispatcher) {
        return new SelectCountryViewModelFactory(countryRepository, dispatcher);
    }

    /**
     * Direct construction path with no null checks; a caller can pass its own dispatcher without
     * going through providers.
     */
    public static SelectCountryViewModel newInstance(NationalityRepository countryRepository, CoroutineDispatcher dispatcher) {
        return new SelectCountryViewModel(countryRepository, dispatcher);
    }
}
