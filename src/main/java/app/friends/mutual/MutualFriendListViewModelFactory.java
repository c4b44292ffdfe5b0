package app.friends.mutual;

import co.pridalor.android.features.friends.usecases.FetchMutualFriendsUseCase;
import co.pridalor.android.network.repositories.FriendsRepository;

import com.pridalor.core.util.SnackbarManager;

import e30.e_2;

import friends.di.GetFriendsNextPageUseCase;
import friends.di.MutualFriendsPagingSource;

import j40.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a MutualFriendListViewModel from six held dependencies. Nothing is injected after
 * construction, so newInstance alone gives a complete instance.
 */
public final class MutualFriendListViewModelFactory implements e_2<MutualFriendListViewModel> {
  private final a_2<MutualFriendsPagingSource> pagingSourceUseCaseProvider;

  private final a_2<SnackbarManager> snackbarManagerProvider;

  private final a_2<CoroutineDispatcher> dispatcherProvider;

  private final a_2<GetFriendsNextPageUseCase> markerUseCaseProvider;

  private final a_2<FetchMutualFriendsUseCase> fetchUseCaseProvider;

  private final a_2<FriendsRepository> friendsRepositoryProvider;

  public MutualFriendListViewModelFactory(
      a_2<MutualFriendsPagingSource> pagingSourceUseCaseProvider,
      a_2<SnackbarManager> snackbarManagerProvider,
      a_2<CoroutineDispatcher> dispatcherProvider,
      a_2<GetFriendsNextPageUseCase> markerUseCaseProvider,
      a_2<FetchMutualFriendsUseCase> fetchUseCaseProvider,
      a_2<FriendsRepository> friendsRepositoryProvider) {
    this.pagingSourceUseCaseProvider = pagingSourceUseCaseProvider;
    this.snackbarManagerProvider = snackbarManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.markerUseCaseProvider = markerUseCaseProvider;
    this.fetchUseCaseProvider = fetchUseCaseProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
  }

  /**
   * Each call creates a new view model and calls get() on every field. The marker and fetch use
   * cases have distinct types, so swapping them fails to compile.
   */
  @Override
  public MutualFriendListViewModel get() {
    return newInstance(pagingSourceUseCaseProvider.get(), snackbarManagerProvider.get(), dispatcherProvider.get(), markerUseCaseProvider.get(), fetchUseCaseProvider.get(), friendsRepositoryProvider.get());
  }

  public static MutualFriendListViewModelFactory create(
      a_2<MutualFriendsPagingSource> pagingSourceUseCaseProvider,
      a_2<SnackbarManager> snackbarManagerProvider,
      a_2<CoroutineDispatcher> dispatcherProvider,
      a_2<GetFriendsNextPageUseCase> markerUseCaseProvider,
      a_2<FetchMutualFriendsUseCase> fetchUseCaseProvider,
      a_2<FriendsRepository> friendsRepositoryProvider) {
    return new MutualFriendListViewModelFactory(pagingSourceUseCaseProvider, snackbarManagerProvider, dispatcherProvider, markerUseCaseProvider, fetchUseCaseProvider, friendsRepositoryProvider);
  }

  /**
   * dispatcher becomes the view model's ioDispatcher argument, which is handed on to
   * DataItemListViewModel.
   */
  public static MutualFriendListViewModel newInstance(
      MutualFriendsPagingSource pagingSourceUseCase, SnackbarManager snackbarManager,
      CoroutineDispatcher dispatcher, GetFriendsNextPageUseCase markerUseCase,
      FetchMutualFriendsUseCase fetchUseCase, FriendsRepository friendsRepository) {
    return new MutualFriendListViewModel(pagingSourceUseCase, snackbarManager, dispatcher, markerUseCase, fetchUseCase, friendsRepository);
  }
}
