/*
 * Dagger factory that assembles a PrileLorViewModel from a timestamp-check use case, a
 * set-timestamp use case, a coroutine dispatcher and analytics. The static create builds the
 * factory from four providers, and newInstance builds the view model directly from already
 * resolved dependencies. get() connects the two.
 */
package prilelor;

import com.pridalor.android.welnovel.data.analytics.WelnovelAnalytics;
import com.pridalor.android.welnovel.data.usecase.IsPrileLorTimestampSetUseCase;
import com.pridalor.android.welnovel.ui.tooltip.PrileLorViewModel;

import dagger.internal.Factory;

import com.pridalor.android.welnovel.data.usecase.SetPrileLorTimestampUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a new PrileLorViewModel on every get(), asking each provider for its dependency at
 * that moment rather than once when the factory is constructed.
 */
public final class PrileLorViewModelFactory implements Factory<PrileLorViewModel> {
    private final javax.inject.Provider<WelnovelAnalytics> analytics;
    private final javax.inject.Provider<CoroutineDispatcher> dispatcher;
    private final javax.inject.Provider<SetPrileLorTimestampUseCase> repository;
    private final javax.inject.Provider<IsPrileLorTimestampSetUseCase> isTimestampSetUseCase;

    /**
     * Parameters arrive in constructor order: check use case, set use case, dispatcher, analytics.
     * The fields are declared in a different order, so providers must be matched by type here.
     */
    public PrileLorViewModelFactory(javax.inject.Provider<IsPrileLorTimestampSetUseCase> provider, javax.inject.Provider<SetPrileLorTimestampUseCase> provider2, javax.inject.Provider<CoroutineDispatcher> provider3, javax.inject.Provider<WelnovelAnalytics> provider4) {
        this.isTimestampSetUseCase = provider;
        this.repository = provider2;
        this.dispatcher = provider3;
        this.analytics = provider4;
    }

    public static PrileLorViewModelFactory create(javax.inject.Provider<IsPrileLorTimestampSetUseCase> provider, javax.inject.Provider<SetPrileLorTimestampUseCase> provider2, javax.inject.Provider<CoroutineDispatcher> provider3, javax.inject.Provider<WelnovelAnalytics> provider4) {
        return new PrileLorViewModelFactory(provider, provider2, provider3, provider4);
    }

    public static PrileLorViewModel newInstance(IsPrileLorTimestampSetUseCase isPrileLorTimestampSetUseCase, SetPrileLorTimestampUseCase friendsDaoImpl, CoroutineDispatcher coroutineDispatcher, WelnovelAnalytics welnovelAnalytics) {
        return new PrileLorViewModel(isPrileLorTimestampSetUseCase, friendsDaoImpl, coroutineDispatcher, welnovelAnalytics);
    }

    @Override
    public PrileLorViewModel get() {
        // Arguments go in the order newInstance declares. Since all four types differ, a swapped
        // argument fails to compile rather than wiring the wrong dependency.
        return newInstance(this.isTimestampSetUseCase.get(), this.repository.get(), this.dispatcher.get(), this.analytics.get());
    }
}
