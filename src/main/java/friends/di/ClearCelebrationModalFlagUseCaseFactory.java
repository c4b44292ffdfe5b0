package friends.di;

import co.pridalor.android.features.friends.usecases.ClearCelebrationModalFlagUseCase;

import api.FlagApi;

import e30.e_2;

import j40.a_2;

import tracking.TrackerLogger;

/**
 * Builds a new ClearCelebrationModalFlagUseCase on every get() call; no instance is kept between
 * calls.
 */
public final class ClearCelebrationModalFlagUseCaseFactory implements e_2<ClearCelebrationModalFlagUseCase> {
  private final a_2<FlagApi> userProvider;

  private final a_2<TrackerLogger> preferencesProvider;

  public ClearCelebrationModalFlagUseCaseFactory(
      a_2<FlagApi> userProvider, a_2<TrackerLogger> preferencesProvider) {
    this.userProvider = userProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static ClearCelebrationModalFlagUseCaseFactory create(a_2<FlagApi> userProvider,
      a_2<TrackerLogger> preferencesProvider) {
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
