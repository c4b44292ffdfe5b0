package prilelor;

import com.pridalor.android.welnovel.data.analytics.WelnovelAnalytics;
import com.pridalor.android.welnovel.data.usecase.IsPrileLorTimestampSetUseCase;
import com.pridalor.android.welnovel.ui.tooltip.PrileLorViewModel;

import e30.e_2;

import friends.FriendsDaoImpl;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a new PrileLorViewModel on every get(), asking each provider for its dependency at
 * that moment rather than once when the factory is constructed.
 */
public final class PrileLorViewModelFactory implements e_2<PrileLorViewModel> {
    private final j40.a_2<WelnovelAnalytics> analytics;
    private final j40.a_2<CoroutineDispatcher> dispatcher;
    private final j40.a_2<FriendsDaoImpl> repository;
    private final j40.a_2<IsPrileLorTimestampSetUseCase> isTimestampSetUseCase;

    /**
     * Parameters arrive as use case, dao, dispatcher, analytics, which is not the field
     * declaration order; callers must pass providers in this order.
     */
    public PrileLorViewModelFactory(j40.a_2<IsPrileLorTimestampSetUseCase> provider, j40.a_2<FriendsDaoImpl> provider2, j40.a_2<CoroutineDispatcher> provider3, j40.a_2<WelnovelAnalytics> provider4) {
        this.isTimestampSetUseCase = provider;
        this.repository = provider2;
        this.dispatcher = provider3;
        this.analytics = provider4;
    }

    public static PrileLorViewModelFactory create(j40.a_2<IsPrileLorTimestampSetUseCase> provider, j40.a_2<FriendsDaoImpl> provider2, j40.a_2<CoroutineDispatcher> provider3, j40.a_2<WelnovelAnalytics> provider4) {
        return new PrileLorViewModelFactory(provider, provider2, provider3, provider4);
    }

    public static PrileLorViewModel newInstance(IsPrileLorTimestampSetUseCase isPrileLorTimestampSetUseCase, FriendsDaoImpl friendsDaoImpl, CoroutineDispatcher coroutineDispatcher, WelnovelAnalytics welnovelAnalytics) {
        return new PrileLorViewModel(isPrileLorTimestampSetUseCase, friendsDaoImpl, coroutineDispatcher, welnovelAnalytics);
    }

    @Override
    public PrileLorViewModel get() {
        // All four providers are resolved again on each call.
        return newInstance(this.isTimestampSetUseCase.get(), this.repository.get(), this.dispatcher.get(), this.analytics.get());
    }
}
