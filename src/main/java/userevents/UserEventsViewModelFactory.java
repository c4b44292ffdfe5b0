/*
 * A Dagger factory that builds UserEventsViewModel from six providers. create only stores the
 * providers. get pulls one value from each provider and passes them to newInstance, which calls
 * the view model constructor. Every method lists the dependencies in the constructor's parameter
 * order. Adding or reordering a dependency therefore means changing the fields, constructor, get,
 * create and newInstance together, or arguments of the same type could be swapped.
 */
package userevents;

import co.pridalor.android.features.createinvite.usecase.FetchUserEventsUseCase;
import co.pridalor.android.features.createinvite.usecase.UserEventItemListPagingSourceUseCase;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.util.SnackbarManager;

import dagger.internal.Factory;

import features.createinvite.UserEventsPageUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class UserEventsViewModelFactory implements Factory<UserEventsViewModel> {
  /**
   * There is one provider per view model constructor argument. Each is kept in the same position
   * that its argument has.
   */
  private final Provider<UserEventItemListPagingSourceUseCase> pagingSourceUseCaseProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<UserEventsPageUseCase> markerUseCaseProvider;

  private final Provider<FetchUserEventsUseCase> fetchUserEventsUseCaseProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserEventsViewModelFactory(
      Provider<UserEventItemListPagingSourceUseCase> pagingSourceUseCaseProvider,
      Provider<SnackbarManager> snackbarManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<UserEventsPageUseCase> markerUseCaseProvider,
      Provider<FetchUserEventsUseCase> fetchUserEventsUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.pagingSourceUseCaseProvider = pagingSourceUseCaseProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.markerUseCaseProvider = markerUseCaseProvider;
    this.fetchUserEventsUseCaseProvider = fetchUserEventsUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserEventsViewModel get() {
    // Every call asks all six providers again and returns a new view model. Whether dependencies
    // are shared between view models depends entirely on what the providers return.
    return newInstance(
        pagingSourceUseCaseProvider.get(),
        snackbarManagerProvider.get(),
        ioDispatcherProvider.get(),
        markerUseCaseProvider.get(),
        fetchUserEventsUseCaseProvider.get(),
        userRepositoryProvider.get());
  }

  /**
   * A static entry that only wraps the constructor. No provider is called until get runs.
   */
  public static UserEventsViewModelFactory create(
      Provider<UserEventItemListPagingSourceUseCase> pagingSourceUseCaseProvider,
      Provider<SnackbarManager> snackbarManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<UserEventsPageUseCase> markerUseCaseProvider,
      Provider<FetchUserEventsUseCase> fetchUserEventsUseCaseProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserEventsViewModelFactory(pagingSourceUseCaseProvider, snackbarManagerProvider, ioDispatcherProvider, markerUseCaseProvider, fetchUserEventsUseCaseProvider, userRepositoryProvider);
  }

  /**
   * Builds a view model from ready values with no providers involved. This is the step that get
   * delegates to, so the two must stay in the same argument order.
   */
  public static UserEventsViewModel newInstance(
      UserEventItemListPagingSourceUseCase pagingSourceUseCase, SnackbarManager snackbarManager,
      CoroutineDispatcher ioDispatcher, UserEventsPageUseCase markerUseCase,
      FetchUserEventsUseCase fetchUserEventsUseCase, UserRepository userRepository) {
    return new UserEventsViewModel(pagingSourceUseCase, snackbarManager, ioDispatcher, markerUseCase, fetchUserEventsUseCase, userRepository);
  }
}
