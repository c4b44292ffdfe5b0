/*
 * Dagger factory for MutualFriendListViewModel. get() asks each of the six providers once and
 * passes the values, in constructor order, through newInstance. Unlike the invite-related
 * factories, no member is injected afterwards, so newInstance alone yields a complete view model.
 * create only stores the providers.
 */
package app.friends.mutual;

import co.pridalor.android.features.friends.usecases.FetchMutualFriendsUseCase;
import co.pridalor.android.network.repositories.FriendsRepository;

import com.pridalor.core.util.SnackbarManager;

import dagger.internal.Factory;

import friends.di.GetFriendsNextPageUseCase;
import friends.di.MutualFriendsPagingSource;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MutualFriendListViewModelFactory implements Factory<MutualFriendListViewModel> {
  private final Provider<MutualFriendsPagingSource> pagingSourceUseCaseProvider;

  private final Provider<SnackbarManager> snackbarManagerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Becomes the constructor's getMutualFriendsMarkerUseCase, which the view model hands to each
   * MutualFriendListMediator it creates.
   */
  private final Provider<GetFriendsNextPageUseCase> markerUseCaseProvider;

  /**
   * Also goes only to the mediator; the paging source built by the view model does not use it.
   */
  private final Provider<FetchMutualFriendsUseCase> fetchUseCaseProvider;

  /**
   * Read by the view model to build its paging source for each scope.
   */
  private final Provider<FriendsRepository> friendsRepositoryProvider;

  public MutualFriendListViewModelFactory(
      Provider<MutualFriendsPagingSource> pagingSourceUseCaseProvider,
      Provider<SnackbarManager> snackbarManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetFriendsNextPageUseCase> markerUseCaseProvider,
      Provider<FetchMutualFriendsUseCase> fetchUseCaseProvider,
      Provider<FriendsRepository> friendsRepositoryProvider) {
    this.pagingSourceUseCaseProvider = pagingSourceUseCaseProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.markerUseCaseProvider = markerUseCaseProvider;
    this.fetchUseCaseProvider = fetchUseCaseProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
  }

  @Override
  public MutualFriendListViewModel get() {
    // Requests a fresh set of provider values per call; whether they are shared instances depends
    // on the bindings behind the providers.
    return newInstance(pagingSourceUseCaseProvider.get(), snackbarManagerProvider.get(), dispatcherProvider.get(), markerUseCaseProvider.get(), fetchUseCaseProvider.get(), friendsRepositoryProvider.get());
  }

  public static MutualFriendListViewModelFactory create(
      Provider<MutualFriendsPagingSource> pagingSourceUseCaseProvider,
      Provider<SnackbarManager> snackbarManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GetFriendsNextPageUseCase> markerUseCaseProvider,
      Provider<FetchMutualFriendsUseCase> fetchUseCaseProvider,
      Provider<FriendsRepository> friendsRepositoryProvider) {
    return new MutualFriendListViewModelFactory(pagingSourceUseCaseProvider, snackbarManagerProvider, dispatcherProvider, markerUseCaseProvider, fetchUseCaseProvider, friendsRepositoryProvider);
  }

  /**
   * Argument order must match the MutualFriendListViewModel constructor; the two use-case types
   * differ, so swapping them fails to compile.
   */
  public static MutualFriendListViewModel newInstance(
      MutualFriendsPagingSource pagingSourceUseCase, SnackbarManager snackbarManager,
      CoroutineDispatcher dispatcher, GetFriendsNextPageUseCase markerUseCase,
      FetchMutualFriendsUseCase fetchUseCase, FriendsRepository friendsRepository) {
    return new MutualFriendListViewModel(pagingSourceUseCase, snackbarManager, dispatcher, markerUseCase, fetchUseCase, friendsRepository);
  }
}
