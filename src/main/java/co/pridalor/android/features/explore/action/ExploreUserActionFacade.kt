/*
 * Turns list interactions into explore user actions and then carries each pending action out as
 * dialogs, navigation, repository calls or analytics, emitting the results to a collector. The
 * flow has two stages: handleInteraction maps an EventInteraction onto an ExploreActionContract
 * collector, and onPendingAction later takes an ExploreUserAction and emits ListAction effects on
 * a second collector. Reject, cancel, unfriend and unfollow each take two steps: the plain action
 * only asks for a confirmation dialog, and the matching Confirm action makes the repository call.
 * Friend, follow, ignore and block calls go through processRequest, while reporting collects a
 * resource flow through processResponse. The analytics params object passed in is shared state
 * that onPendingAction overwrites before each dispatch.
 */
package co.pridalor.android.features.explore.action

import explore.analytics.ExploreAnalyticsTracker
import co.pridalor.android.features.explore.ExploreEffect
import co.pridalor.android.features.profile.ProfileFriendOptionsResult
import co.pridalor.android.features.profile.UserViewModel
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.analytics.explore.ExploreAnalyticsEvents.EntityParams
import com.pridalor.core.analytics.explore.ExploreAnalyticsEvents.ExploreAnalyticsParams
import com.pridalor.core.model.user.Friend
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.core.repository.ReportRepository
import com.pridalor.core.repository.Resource
import com.pridalor.ui.extentions.RenderScope
import com.pridalor.uimodel.PersonAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.CancellationException
import com.pridalor.core.model.user.current.CurrentUser
import app.ui.lists.ExploreActionContract
import app.ui.lists.ExploreEffectContract as ListAction
import app.ui.lists.UserActionInteraction
import app.ui.lists.UserVisibleInteraction
import app.social.EventInteraction

/**
 * Acts as the UserViewModel for explore lists and exposes its repositories through that interface.
 * The analytics tracker is only called for add, accept, follow, click, viewed and report actions.
 */
