/*
 * Supplies ClearCelebrationModalFlagUseCase instances to a Dagger graph: the providers for the
 * flag API and the tracker logger are kept from construction, and each get() asks both for a value
 * and hands them to newInstance, so every call builds a new use case.
 */
package friends.di;

import co.pridalor.android.features.friends.usecases.ClearCelebrationModalFlagUseCase;

import api.FlagApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import tracking.TrackerLogger;

public final class ClearCelebrationModalFlagUseCaseFactory implements Factory<ClearCelebrationModalFlagUseCase> {
  private final Provider<FlagApi> flagApiProvider;

  private final Provider<TrackerLogger> trackerLoggerProvider;

  public ClearCelebrationModalFlagUseCaseFactory(
      Provider<FlagApi> flagApiProvider, Provider<TrackerLogger> trackerLoggerProvider) {
    this.flagApiProvider = flagApiProvider;
    this.trackerLoggerProvider = trackerLoggerProvider;
  }

  public static ClearCelebrationModalFlagUseCaseFactory create(Provider<FlagApi> flagApiProvider,
      Provider<TrackerLogger> trackerLoggerProvider) {
    return new ClearCelebrationModalFlagUseCaseFactory(flagApiProvider, trackerLoggerProvider);
  }

  /**
   * Builds the use case straight from ready values without providers; get() goes through here, so
   * both paths construct it the same way.
   */
  public static ClearCelebrationModalFlagUseCase newInstance(FlagApi flagApi,
      TrackerLogger trackerLogger) {
    return new ClearCelebrationModalFlagUseCase(flagApi, trackerLogger);
  }

  @Override
  public ClearCelebrationModalFlagUseCase get() {
    return newInstance(flagApiProvider.get(), trackerLoggerProvider.get());
  }
}
