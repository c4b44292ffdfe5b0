/*
 * Dagger factory for the discover view model. It holds providers for five use cases, analytics, a
 * config and a dispatcher provider, and each get() pulls one value from every provider and hands
 * them to newInstance. create builds the factory, and newInstance can be called on its own with
 * ready values.
 */
package welnovel.discover.di;

import com.pridalor.android.welnovel.data.analytics.WelnovelAnalytics;
import com.pridalor.android.welnovel.data.usecase.ChangeWelnoVelTemplatesTextUseCase;
import com.pridalor.android.welnovel.data.usecase.GetWelnoVelSearchShortcutsUseCase;
import com.pridalor.android.welnovel.data.usecase.GetWelnoVelTemplatesUseCase;
import com.pridalor.android.welnovel.data.usecase.UpdateImageForTemplateUseCase;
import com.pridalor.android.welnovel.data.usecase.UploadImageForTemplateUseCase;
import com.pridalor.android.welnovel.ui.discover.WelnoVelDiscoverViewModel;

import config.MeMixConfig;
import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new WelnoVelDiscoverViewModel on every get(), taking a current value from each of the
 * eight providers.
 */
public final class WelnoVelDiscoverViewModelFactory implements Factory<WelnoVelDiscoverViewModel> {
  /**
   * One provider per view model constructor argument, kept in the order newInstance takes them.
   */
  private final Provider<GetWelnoVelTemplatesUseCase> getTemplatesUseCaseProvider;

  private final Provider<UploadImageForTemplateUseCase> uploadImageUseCaseProvider;

  private final Provider<UpdateImageForTemplateUseCase> updateImageUseCaseProvider;

  private final Provider<ChangeWelnoVelTemplatesTextUseCase> changeTextUseCaseProvider;

  private final Provider<GetWelnoVelSearchShortcutsUseCase> searchShortcutsUseCaseProvider;

  private final Provider<WelnovelAnalytics> analyticsProvider;

  private final Provider<MeMixConfig> welnovelConfigProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get(). Nothing is
   * checked for null here, so a null provider fails only when get() runs.
   */
  public WelnoVelDiscoverViewModelFactory(
      Provider<GetWelnoVelTemplatesUseCase> getTemplatesUseCaseProvider,
      Provider<UploadImageForTemplateUseCase> uploadImageUseCaseProvider,
      Provider<UpdateImageForTemplateUseCase> updateImageUseCaseProvider,
      Provider<ChangeWelnoVelTemplatesTextUseCase> changeTextUseCaseProvider,
      Provider<GetWelnoVelSearchShortcutsUseCase> searchShortcutsUseCaseProvider,
      Provider<WelnovelAnalytics> analyticsProvider, Provider<MeMixConfig> welnovelConfigProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.getTemplatesUseCaseProvider = getTemplatesUseCaseProvider;
    this.uploadImageUseCaseProvider = uploadImageUseCaseProvider;
    this.updateImageUseCaseProvider = updateImageUseCaseProvider;
    this.changeTextUseCaseProvider = changeTextUseCaseProvider;
    this.searchShortcutsUseCaseProvider = searchShortcutsUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.welnovelConfigProvider = welnovelConfigProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WelnoVelDiscoverViewModel get() {
    // Providers are called left to right in constructor order. Whether each returns a shared or a
    // fresh object depends on its binding, so two get() calls may share use cases but always give
    // distinct view models.
    return newInstance(getTemplatesUseCaseProvider.get(), uploadImageUseCaseProvider.get(), updateImageUseCaseProvider.get(), changeTextUseCaseProvider.get(), searchShortcutsUseCaseProvider.get(), analyticsProvider.get(), welnovelConfigProvider.get(), dispatcherProvider.get());
  }

  /**
   * Every parameter has a distinct type, so passing providers in the wrong order fails to compile
   * instead of wiring the wrong dependency.
   */
  public static WelnoVelDiscoverViewModelFactory create(
      Provider<GetWelnoVelTemplatesUseCase> getTemplatesUseCaseProvider,
      Provider<UploadImageForTemplateUseCase> uploadImageUseCaseProvider,
      Provider<UpdateImageForTemplateUseCase> updateImageUseCaseProvider,
      Provider<ChangeWelnoVelTemplatesTextUseCase> changeTextUseCaseProvider,
      Provider<GetWelnoVelSearchShortcutsUseCase> searchShortcutsUseCaseProvider,
      Provider<WelnovelAnalytics> analyticsProvider, Provider<MeMixConfig> welnovelConfigProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new WelnoVelDiscoverViewModelFactory(getTemplatesUseCaseProvider, uploadImageUseCaseProvider, updateImageUseCaseProvider, changeTextUseCaseProvider, searchShortcutsUseCaseProvider, analyticsProvider, welnovelConfigProvider, dispatcherProvider);
  }

  /**
   * Builds the view model from ready values with no providers; argument order must match the
   * WelnoVelDiscoverViewModel constructor.
   */
  public static WelnoVelDiscoverViewModel newInstance(GetWelnoVelTemplatesUseCase getTemplatesUseCase,
      UploadImageForTemplateUseCase uploadImageUseCase,
      UpdateImageForTemplateUseCase updateImageUseCase,
      ChangeWelnoVelTemplatesTextUseCase changeTemplatesTextUseCase,
      GetWelnoVelSearchShortcutsUseCase searchShortcutsUseCase, WelnovelAnalytics analytics,
      MeMixConfig welnovelConfig, DispatcherProvider dispatcherProvider) {
    // A plain constructor call with no caching, so each call returns a new view model. The
    // changeTemplatesTextUseCase argument is the value from changeTextUseCaseProvider.
    return new WelnoVelDiscoverViewModel(getTemplatesUseCase, uploadImageUseCase, updateImageUseCase, changeTemplatesTextUseCase, searchShortcutsUseCase, analytics, welnovelConfig, dispatcherProvider);
  }
}
