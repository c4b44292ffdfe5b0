package app.welnovel.injection;

import co.pridalor.android.features.welnovel.bottomsheet.WelnoVelBottomSheetViewModel;

import com.pridalor.android.welnovel.data.analytics.WelnovelAnalytics;

import e30.e_2;

import j40.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a WelnoVelBottomSheetViewModel from an analytics object and a coroutine dispatcher. Nothing
 * is set after construction, so newInstance alone gives a complete instance.
 */
public final class WelnoVelBottomSheetViewModelFactory implements e_2<WelnoVelBottomSheetViewModel> {
  private final a_2<WelnovelAnalytics> analyticsProvider;

  private final a_2<CoroutineDispatcher> dispatcherProvider;

  public WelnoVelBottomSheetViewModelFactory(a_2<WelnovelAnalytics> analyticsProvider,
      a_2<CoroutineDispatcher> dispatcherProvider) {
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * A new view model on every call.
   */
  @Override
  public WelnoVelBottomSheetViewModel get() {
    return newInstance(analyticsProvider.get(), dispatcherProvider.get());
  }

  public static WelnoVelBottomSheetViewModelFactory create(
      a_2<WelnovelAnalytics> analyticsProvider,
      a_2<CoroutineDispatcher> dispatcherProvider) {
    return new WelnoVelBottomSheetViewModelFactory(analyticsProvider, dispatcherProvider);
  }

  public static WelnoVelBottomSheetViewModel newInstance(WelnovelAnalytics analytics,
      CoroutineDispatcher dispatcher) {
    return new WelnoVelBottomSheetViewModel(analytics, dispatcher);
  }
}