class ExploreUserActionFacade(
    override val userRepository: UserRepository,
    override val friendActionRepository: FriendActionRepository,
    private val reportRepository: ReportRepository,
    private val exploreAnalyticsTracker: ExploreAnalyticsTracker
) : UserViewModel {

    /**
     * Each read builds a new flow from the repository, and null values are dropped so collectors
     * only receive a present current user.
     */
    override val currentUserFlow: Flow<CurrentUser>
        get() = userRepository.observeCurrentUser().filterNotNull()

    /**
     * Returns true when the interaction is a user action or a visibility event and false
     * otherwise, so a caller can pass unhandled interactions to other handlers.
     */
    suspend fun handleInteraction(
        interactionResponse: EventInteraction,
        collector: FlowCollector<ExploreActionContract>
    ): Boolean {
        return when (interactionResponse) {
            is UserActionInteraction -> {
                val user: Friend = interactionResponse.user
                // Each PersonAction becomes exactly one ExploreUserAction carrying the same user,
                // and no repository work happens here.
                when (interactionResponse.action) {
                    PersonAction.CLICK -> collector.emit(ExploreUserAction.OnClickUser(user))
                    PersonAction.FOLLOW -> collector.emit(ExploreUserAction.FollowUser(user))
                    PersonAction.UNFOLLOW -> collector.emit(ExploreUserAction.UnfollowUser(user))
                    PersonAction.ADD_FRIEND -> collector.emit(ExploreUserAction.AddFriend(user))
                    PersonAction.ACCEPT_FRIEND -> collector.emit(ExploreUserAction.AcceptRequest(user))
                    PersonAction.REJECT_REQUEST -> collector.emit(ExploreUserAction.RejectRequest(user))
                    PersonAction.UNFRIEND -> collector.emit(ExploreUserAction.Unfriend(user))
                    PersonAction.CANCEL_REQUEST -> collector.emit(ExploreUserAction.CancelRequest(user))
                    // Only MORE_OPTIONS forwards the render scope, because the options sheet later
                    // needs it to place or report the user.
                    PersonAction.MORE_OPTIONS -> collector.emit(
                        ExploreUserAction.OnClickMoreOption(
                            user,
                            interactionResponse.renderScope
                        )
                    )
                    PersonAction.REMOVE -> {
                        collector.emit(ExploreUserAction.IgnoreUser(user))
                    }
                    PersonAction.INVITE -> {
                        collector.emit(ExploreUserAction.InviteUser(user))
                    }
                    else -> Unit
                }
                // Returns true even when the else branch emitted nothing, so an unmapped
                // PersonAction still counts as handled.
                return true
            }

            is UserVisibleInteraction -> {
                // A missing render scope yields a null explore type and position, which later
                // makes onPendingAction's analytics fall back to position 0.
                collector.emit(
                    ExploreUserAction.UserVisibleAction(
                        interactionResponse.renderScope?.exploreType,
                        interactionResponse.renderScope?.position,
                        interactionResponse.user
                    )
                )
                return true
            }
            else -> false
        }
    }

    /**
     * The single when over every ExploreUserAction subtype is what trips the complexity rule.
     */
    @Suppress("CyclomaticComplexMethod")
    suspend fun onPendingAction(
        pendingAction: ExploreUserAction,
        collector: FlowCollector<ListAction>,
        exploreAnalyticsParams: ExploreAnalyticsParams?
    ) {
        // Writes into the caller's params object before dispatch, so every tracker call below
        // reports this action's type and entity. For example, a user with id 42 at position 3
        // gives EntityParams(42, key, 3), while a missing user gives id 0 and a missing position
        // gives 0.
        exploreAnalyticsParams?.exploreType = pendingAction.exploreType
        exploreAnalyticsParams?.entityParams = EntityParams(
            pendingAction.user?.id ?: 0,
            pendingAction.user?.key.orEmpty(),
            pendingAction.position ?: 0
        )

        when (pendingAction) {
            is ExploreUserAction.AddFriend -> {
                // A null key stops the request and emits ShowError with a null message, and the
                // repository is not called.
                val userKey = pendingAction.user.key
                if (userKey != null) {
                    // Runs without loading effects, and only a successful add tracks the friend
                    // request and emits AddedFriendSuccess for the list to update the user.
                    processRequest(
                        shouldEmitLoading = false,
                        collector,
                        doOnSuccess = {
                            exploreAnalyticsParams?.let {
                                exploreAnalyticsTracker.trackUserFriendRequest(it)
                            }
                            collector.emit(
                                ExploreEffect.FriendAction.AddedFriendSuccess(
                                    pendingAction.user
                                )
                            )
                        },
                        suspend {
                            friendActionRepository.addFriendSync(
                                userId = pendingAction.user.id,
                                userKey = userKey
                            )
                        }
                    )
                } else {
                    collector.emit(ExploreEffect.ShowError(null))
                }
            }
            is ExploreUserAction.AcceptRequest -> {
                val userKey = pendingAction.user.key
                if (userKey != null) {
                    // Accepting wraps the call in LoadMore and Refresh effects, and it is tracked
                    // with the same friend request event as adding a friend.
                    processRequest(
                        shouldEmitLoading = true,
                        collector,
                        doOnSuccess = {
                            exploreAnalyticsParams?.let {
                                exploreAnalyticsTracker.trackUserFriendRequest(it)
                            }
                        },
                        suspend {
                            friendActionRepository.acceptFriendRequestSync(
                                userId = pendingAction.user.id,
                                userKey = userKey
                            )
                        }
                    )
                } else {
                    collector.emit(ExploreEffect.ShowError(null))
                }
            }
            is ExploreUserAction.RejectRequest -> {
                // Only asks for confirmation, and the request is ignored later by
                // ConfirmRejectRequest.
                collector.emit(
                    ExploreEffect.FriendAction.ShowDialogConfirmRejectRequest(
                        pendingAction.user
                    )
                )
            }
            is ExploreUserAction.ConfirmRejectRequest -> {
                val userEncryptedId = pendingAction.user.key
                if (userEncryptedId != null) {
                    processRequest(
                        shouldEmitLoading = true,
                        collector,
                        null,
                        suspend {
                            // Ignoring a request is keyed only by the user key, unlike the other
                            // friend calls, which also pass the user id.
                            friendActionRepository
                                .ignoreFriendRequestSync(userKey = userEncryptedId)
                        }
                    )
                } else {
                    collector.emit(ExploreEffect.ShowError(null))
                }
            }
            is ExploreUserAction.CancelRequest -> {
                // Only asks for confirmation, and the cancel itself runs in ConfirmCancelRequest.
                collector.emit(
                    ExploreEffect.FriendAction.ShowDialogConfirmCancelRequest(
                        pendingAction.user
                    )
                )
            }
            is ExploreUserAction.ConfirmCancelRequest -> {
                val entityKey = pendingAction.user.key
                if (entityKey != null) {
                    // On success emits CancelledRequest so the list can change the user's state,
                    // and no loading effects are emitted.
                    processRequest(
                        shouldEmitLoading = false,
                        collector,
                        doOnSuccess = {
                            collector.emit(
                                ExploreEffect.FriendAction.CancelledRequest(
                                    pendingAction.user
                                )
                            )
                        },
                        suspend {
                            friendActionRepository.cancelFriendRequestSync(
                                userId = pendingAction.user.id,
                                userKey = entityKey
                            )
                        }
                    )
                } else {
                    collector.emit(ExploreEffect.ShowError(null))
                }
            }
            is ExploreUserAction.Unfriend -> {
                // Only asks for confirmation, and removal happens in ConfirmUnfriend.
                collector.emit(
                    ExploreEffect.FriendAction.ShowDialogConfirmUnfriend(
                        pendingAction.user
                    )
                )
            }
            is ExploreUserAction.ConfirmUnfriend -> {
                val entityKey = pendingAction.user.key
                if (entityKey != null) {
                    // There is no success callback, so a successful unfriend emits nothing here
                    // and only a failure produces an effect.
                    processRequest(
                        shouldEmitLoading = false,
                        collector,
                        null,
                        suspend {
                            friendActionRepository.removeFriendSync(
                                userId = pendingAction.user.id,
                                userKey = entityKey
                            )
                        }
                    )
                } else {
                    collector.emit(ExploreEffect.ShowError(null))
                }
            }
            is ExploreUserAction.OnClickUser -> {
                // The click is tracked before navigation, using the params filled in above.
                exploreAnalyticsParams?.let {
                    exploreAnalyticsTracker.trackUserClick(it)
                }
                collector.emit(
                    ExploreEffect.FriendAction.NavigateUserProfile(pendingAction.user.id)
                )
            }
            is ExploreUserAction.FollowUser -> {
                // Unlike the friend actions, follow needs no key check and no confirmation, and a
                // successful follow is tracked with the friend request event.
                processRequest(
                    shouldEmitLoading = false,
                    collector,
                    doOnSuccess = {
                        exploreAnalyticsParams?.let {
                            exploreAnalyticsTracker.trackUserFriendRequest(it)
                        }
                    },
                    suspend {
                        userRepository.followUserSync(userId = pendingAction.user.id)
                    }
                )
            }
            is ExploreUserAction.UnfollowUser -> {
                // Only asks for confirmation, and the unfollow itself runs in ConfirmUnfollowUser.
                collector.emit(
                    ExploreEffect.FriendAction.ShowDialogConfirmUnfollow(
                        pendingAction.user
                    )
                )
            }
            is ExploreUserAction.ConfirmUnfollowUser -> {
                // No loading effects and no success callback, so only a failure emits something.
                processRequest(
                    shouldEmitLoading = false,
                    collector,
                    null,
                    suspend {
                        userRepository.unfollowUserSync(
                            userId = pendingAction.user.id
                        )
                    }
                )
            }
            is ExploreUserAction.OnClickMoreOption -> {
                collector.emit(
                    ExploreEffect.FriendAction.ShowMoreOption(
                        pendingAction.user,
                        pendingAction.renderScope
                    )
                )
            }
            is ExploreUserAction.OnSelectUserOption -> {
                val selectedOption = pendingAction.option
                // Blocking runs with loading effects and reporting first emits a validation
                // effect, while any other selected option is ignored.
                when (selectedOption) {
                    is ProfileFriendOptionsResult.BlockUserSelection -> {
                        processRequest(
                            shouldEmitLoading = true,
                            collector,
                            null,
                            suspend {
                                userRepository.blockUserSync(
                                    selectedOption.userId
                                )
                            }
                        )
                    }
                    is ProfileFriendOptionsResult.ReportUserOption -> {
                        collector.emit(
                            ExploreEffect.FriendAction.ValidateUserReportEffect(
                                selectedOption.friend,
                                selectedOption.renderScope
                            )
                        )
                    }
                    else -> Unit
                }
            }
            is ExploreUserAction.UserVisibleAction -> {
                // A visible user is not tracked here; the effect lets the receiver check whether
                // to count the view, and tracking happens only on a later UserViewedAction.
                collector.emit(
                    ExploreEffect.FriendAction.ValidateUserViewed(
                        pendingAction.user,
                        pendingAction.position,
                        pendingAction.exploreType
                    )
                )
            }
            is ExploreUserAction.UserViewedAction -> {
                // Uses the params overwritten at the top of this method, so the view is recorded
                // for this action's user and position.
                exploreAnalyticsParams?.let {
                    exploreAnalyticsTracker.trackUserViewOnce(it)
                }
            }
            is ExploreUserAction.ReportUser -> {
                // Reporting needs a collected resource flow rather than one suspend call, so it
                // has its own helper.
                reportUser(pendingAction, collector, exploreAnalyticsParams)
            }
            is ExploreUserAction.IgnoreUser -> {
                // Ignoring runs without loading effects or a success callback, so the list hears
                // of it only on failure.
                processRequest(
                    shouldEmitLoading = false,
                    collector,
                    doOnSuccess = null,
                    suspend {
                        userRepository.ignoreUserSync(pendingAction.user.id)
                    }
                )
            }
            is ExploreUserAction.InviteUser -> {
                // Navigates straight to the invite screen for this user without any repository
                // call.
                collector.emit(
                    ExploreEffect.FriendAction.NavigateToInviteContact(pendingAction.user)
                )
            }
        }
    }

    /**
     * Collects every resource the report flow emits and passes each one to processResponse, so a
     * single report can produce several effects in turn.
     */
    private suspend fun reportUser(
        pendingAction: ExploreUserAction.ReportUser,
        collector: FlowCollector<ListAction>,
        exploreAnalyticsParams: ExploreAnalyticsParams?
    ) {
        // Without a reason id the report is dropped with no repository call and no effect emitted.
        val reasonId = pendingAction.reasonId ?: return
        // The scope is rebuilt for each response and is non-null only when both position and
        // explore type are present, for example position 2 with a type gives an
        // ExploreRenderScope, and a missing position gives null.
        reportRepository.report(
            reportContext = pendingAction.reportContext,
            reasonId = reasonId
        ).collect { response ->
            val scope = pendingAction.position?.let { position ->
                pendingAction.exploreType?.let { exploreType ->
                    RenderScope.ExploreRenderScope(
                        exploreType = exploreType,
                        position = position
                    )
                }
            }
            // Refresh is off, so a loading resource emits nothing here. An error emits only
            // ShowError, and only a success tracks the report and emits the reported effect.
            processResponse(
                resource = response,
                collector = collector,
                shouldEmitRefresh = false,
                doOnSuccess = {
                    exploreAnalyticsParams?.let {
                        exploreAnalyticsTracker.trackUserReport(it)
                    }
                    collector.emit(
                        ExploreEffect.FriendAction.UserReportedEffect(
                            pendingAction.reportContext.friend,
                            scope
                        )
                    )
                }
            )
        }
    }

    // Runs the action; any failure other than cancellation, including while emitting, is reported
    // as a ShowError action.
    private suspend fun processRequest(
        shouldEmitLoading: Boolean,
        collector: FlowCollector<ListAction>,
        doOnSuccess: (suspend () -> Unit)? = null,
        action: suspend () -> Unit
    ) {
        // Steps run in order: LoadMore, the action, Refresh, then doOnSuccess. A failure at any
        // step skips the rest, so a failing success callback comes after Refresh has already been
        // emitted and is followed by ShowError.
        runCatching {
            if (shouldEmitLoading) {
                collector.emit(ExploreEffect.LoadMore.INSTANCE)
            }
            action()
            if (shouldEmitLoading) {
                collector.emit(ExploreEffect.Refresh.INSTANCE)
            }
            doOnSuccess?.invoke()
        }.onFailure { error ->
            if (error is CancellationException) throw error
            // The throwable's message may be null, and in that case ShowError carries null, the
            // same as for a missing user key.
            collector.emit(ExploreEffect.ShowError(error.message))
        }
    }

    /**
     * Maps one resource to effects. Loading and success emit LoadMore and Refresh only when
     * shouldEmitRefresh is true, and doOnSuccess runs only for success.
     */
    private suspend fun <T> processResponse(
        resource: Resource<T>,
        collector: FlowCollector<ListAction>,
        shouldEmitRefresh: Boolean,
        doOnSuccess: (suspend () -> Unit)? = null
    ) {
        // The states are checked in the order loading, error, success, and a resource for which
        // none is true emits nothing.
        when {
            resource.isLoading() -> {
                if (shouldEmitRefresh) {
                    collector.emit(ExploreEffect.LoadMore.INSTANCE)
                }
            }
            resource.isError() -> {
                // The error text is read from the resource's message object, so a missing message
                // object or missing text both give a null ShowError.
                collector.emit(
                    ExploreEffect.ShowError(resource.message?.message)
                )
            }
            // When shouldEmitRefresh is true, Refresh is emitted before the success callback, so
            // the list refreshes before any success effect reaches it.
            resource.isSuccess() -> {
                if (shouldEmitRefresh) {
                    collector.emit(ExploreEffect.Refresh.INSTANCE)
                }
                doOnSuccess?.invoke()
            }
        }
    }
}
