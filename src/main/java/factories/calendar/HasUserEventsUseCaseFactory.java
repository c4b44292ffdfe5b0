package factories.calendar;

import co.pridalor.android.features.calendar.HasUserEventsUseCase;
import co.pridalor.android.network.repositories.UserRepository;

import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import tracking.TrackerLogger;

/**
 * Each get() calls get() on the three fields and builds a new HasUserEventsUseCase.
 */
public final class HasUserEventsUseCaseFactory implements Factory<HasUserEventsUseCase> {
  private final Provider<UserRepository> userRepository;

  /**
   * Holds a TrackerLogger despite its name. It is passed on in the second constructor slot.
   */
  private final Provider<TrackerLogger> calendarEventSource;

  private final Provider<DispatcherProvider> dispatchers;

  public HasUserEventsUseCaseFactory(Provider<UserRepository> userRepository,
      Provider<TrackerLogger> calendarEventSource, Provider<DispatcherProvider> dispatchers) {
    this.userRepository = userRepository;
    this.calendarEventSource = calendarEventSource;
    this.dispatchers = dispatchers;
  }

  @Override
  public HasUserEventsUseCase get() {
    return newInstance(userRepository.get(), calendarEventSource.get(), dispatchers.get());
  }

  public static HasUserEventsUseCaseFactory create(Provider<UserRepository> userRepository,
      Provider<TrackerLogger> calendarEventSource, Provider<DispatcherProvider> dispatchers) {
    return new HasUserEventsUseCaseFactory(userRepository, calendarEventSource, dispatchers);
  }

  /**
   * Argument order must follow HasUserEventsUseCase's constructor: repository, logger,
   * dispatchers.
   */
  public static HasUserEventsUseCase newInstance(UserRepository userRepository,
      TrackerLogger calendarEventSource, DispatcherProvider dispatchers) {
    return new HasUserEventsUseCase(userRepository, calendarEventSource, dispatchers);
  }
}
