package welnovel.di;

import co.pridalor.android.features.welnovel.confirmation.WelnoVelConfirmationViewModel;

import com.pridalor.android.welnovel.data.analytics.WelnovelAnalytics;
import com.pridalor.android.welnovel.data.usecase.ChangeWelnoVelTemplatesTextUseCase;
import com.pridalor.android.welnovel.data.usecase.GetGifWelnovelSharingUrlUseCase;
import com.pridalor.android.welnovel.data.usecase.GetWelnoVelMetadataUseCase;

import e30.e_2;

import j40.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a new WelnoVelConfirmationViewModel on each get() from five providers, each asked once per
 * call; nothing is cached.
 */
public final class WelnoVelConfirmationViewModelFactory implements e_2<WelnoVelConfirmationViewModel> {
  private final a_2<GetWelnoVelMetadataUseCase> metadataUseCaseProvider;

  private final a_2<ChangeWelnoVelTemplatesTextUseCase> templatesTextUseCaseProvider;

  private final a_2<GetGifWelnovelSharingUrlUseCase> sharingUrlUseCaseProvider;

  private final a_2<CoroutineDispatcher> dispatcherProvider;

  private final a_2<WelnovelAnalytics> analyticsProvider;

  public WelnoVelConfirmationViewModelFactory(
      a_2<GetWelnoVelMetadataUseCase> metadataUseCaseProvider,
      a_2<ChangeWelnoVelTemplatesTextUseCase> templatesTextUseCaseProvider,
      a_2<GetGifWelnovelSharingUrlUseCase> sharingUrlUseCaseProvider,
      a_2<CoroutineDispatcher> dispatcherProvider,
      a_2<WelnovelAnalytics> analyticsProvider) {
    this.metadataUseCaseProvider = metadataUseCaseProvider;
    this.templatesTextUseCaseProvider = templatesTextUseCaseProvider;
    this.sharingUrlUseCaseProvider = sharingUrlUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public WelnoVelConfirmationViewModel get() {
    // The arguments go in constructor order: metadata, templates text, sharing URL, dispatcher,
    // analytics. Reordering the providers here must be matched in newInstance.
    return newInstance(metadataUseCaseProvider.get(), templatesTextUseCaseProvider.get(), sharingUrlUseCaseProvider.get(), dispatcherProvider.get(), analyticsProvider.get());
  }

  public static WelnoVelConfirmationViewModelFactory create(
      a_2<GetWelnoVelMetadataUseCase> metadataUseCaseProvider,
      a_2<ChangeWelnoVelTemplatesTextUseCase> templatesTextUseCaseProvider,
      a_2<GetGifWelnovelSharingUrlUseCase> sharingUrlUseCaseProvider,
      a_2<CoroutineDispatcher> dispatcherProvider,
      a_2<WelnovelAnalytics> analyticsProvider) {
    return new WelnoVelConfirmationViewModelFactory(metadataUseCaseProvider, templatesTextUseCaseProvider, sharingUrlUseCaseProvider, dispatcherProvider, analyticsProvider);
  }

  /**
   * Builds the view model directly, with no provider lookups. get() goes through here so both
   * paths construct it identically.
   */
  public static WelnoVelConfirmationViewModel newInstance(
      GetWelnoVelMetadataUseCase metadataUseCase, ChangeWelnoVelTemplatesTextUseCase templatesTextUseCase,
      GetGifWelnovelSharingUrlUseCase sharingUrlUseCase, CoroutineDispatcher dispatcher,
      WelnovelAnalytics analytics) {
    return new WelnoVelConfirmationViewModel(metadataUseCase, templatesTextUseCase, sharingUrlUseCase, dispatcher, analytics);
  }
}
