/*
 * Dagger factory whose get() asks the analytics provider and then the dispatcher provider for a
 * value once each per call.
 */
package app.welnovel.injection;

import co.pridalor.android.features.welnovel.bottomsheet.WelnoVelBottomSheetViewModel;

import com.pridalor.android.welnovel.data.analytics.WelnovelAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a WelnoVelBottomSheetViewModel from an analytics object and a coroutine dispatcher. Nothing
 * is set after construction, so newInstance alone gives a complete instance.
 */
public final class WelnoVelBottomSheetViewModelFactory implements Factory<WelnoVelBottomSheetViewModel> {
  private final Provider<WelnovelAnalytics> analyticsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public WelnoVelBottomSheetViewModelFactory(Provider<WelnovelAnalytics> analyticsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WelnoVelBottomSheetViewModel get() {
    // No caching: every call builds a new view model from newly requested provider values.
    return newInstance(analyticsProvider.get(), dispatcherProvider.get());
  }

  /**
   * Only wraps the two providers; neither is called until get().
   */
  public static WelnoVelBottomSheetViewModelFactory create(
      Provider<WelnovelAnalytics> analyticsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new WelnoVelBottomSheetViewModelFactory(analyticsProvider, dispatcherProvider);
  }

  /**
   * Argument order is analytics then dispatcher, matching the view model constructor; callers can
   * use this directly without losing any injected member.
   */
  public static WelnoVelBottomSheetViewModel newInstance(WelnovelAnalytics analytics,
      CoroutineDispatcher dispatcher) {
    return new WelnoVelBottomSheetViewModel(analytics, dispatcher);
  }
}
