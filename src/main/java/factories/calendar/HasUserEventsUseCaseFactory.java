/*
 * Creates a HasUserEventsUseCase from a UserRepository, a TrackerLogger and a DispatcherProvider,
 * resolving the three Providers on each get() so every call yields a new use case. create only
 * stores the Providers, and newInstance takes values that are already resolved.
 */
package factories.calendar;

import co.pridalor.android.features.calendar.HasUserEventsUseCase;
import co.pridalor.android.network.repositories.UserRepository;

import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import tracking.TrackerLogger;

public final class HasUserEventsUseCaseFactory implements Factory<HasUserEventsUseCase> {
  private final Provider<UserRepository> userRepository;

  private final Provider<TrackerLogger> trackerLogger;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public HasUserEventsUseCaseFactory(Provider<UserRepository> userRepository,
      Provider<TrackerLogger> trackerLogger, Provider<DispatcherProvider> dispatcherProvider) {
    this.userRepository = userRepository;
    this.trackerLogger = trackerLogger;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HasUserEventsUseCase get() {
    // Providers are resolved in constructor order: repository, then logger, then dispatcher
    // provider. An exception from one stops the later ones and the construction.
    return newInstance(userRepository.get(), trackerLogger.get(), dispatcherProvider.get());
  }

  public static HasUserEventsUseCaseFactory create(Provider<UserRepository> userRepository,
      Provider<TrackerLogger> trackerLogger, Provider<DispatcherProvider> dispatcherProvider) {
    return new HasUserEventsUseCaseFactory(userRepository, trackerLogger, dispatcherProvider);
  }

  public static HasUserEventsUseCase newInstance(UserRepository userRepository,
      TrackerLogger trackerLogger, DispatcherProvider dispatcherProvider) {
    return new HasUserEventsUseCase(userRepository, trackerLogger, dispatcherProvider);
  }
}
