/*
 * Dagger factory that assembles a PollBrowserViewModel from fourteen providers: poll use cases
 * (votes, options, reactions), chat deletion, breakout lookup and joining, channel lookup, a
 * channel flow use case, snackbars, permissions and dispatchers. The constructor only stores the
 * providers and resolves nothing. Each get() pulls one instance from every provider and hands them
 * to newInstance. newInstance is the only call here to the view model constructor, so get() and
 * direct callers share one argument order, and create is a static wrapper over the constructor.
 */
package app.chat.messages;

import dispatchers.DispatcherProvider;
import permissions.PermissionRepository;
import app.usecase.wiring.ChatChannelFlowUseCase;
import usecase.GetOrCreateChannelWithId;

import co.pridalor.android.domain.usecases.AddOptionsToPoll;
import co.pridalor.android.domain.usecases.AddReactionToPoll;
import co.pridalor.android.domain.usecases.AddVoteToPoll;
import co.pridalor.android.domain.usecases.DeleteChat;
import co.pridalor.android.domain.usecases.FindBreakoutRoomForPoll;
import co.pridalor.android.domain.usecases.GetPollsUseCase;
import co.pridalor.android.domain.usecases.IsChatCreator;
import co.pridalor.android.domain.usecases.JoinBreakout;
import co.pridalor.android.domain.usecases.RemoveVoteFromPoll;
import co.pridalor.android.features.polls.chat.browser.PollBrowserViewModel;

