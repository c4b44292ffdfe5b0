/*
 * Paged list view model for one user's mutual friends, keyed by MutualFriendsScope. The
 * DataItemListViewModel superclass asks it for a paging source and a remote mediator for a scope.
 * Both overrides read scope.getUserKey(), so the locally paged list and the remote loader cover
 * the same user.
 */
package app.friends.mutual;

import androidx.paging.PagingSource;
import androidx.paging.RemoteMediator;

import co.pridalor.android.features.friends.mutualfriends.MutualFriendListMediator;
import co.pridalor.android.features.friends.mutualfriends.MutualFriendsScope;
import co.pridalor.android.features.friends.usecases.FetchMutualFriendsUseCase;
import co.pridalor.android.network.repositories.FriendsRepository;

import com.pridalor.core.model.user.User;
import com.pridalor.core.util.SnackbarManager;
import com.pridalor.ui.lists.DataItemListViewModel;

import friends.di.GetFriendsNextPageUseCase;
import friends.di.MutualFriendsPagingSource;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.Continuation;

public final class MutualFriendListViewModel extends DataItemListViewModel<MutualFriendsScope, User> {
  private final GetFriendsNextPageUseCase mutualFriendsMarkerUseCase;

  private final FetchMutualFriendsUseCase fetchMutualFriendsUseCase;

  private final FriendsRepository friendsRepository;

  /**
   * The paging source use case, snackbar manager and dispatcher go to the superclass; the other
   * three are kept for the overrides.
   */
  public MutualFriendListViewModel(
      MutualFriendsPagingSource getFriendItemListPagingSourceUseCase,
      SnackbarManager snackbarManager, CoroutineDispatcher ioDispatcher,
      GetFriendsNextPageUseCase getMutualFriendsMarkerUseCase,
      FetchMutualFriendsUseCase fetchMutualFriendsUseCase,
      FriendsRepository friendsRepository) {
    super(getFriendItemListPagingSourceUseCase, snackbarManager, ioDispatcher);
    this.mutualFriendsMarkerUseCase = getMutualFriendsMarkerUseCase;
    this.fetchMutualFriendsUseCase = fetchMutualFriendsUseCase;
    this.friendsRepository = friendsRepository;
  }

  @Override
  protected PagingSource<Integer, User> createPagingSource(MutualFriendsScope scope) {
    // Pages are keyed by Integer and read from the friends repository for the scope's user.
    return friendsRepository.getFriendPagingSource(scope.getUserKey());
  }

  @Override
  protected Object createRemoteMediator(MutualFriendsScope scope,
      Continuation<? super RemoteMediator<Integer, User>> $completion) {
    // Uses the superclass's IO dispatcher, the one passed to super in the constructor. Despite the
    // Continuation parameter, the mediator is returned at once without suspending.
    MutualFriendListMediator mediator = new MutualFriendListMediator(scope.getUserKey(), mutualFriendsMarkerUseCase, fetchMutualFriendsUseCase, getIoDispatcher());
    return mediator;
  }
}
