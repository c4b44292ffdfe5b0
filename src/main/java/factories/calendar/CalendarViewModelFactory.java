/*
 * Builds CalendarViewModel instances from ten injected dependencies, either lazily from Providers
 * through get() or directly through newInstance. The constructor and create only record the
 * Providers. get() resolves each one and passes the values by position to newInstance, which calls
 * the view model constructor in the same order.
 */
package factories.calendar;

import co.pridalor.android.features.calendar.CalendarViewModel;
import co.pridalor.android.features.calendar.HasUserEventsUseCase;
import co.pridalor.android.features.createinvite.inviteaction.usecases.EventActionUseCase;
import co.pridalor.android.features.createinvite.usecase.FetchUserEventsUseCase;
import co.pridalor.android.features.createinvite.usecase.UserEventItemListPagingSourceUseCase;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.util.SnackbarManager;

import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import features.createinvite.UserEventsPageUseCase;

import javax.inject.Provider;

/**
 * Each get() calls get() on all ten Provider fields and constructs a new CalendarViewModel, so no view
 * model is shared between calls.
 */
public final class CalendarViewModelFactory implements Factory<CalendarViewModel> {
  /**
   * Three fields share the type UserEventItemListPagingSourceUseCase, so the upcoming, past and
   * draft sources are told apart only by position. Swapping two of them in the constructor,
   * create, get or newInstance still compiles but gives the view model the wrong list.
   */
  private final Provider<UserEventItemListPagingSourceUseCase> upcomingEventsUseCase;

  private final Provider<UserEventItemListPagingSourceUseCase> pastEventsUseCase;

  private final Provider<UserEventItemListPagingSourceUseCase> draftEventsUseCase;

  private final Provider<SnackbarManager> snackbarManager;

  /**
   * Each get() asks this Provider for a DispatcherProvider again. Whether the same object comes
   * back each time depends on how the Provider is bound.
   */
  private final Provider<DispatcherProvider> dispatchers;

  private final Provider<UserEventsPageUseCase> dataStore;

  private final Provider<FetchUserEventsUseCase> fetchUserEventsUseCase;

  private final Provider<UserRepository> userRepository;

  private final Provider<HasUserEventsUseCase> hasUserEventsUseCase;

  private final Provider<EventActionUseCase> eventActionUseCase;

  /**
   * Arguments must arrive in the same order as the fields. A null Provider is stored as it is and
   * only fails when get() calls it.
   */
  public CalendarViewModelFactory(Provider<UserEventItemListPagingSourceUseCase> upcomingEventsUseCase,
      Provider<UserEventItemListPagingSourceUseCase> pastEventsUseCase,
      Provider<UserEventItemListPagingSourceUseCase> draftEventsUseCase,
      Provider<SnackbarManager> snackbarManager, Provider<DispatcherProvider> dispatchers,
      Provider<UserEventsPageUseCase> dataStore,
      Provider<FetchUserEventsUseCase> fetchUserEventsUseCase,
      Provider<UserRepository> userRepository, Provider<HasUserEventsUseCase> hasUserEventsUseCase,
      Provider<EventActionUseCase> eventActionUseCase) {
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
    // Providers are queried left to right in parameter order. If any get() throws, the remaining
    // Providers are not queried and no view model is built.
    return newInstance(upcomingEventsUseCase.get(), pastEventsUseCase.get(), draftEventsUseCase.get(), snackbarManager.get(), dispatchers.get(), dataStore.get(), fetchUserEventsUseCase.get(), userRepository.get(), hasUserEventsUseCase.get(), eventActionUseCase.get());
  }

  /**
   * Only stores the Provider fields. Nothing is requested from them until get() is called.
   */
  public static CalendarViewModelFactory create(
      Provider<UserEventItemListPagingSourceUseCase> upcomingEventsUseCase,
      Provider<UserEventItemListPagingSourceUseCase> pastEventsUseCase,
      Provider<UserEventItemListPagingSourceUseCase> draftEventsUseCase,
      Provider<SnackbarManager> snackbarManager, Provider<DispatcherProvider> dispatchers,
      Provider<UserEventsPageUseCase> dataStore,
      Provider<FetchUserEventsUseCase> fetchUserEventsUseCase,
      Provider<UserRepository> userRepository, Provider<HasUserEventsUseCase> hasUserEventsUseCase,
      Provider<EventActionUseCase> eventActionUseCase) {
    // Returns a new factory on each call. Two factories built from the same Providers still
    // produce separate view models.
    return new CalendarViewModelFactory(upcomingEventsUseCase, pastEventsUseCase, draftEventsUseCase, snackbarManager, dispatchers, dataStore, fetchUserEventsUseCase, userRepository, hasUserEventsUseCase, eventActionUseCase);
  }

  /**
   * Builds from already-obtained dependencies and skips the Provider fields. The same ordering rule
   * applies here for the three same-typed use cases.
   */
  public static CalendarViewModel newInstance(
      UserEventItemListPagingSourceUseCase upcomingEventsUseCase,
      UserEventItemListPagingSourceUseCase pastEventsUseCase,
      UserEventItemListPagingSourceUseCase draftEventsUseCase, SnackbarManager snackbarManager,
      DispatcherProvider dispatchers, UserEventsPageUseCase dataStore,
      FetchUserEventsUseCase fetchUserEventsUseCase, UserRepository userRepository,
      HasUserEventsUseCase hasUserEventsUseCase, EventActionUseCase eventActionUseCase) {
    // All ten arguments are passed on unchanged, so any check on them happens in the
    // CalendarViewModel constructor.
    return new CalendarViewModel(upcomingEventsUseCase, pastEventsUseCase, draftEventsUseCase, snackbarManager, dispatchers, dataStore, fetchUserEventsUseCase, userRepository, hasUserEventsUseCase, eventActionUseCase);
  }
}