import com.pridalor.core.util.SnackbarManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PollBrowserViewModelFactory implements Factory<PollBrowserViewModel> {
    /**
     * Supplies the GetOrCreateChannelWithId use case, passed as the view model's first constructor
     * argument.
     */
    private final Provider<GetOrCreateChannelWithId> savedStateHandle;

    private final Provider<GetPollsUseCase> getPollsUseCase;

    private final Provider<AddVoteToPoll> addVoteToPoll;

    private final Provider<RemoveVoteFromPoll> removeVoteFromPoll;

    private final Provider<AddOptionsToPoll> addOptionsToPoll;

    private final Provider<IsChatCreator> isChatCreator;

    private final Provider<AddReactionToPoll> addReactionToPoll;

    private final Provider<DeleteChat> deleteChat;

    private final Provider<JoinBreakout> joinBreakout;

    private final Provider<FindBreakoutRoomForPoll> findBreakoutRoomForPoll;

    /**
     * Supplies a ChatChannelFlowUseCase, passed eleventh to the view model.
     */
    private final Provider<ChatChannelFlowUseCase> navigator;

    private final Provider<SnackbarManager> snackbarManager;

    /**
     * Supplies a PermissionRepository, passed thirteenth to the view model.
     */
    private final Provider<PermissionRepository> analytics;

    /**
     * Supplies the DispatcherProvider, the last argument in every call chain in this class.
     */
    private final Provider<DispatcherProvider> dispatcherProvider;

    /**
     * Only stores the providers; no provider is queried here, so building the factory creates no
     * dependencies.
     */
    public PollBrowserViewModelFactory(Provider<GetOrCreateChannelWithId> savedStateHandle,
            Provider<GetPollsUseCase> getPollsUseCase, Provider<AddVoteToPoll> addVoteToPoll,
            Provider<RemoveVoteFromPoll> removeVoteFromPoll,
            Provider<AddOptionsToPoll> addOptionsToPoll, Provider<IsChatCreator> isChatCreator,
            Provider<AddReactionToPoll> addReactionToPoll, Provider<DeleteChat> deleteChat,
            Provider<JoinBreakout> joinBreakout,
            Provider<FindBreakoutRoomForPoll> findBreakoutRoomForPoll,
            Provider<ChatChannelFlowUseCase> navigator, Provider<SnackbarManager> snackbarManager,
            Provider<PermissionRepository> analytics,
            Provider<DispatcherProvider> dispatcherProvider) {
        this.savedStateHandle = savedStateHandle;
        this.getPollsUseCase = getPollsUseCase;
        this.addVoteToPoll = addVoteToPoll;
        this.removeVoteFromPoll = removeVoteFromPoll;
        this.addOptionsToPoll = addOptionsToPoll;
        this.isChatCreator = isChatCreator;
        this.addReactionToPoll = addReactionToPoll;
        this.deleteChat = deleteChat;
        this.joinBreakout = joinBreakout;
        this.findBreakoutRoomForPoll = findBreakoutRoomForPoll;
        this.navigator = navigator;
        this.snackbarManager = snackbarManager;
        this.analytics = analytics;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public PollBrowserViewModel get() {
        // Every call asks all fourteen providers again and always constructs a new view model;
        // whether the dependencies are shared between view models depends on how each provider is
        // bound. The values are passed positionally, in field order.
        return newInstance(this.savedStateHandle.get(), this.getPollsUseCase.get(),
                this.addVoteToPoll.get(), this.removeVoteFromPoll.get(),
                this.addOptionsToPoll.get(), this.isChatCreator.get(),
                this.addReactionToPoll.get(), this.deleteChat.get(), this.joinBreakout.get(),
                this.findBreakoutRoomForPoll.get(), this.navigator.get(),
                this.snackbarManager.get(), this.analytics.get(), this.dispatcherProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor, taking the same fourteen providers in the
     * same order.
     */
    public static PollBrowserViewModelFactory create(Provider<GetOrCreateChannelWithId> savedStateHandle,
            Provider<GetPollsUseCase> getPollsUseCase, Provider<AddVoteToPoll> addVoteToPoll,
            Provider<RemoveVoteFromPoll> removeVoteFromPoll,
            Provider<AddOptionsToPoll> addOptionsToPoll, Provider<IsChatCreator> isChatCreator,
            Provider<AddReactionToPoll> addReactionToPoll, Provider<DeleteChat> deleteChat,
            Provider<JoinBreakout> joinBreakout,
            Provider<FindBreakoutRoomForPoll> findBreakoutRoomForPoll,
            Provider<ChatChannelFlowUseCase> navigator, Provider<SnackbarManager> snackbarManager,
            Provider<PermissionRepository> analytics,
            Provider<DispatcherProvider> dispatcherProvider) {
        return new PollBrowserViewModelFactory(savedStateHandle, getPollsUseCase, addVoteToPoll,
                removeVoteFromPoll, addOptionsToPoll, isChatCreator, addReactionToPoll, deleteChat,
                joinBreakout, findBreakoutRoomForPoll, navigator, snackbarManager, analytics,
                dispatcherProvider);
    }

    /**
     * Builds the view model from dependencies that are already resolved. Every parameter has a
     * distinct type, so arguments passed in the wrong order fail to compile instead of being wired
     * to the wrong slot.
     */
    public static PollBrowserViewModel newInstance(GetOrCreateChannelWithId savedStateHandle,
            GetPollsUseCase getPollsUseCase, AddVoteToPoll addVoteToPoll,
            RemoveVoteFromPoll removeVoteFromPoll, AddOptionsToPoll addOptionsToPoll,
            IsChatCreator isChatCreator, AddReactionToPoll addReactionToPoll,
            DeleteChat deleteChat, JoinBreakout joinBreakout,
            FindBreakoutRoomForPoll findBreakoutRoomForPoll, ChatChannelFlowUseCase navigator,
            SnackbarManager snackbarManager, PermissionRepository analytics,
            DispatcherProvider dispatcherProvider) {
        return new PollBrowserViewModel(savedStateHandle, getPollsUseCase, addVoteToPoll,
                removeVoteFromPoll, addOptionsToPoll, isChatCreator, addReactionToPoll, deleteChat,
                joinBreakout, findBreakoutRoomForPoll, navigator, snackbarManager, analytics,
                dispatcherProvider);
    }
}
