/*
 * Supplies WelnoVelConfirmationViewModel to a Dagger graph. The constructor stores providers for
 * the metadata, templates-text and GIF sharing-URL use cases, a coroutine dispatcher and the
 * analytics object. get() reads them and hands the values to newInstance, which passes all five
 * straight to the view model's constructor. create is a static alias for the constructor.
 */
package welnovel.di;

import co.pridalor.android.features.welnovel.confirmation.WelnoVelConfirmationViewModel;

import com.pridalor.android.welnovel.data.analytics.WelnovelAnalytics;
import com.pridalor.android.welnovel.data.usecase.ChangeWelnoVelTemplatesTextUseCase;
import com.pridalor.android.welnovel.data.usecase.GetGifWelnovelSharingUrlUseCase;
import com.pridalor.android.welnovel.data.usecase.GetWelnoVelMetadataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a new WelnoVelConfirmationViewModel on each get() from five providers, each asked once per
 * call; nothing is cached.
 */
public final class WelnoVelConfirmationViewModelFactory implements Factory<WelnoVelConfirmationViewModel> {
  private final Provider<GetWelnoVelMetadataUseCase> metadataUseCaseProvider;

  private final Provider<ChangeWelnoVelTemplatesTextUseCase> templatesTextUseCaseProvider;

  private final Provider<GetGifWelnovelSharingUrlUseCase> sharingUrlUseCaseProvider;

  /**
   * The dispatcher reaches the view model unchanged; which threads it uses is decided wherever
   * this provider is bound.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<WelnovelAnalytics> analyticsProvider;

  public WelnoVelConfirmationViewModelFactory(
      Provider<GetWelnoVelMetadataUseCase> metadataUseCaseProvider,
      Provider<ChangeWelnoVelTemplatesTextUseCase> templatesTextUseCaseProvider,
      Provider<GetGifWelnovelSharingUrlUseCase> sharingUrlUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<WelnovelAnalytics> analyticsProvider) {
    this.metadataUseCaseProvider = metadataUseCaseProvider;
    this.templatesTextUseCaseProvider = templatesTextUseCaseProvider;
    this.sharingUrlUseCaseProvider = sharingUrlUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public WelnoVelConfirmationViewModel get() {
    // The providers are read left to right in the view model's parameter order, so the metadata
    // use case is requested first and analytics last.
    return newInstance(metadataUseCaseProvider.get(), templatesTextUseCaseProvider.get(), sharingUrlUseCaseProvider.get(), dispatcherProvider.get(), analyticsProvider.get());
  }

  public static WelnoVelConfirmationViewModelFactory create(
      Provider<GetWelnoVelMetadataUseCase> metadataUseCaseProvider,
      Provider<ChangeWelnoVelTemplatesTextUseCase> templatesTextUseCaseProvider,
      Provider<GetGifWelnovelSharingUrlUseCase> sharingUrlUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<WelnovelAnalytics> analyticsProvider) {
    return new WelnoVelConfirmationViewModelFactory(metadataUseCaseProvider, templatesTextUseCaseProvider, sharingUrlUseCaseProvider, dispatcherProvider, analyticsProvider);
  }

  /**
   * Static so that callers holding ready values can build the view model without providers; since
   * get() adds no injection after construction, both paths produce the same result.
   */
  public static WelnoVelConfirmationViewModel newInstance(
      GetWelnoVelMetadataUseCase metadataUseCase, ChangeWelnoVelTemplatesTextUseCase templatesTextUseCase,
      GetGifWelnovelSharingUrlUseCase sharingUrlUseCase, CoroutineDispatcher dispatcher,
      WelnovelAnalytics analytics) {
    return new WelnoVelConfirmationViewModel(metadataUseCase, templatesTextUseCase, sharingUrlUseCase, dispatcher, analytics);
  }
}
