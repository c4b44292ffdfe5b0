package factories.calendar;

import co.pridalor.android.features.calendar.CalendarViewModel;
import co.pridalor.android.features.calendar.HasUserEventsUseCase;
import co.pridalor.android.features.createinvite.inviteaction.usecases.EventActionUseCase;
import co.pridalor.android.features.createinvite.usecase.FetchUserEventsUseCase;
import co.pridalor.android.features.createinvite.usecase.UserEventItemListPagingSourceUseCase;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.util.SnackbarManager;

import dispatch.DispatcherProvider;

import e30.e_2;

import features.createinvite.UserEventsPageUseCase;

import j40.a_2;

/**
 * Each get() calls get() on all ten a_2 fields and constructs a new CalendarViewModel, so no view
 * model is shared between calls.
 */
public final class CalendarViewModelFactory implements e_2<CalendarViewModel> {
  /**
   * The upcoming, past and draft fields share one type, so swapping any two still compiles but
   * feeds the wrong list. Their order must match CalendarViewModel's constructor.
   */
  private final a_2<UserEventItemListPagingSourceUseCase> upcomingEventsUseCase;

  private final a_2<UserEventItemListPagingSourceUseCase> pastEventsUseCase;

  private final a_2<UserEventItemListPagingSourceUseCase> draftEventsUseCase;

  private final a_2<SnackbarManager> snackbarManager;

  private final a_2<DispatcherProvider> dispatchers;

  private final a_2<UserEventsPageUseCase> dataStore;

  private final a_2<FetchUserEventsUseCase> fetchUserEventsUseCase;

  private final a_2<UserRepository> userRepository;

  private final a_2<HasUserEventsUseCase> hasUserEventsUseCase;

  private final a_2<EventActionUseCase> eventActionUseCase;

  public CalendarViewModelFactory(a_2<UserEventItemListPagingSourceUseCase> upcomingEventsUseCase,
      a_2<UserEventItemListPagingSourceUseCase> pastEventsUseCase,
      a_2<UserEventItemListPagingSourceUseCase> draftEventsUseCase,
      a_2<SnackbarManager> snackbarManager, a_2<DispatcherProvider> dispatchers,
      a_2<UserEventsPageUseCase> dataStore,
      a_2<FetchUserEventsUseCase> fetchUserEventsUseCase,
      a_2<UserRepository> userRepository, a_2<HasUserEventsUseCase> hasUserEventsUseCase,
      a_2<EventActionUseCase> eventActionUseCase) {
    this.upcomingEventsUseCase = upcomingEventsUseCase;
    this.pastEventsUseCase = pastEventsUseCase;
    this.draftEventsUseCase = draftEventsUseCase;
    this.snackbarManager = snackbarManager;
    this.dispatchers = dispatchers;
    this.dataStore = dataStore;
    this.fetchUserEventsUseCase = fetchUserEventsUseCase;
    this.userRepository = userRepository;
    this.hasUserEventsUseCase = hasUserEventsUseCase;
    this.eventActionUseCase = eventActionUseCase;
  }

  @Override
  public CalendarViewModel get() {
    // Arguments follow the constructor's order. Each field's get() runs once per call, in this
    // order.
    return newInstance(upcomingEventsUseCase.get(), pastEventsUseCase.get(), draftEventsUseCase.get(), snackbarManager.get(), dispatchers.get(), dataStore.get(), fetchUserEventsUseCase.get(), userRepository.get(), hasUserEventsUseCase.get(), eventActionUseCase.get());
  }

  /**
   * Only stores the a_2 fields. Nothing is requested from them until get() is called.
   */
  public static CalendarViewModelFactory create(
      a_2<UserEventItemListPagingSourceUseCase> upcomingEventsUseCase,
      a_2<UserEventItemListPagingSourceUseCase> pastEventsUseCase,
      a_2<UserEventItemListPagingSourceUseCase> draftEventsUseCase,
      a_2<SnackbarManager> snackbarManager, a_2<DispatcherProvider> dispatchers,
      a_2<UserEventsPageUseCase> dataStore,
      a_2<FetchUserEventsUseCase> fetchUserEventsUseCase,
      a_2<UserRepository> userRepository, a_2<HasUserEventsUseCase> hasUserEventsUseCase,
      a_2<EventActionUseCase> eventActionUseCase) {
    return new CalendarViewModelFactory(upcomingEventsUseCase, pastEventsUseCase, draftEventsUseCase, snackbarManager, dispatchers, dataStore, fetchUserEventsUseCase, userRepository, hasUserEventsUseCase, eventActionUseCase);
  }

  /**
   * Builds from already-obtained dependencies and skips the a_2 fields. The same ordering rule
   * applies here for the three same-typed use cases.
   */
  public static CalendarViewModel newInstance(
      UserEventItemListPagingSourceUseCase upcomingEventsUseCase,
      UserEventItemListPagingSourceUseCase pastEventsUseCase,
      UserEventItemListPagingSourceUseCase draftEventsUseCase, SnackbarManager snackbarManager,
      DispatcherProvider dispatchers, UserEventsPageUseCase dataStore,
      FetchUserEventsUseCase fetchUserEventsUseCase, UserRepository userRepository,
      HasUserEventsUseCase hasUserEventsUseCase, EventActionUseCase eventActionUseCase) {
    return new CalendarViewModel(upcomingEventsUseCase, pastEventsUseCase, draftEventsUseCase, snackbarManager, dispatchers, dataStore, fetchUserEventsUseCase, userRepository, hasUserEventsUseCase, eventActionUseCase);
  }
}
