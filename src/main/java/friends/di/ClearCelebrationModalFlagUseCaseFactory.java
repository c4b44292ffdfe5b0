package friends.di;

import co.pridalor.android.features.friends.usecases.ClearCelebrationModalFlagUseCase;

import api.FlagApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import tracking.TrackerLogger;

/**
 * Builds a new ClearCelebrationModalFlagUseCase on every get() call; no instance is kept between
 * calls.
 */
public final class ClearCelebrationModalFlagUseCaseFactory implements Factory<ClearCelebrationModalFlagUseCase> {
  private final Provider<FlagApi> userProvider;

  private final Provider<TrackerLogger> preferencesProvider;

  public ClearCelebrationModalFlagUseCaseFactory(
      Provider<FlagApi> userProvider, Provider<TrackerLogger> preferencesProvider) {
    this.userProvider = userProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static ClearCelebrationModalFlagUseCaseFactory create(Provider<FlagApi> userProvider,
      Provider<TrackerLogger> preferencesProvider) {
    return new ClearCelebrationModalFlagUseCaseFactory(userProvider, preferencesProvider);
  }

  public static ClearCelebrationModalFlagUseCase newInstance(FlagApi flagApi,
      TrackerLogger trackerLogger) {
    return new ClearCelebrationModalFlagUseCase(flagApi, trackerLogger);
  }

  @Override
  public ClearCelebrationModalFlagUseCase get() {
    // userProvider supplies the FlagApi and preferencesProvider the TrackerLogger, in the order
    // the use case constructor takes them.
    return newInstance(userProvider.get(), preferencesProvider.get());
  }
}
