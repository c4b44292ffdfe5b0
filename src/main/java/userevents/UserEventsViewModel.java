/*
 * Supplies paged Event lists for a UserEventsScope on top of a shared list view model. The base
 * class gets the paging use case, snackbar manager and IO dispatcher. This subclass builds the two
 * paging pieces: a repository-backed PagingSource that reads stored events, and a
 * UserEventsMediator that loads more of them. Both are keyed by the scope's timestamp and event
 * filter, so one scope gives matching local and remote queries.
 */
package userevents;

import androidx.paging.PagingSource;
import androidx.paging.RemoteMediator;

import co.pridalor.android.features.createinvite.event.UserEventsMediator;
import co.pridalor.android.features.createinvite.event.UserEventsScope;
import co.pridalor.android.features.createinvite.usecase.FetchUserEventsUseCase;
import co.pridalor.android.features.createinvite.usecase.UserEventItemListPagingSourceUseCase;
import co.pridalor.android.network.repositories.UserRepository;

import com.pridalor.core.model.event.Event;
import com.pridalor.core.util.SnackbarManager;
import com.pridalor.ui.lists.DataItemListViewModel;

import features.createinvite.UserEventsPageUseCase;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UserEventsViewModel extends DataItemListViewModel<UserEventsScope, Event> {
    /**
     * Not used here directly; it is handed to each new mediator.
     */
    private final UserEventsPageUseCase getUserEventsMarkerUseCase;
    private final FetchUserEventsUseCase fetchUserEventsUseCase;
    private final UserRepository userRepository;

    public UserEventsViewModel(
            UserEventItemListPagingSourceUseCase userEventItemListPagingSourceUseCase,
            SnackbarManager snackbarManager,
            CoroutineDispatcher ioDispatcher,
            UserEventsPageUseCase getUserEventsMarkerUseCase,
            FetchUserEventsUseCase fetchUserEventsUseCase,
            UserRepository userRepository) {
        super(
            userEventItemListPagingSourceUseCase,
            snackbarManager,
            ioDispatcher
        );
        this.getUserEventsMarkerUseCase = getUserEventsMarkerUseCase;
        this.fetchUserEventsUseCase = fetchUserEventsUseCase;
        this.userRepository = userRepository;
    }

    @Override
    protected PagingSource<Integer, Event> createPagingSource(UserEventsScope scope) {
        // Only the timestamp and filter select events here. The scope's user key is not passed to
        // the repository.
        return userRepository.getEventsPagingSource(scope.getTimestamp(), scope.getEventFilter());
    }

    @Override
    protected Object createRemoteMediator(
            UserEventsScope scope,
            Continuation<? super RemoteMediator<Integer, Event>> continuation) {
        // Creates a new mediator on each call and returns it without suspending. It gets the user
        // key, the same timestamp and filter as the paging source, a fixed 10, and the base
        // class's IO dispatcher.
        return new UserEventsMediator(
            scope.getUserKey(),
            scope.getTimestamp(),
            scope.getEventFilter(),
            10,
            getUserEventsMarkerUseCase,
            fetchUserEventsUseCase,
            getIoDispatcher()
        );
    }
}
