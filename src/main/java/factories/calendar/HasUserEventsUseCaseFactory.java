package factories.calendar;

import co.pridalor.android.features.calendar.HasUserEventsUseCase;
import co.pridalor.android.network.repositories.UserRepository;

import dispatch.DispatcherProvider;

import e30.e_2;

import j40.a_2;

import tracking.TrackerLogger;

/**
 * Each get() calls get() on the three fields and builds a new HasUserEventsUseCase.
 */
public final class HasUserEventsUseCaseFactory implements e_2<HasUserEventsUseCase> {
  private final a_2<UserRepository> userRepository;

  /**
   * Holds a TrackerLogger despite its name. It is passed on in the second constructor slot.
   */
  private final a_2<TrackerLogger> calendarEventSource;

  private final a_2<DispatcherProvider> dispatchers;

  public HasUserEventsUseCaseFactory(a_2<UserRepository> userRepository,
      a_2<TrackerLogger> calendarEventSource, a_2<DispatcherProvider> dispatchers) {
    this.userRepository = userRepository;
    this.calendarEventSource = calendarEventSource;
    this.dispatchers = dispatchers;
  }

  @Override
  public HasUserEventsUseCase get() {
    return newInstance(userRepository.get(), calendarEventSource.get(), dispatchers.get());
  }

  public static HasUserEventsUseCaseFactory create(a_2<UserRepository> userRepository,
      a_2<TrackerLogger> calendarEventSource, a_2<DispatcherProvider> dispatchers) {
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
