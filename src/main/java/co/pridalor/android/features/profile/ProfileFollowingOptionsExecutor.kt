/*
 * Carries out the action a user picks from a profile options result and reports its outcome to the
 * UI. handleBundleResult reads the result from a Bundle and passes it to handleOptionResult.
 * handleOptionResult maps each result subtype to one method that returns a LiveData of Resource,
 * then observes that LiveData to show toasts or report errors. Implementers supply the scope,
 * dispatchers, repositories, view and analytics wrapper, and the default methods use them. Several
 * friend actions record a FriendAction analytics event before calling their repository.
 */
package co.pridalor.android.features.profile

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import co.pridalor.android.extension.simpleLiveDataExecutor
import co.pridalor.android.features.profile.ProfileFriendOptionsResult.AcceptFriendOption
import co.pridalor.android.features.profile.ProfileFriendOptionsResult.AddFriendOption
import co.pridalor.android.features.profile.ProfileFriendOptionsResult.AddMemberToGroup
import co.pridalor.android.features.profile.ProfileFriendOptionsResult.BlockUserSelection
import co.pridalor.android.features.profile.ProfileFriendOptionsResult.CancelFriendRequested
import co.pridalor.android.features.profile.ProfileFriendOptionsResult.CreateSuggestedGroup
import co.pridalor.android.features.profile.ProfileFriendOptionsResult.FollowChanged
import co.pridalor.android.features.profile.ProfileFriendOptionsResult.MakeAsModerator
import co.pridalor.android.features.profile.ProfileFriendOptionsResult.RejectFriendRequest
import co.pridalor.android.features.profile.ProfileFriendOptionsResult.RemoveAsModerator
import co.pridalor.android.features.profile.ProfileFriendOptionsResult.RemoveContactFromInvite
import co.pridalor.android.features.profile.ProfileFriendOptionsResult.RemoveMemberFromGroup
import co.pridalor.android.features.profile.ProfileFriendOptionsResult.RemoveUserFromInvite
import co.pridalor.android.features.profile.ProfileFriendOptionsResult.ReportUserOption
import co.pridalor.android.features.profile.ProfileFriendOptionsResult.UnFollowOption
import co.pridalor.android.features.profile.ProfileFriendOptionsResult.UnblockUserSelection
import co.pridalor.android.features.profile.ProfileFriendOptionsResult.UnfriendOption
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.analytics.profile.ProfileAnalyticsEvents
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.user.Friend
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.core.repository.Resource
import com.pridalor.core.repository.Status
import dispatchers.DispatcherProvider
import app.pelratec.PelraTecView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Every method has a default body, so an implementer only provides the properties. Public methods
 * such as blockUser, addFriend and inviteFriend can also be called directly, outside the option
 * flow.
 */
interface ProfileFollowingOptionsExecutor {

    val scope: CoroutineScope
    val dispatchers: DispatcherProvider
    val friendActionRepository: FriendActionRepository
    val contextSource: PelraTecView
    val groupRepository: GroupRepository
    val userRepository: UserRepository
    val inviteRepository: InviteRepository
    val coreAnalyticsManagerWrapper: CoreAnalyticsManagerWrapper

    fun handleBundleResult(
        owner: LifecycleOwner,
        bundle: Bundle,
        listener: ProfileFriendOptionsListener
    ) {
        // If the bundle has no entry under "Success", select is null and the call does nothing.
        val select = bundle.getParcelable<ProfileFriendOptionsResult>("Success")
        select?.let { handleOptionResult(owner, it, listener) }
    }

    /**
     * This is recomputed on each access: the scope's current context with dispatchers.io added.
     * The group add and remove calls receive it.
     */
    val coroutineContext: CoroutineContext
        get() = scope.coroutineContext + dispatchers.io

    /**
     * Used for when the moderator has updated a users state.
     */
    fun onModeratorUpdated(listener: ProfileFriendOptionsListener): LiveData<out Resource<*>> =
        liveData {
            // The listener is told before success is emitted, so the SUCCESS branch in
            // handleOptionResult runs applyToastWithListener after this call.
            listener.onDismissed2()
            emit(Resource.success<Unit>())
        }

    fun handleOptionResult(
        owner: LifecycleOwner,
        optionSelected: ProfileFriendOptionsResult,
        listener: ProfileFriendOptionsListener
    ) {
        // This `when` is used as an expression; ProfileFriendOptionsResult is a Java class, so
        // its last branch (the two moderator results, the only ones left) is the else branch.
        val resultLiveData = when (optionSelected) {
            is FollowChanged -> observeFollowChange(optionSelected)
            is BlockUserSelection -> blockUser(optionSelected)
            is UnblockUserSelection -> unblockUser(optionSelected)
            is AcceptFriendOption -> acceptFriendSelected(optionSelected)
            is UnfriendOption -> unfriendSelected(optionSelected)
            is AddFriendOption -> addFriendSelected(optionSelected)
            is CancelFriendRequested -> cancelFriendSelected(optionSelected)
            is RejectFriendRequest -> rejectFriendSelected(optionSelected)
            is UnFollowOption -> unfollowUser(optionSelected)
            is RemoveUserFromInvite -> removeUserFromInvite(optionSelected)
            is AddMemberToGroup -> addMemberToGroup(optionSelected)
            is RemoveMemberFromGroup -> removeMemberFromGroup(optionSelected)
            is RemoveContactFromInvite -> removeContactFromInvite(optionSelected)
            is ReportUserOption -> reportUserRequest(optionSelected, listener)
            is CreateSuggestedGroup -> createSuggestedGroup(optionSelected)
            else -> onModeratorUpdated(listener)
        }
        // Observation is bound to owner's lifecycle, and each call to handleOptionResult adds a
        // new observer to a new LiveData.
        resultLiveData.observe(owner, { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    // A LOADING resource that already carries data skips the early toast. Only a
                    // loading state with null data shows it.
                    if (resource.data == null) {
                        optionSelected.applyToast(contextSource)
                    }
                }
                Status.SUCCESS -> {
                    // This runs for every SUCCESS emission the source makes, so a source that
                    // emits several times repeats the toast and listener call.
                    optionSelected.applyToastWithListener(contextSource, listener)
                }
                Status.ERROR -> {
                    // The resource message may be null, and it is passed as is with the listener
                    // to the option's error handling.
                    optionSelected.notifyError(listener, resource.message)
                }
            }
        })
    }

    fun cancelFriendSelected(option: CancelFriendRequested): LiveData<out Resource<*>> {
        // The analytics event is sent before the request starts, so it is recorded even if the
        // request later fails.
        coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.FriendAction(option.friend.friend.id))
        // A null key becomes an empty string. Reject, accept, unfriend and addFriend use the same
        // fallback.
        return friendActionRepository
            .cancelFriendRequest(option.friend.friend.id, option.friend.friend.key ?: "")
    }

    fun rejectFriendSelected(option: RejectFriendRequest): LiveData<out Resource<*>> {
        coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.FriendAction(option.friend.friend.id))
        // Only the key reaches the repository here. The id is used solely for the analytics event.
        return friendActionRepository.ignoreFriendRequest(option.friend.friend.key ?: "")
    }

    fun acceptFriendSelected(option: AcceptFriendOption): LiveData<out Resource<*>> {
        coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.FriendAction(option.friend.friend.id))
        return friendActionRepository
            .acceptFriendRequest(
                option.friend.friend.id,
                option.friend.friend.key ?: ""
            )
    }

    fun unfriendSelected(option: UnfriendOption): LiveData<out Resource<*>> {
        coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.FriendAction(option.friend.friend.id))
        return friendActionRepository
            .removeFriend(option.friend.friend.id, option.friend.friend.key ?: "")
    }

    /**
     * Routing through addFriend makes selections and direct calls share one path, which logs
     * AddFriendClicked rather than FriendAction.
     */
    fun addFriendSelected(option: AddFriendOption): LiveData<out Resource<*>> =
        addFriend(option.friend.friend.id, option.friend.friend.key)

    /**
     * FollowChanged sends no request. It observes the friend record by id, and getFriendLiveData
     * logs the analytics event.
     */
    private fun observeFollowChange(changed: FollowChanged): LiveData<Resource<Friend?>> =
        getFriendLiveData(changed.friend.friend.id)

    /**
     * The private overloads here and for unblock and unfollow only unwrap the option into the
     * id-based public methods.
     */
    private fun blockUser(selection: BlockUserSelection): LiveData<out Resource<*>> = blockUser(selection.userId)

    /**
     * Unlike unblockUser, blocking records no analytics event.
     */
    fun blockUser(userId: Long): LiveData<out Resource<*>> = userRepository.blockUser(userId)

    private fun unblockUser(selection: UnblockUserSelection): LiveData<out Resource<*>> = unblockUser(selection.userId)

    fun unblockUser(userId: Long): LiveData<out Resource<*>> {
        coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.FriendAction(userId))
        return userRepository.unblockUser(userId)
    }

    private fun unfollowUser(option: UnFollowOption): LiveData<out Resource<Friend?>> = unfollowUser(option.friend.friend.id)

    fun unfollowUser(userId: Long): LiveData<out Resource<Friend?>> {
        coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.FriendAction(userId))
        return userRepository.unfollowUser(userId)
    }

    /**
     * The applyAllRecurring flag from the option is forwarded unchanged with the invite and friend
     * ids.
     */
    private fun removeUserFromInvite(invite: RemoveUserFromInvite): LiveData<out Resource<*>> =
        inviteRepository.removeUserInInvite(
            invite.inviteId,
            invite.friend.friend.id,
            invite.applyAllRecurring
        )

    /**
     * inviteFriend uses this same repository method, passing an invite id where this passes a
     * group id.
     */
    private fun addMemberToGroup(group: AddMemberToGroup): LiveData<Resource<Void>> =
        groupRepository.addMemberFromGroupLiveData(
            coroutineContext,
            group.groupId,
            group.friend
        )

    private fun removeMemberFromGroup(group: RemoveMemberFromGroup): LiveData<Resource<Void>> =
        groupRepository.removeMemberFromGroup(
            coroutineContext,
            group.groupId,
            group.friend
        )

    fun getFriendLiveData(friendId: Long): LiveData<Resource<Friend?>> {
        coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.FriendAction(friendId))
        return userRepository.observeFriendById(friendId)
    }

    private fun createSuggestedGroup(option: CreateSuggestedGroup): LiveData<out Resource<*>> =
        simpleLiveDataExecutor(scope.coroutineContext + dispatchers.io) {
            // Only the suggested group id and members come from the option. The second and fourth
            // arguments are always null.
            groupRepository.createSuggestedGroup(
                option.suggestedGroupId,
                null,
                option.members,
                null
            )
        }

    private fun reportUserRequest(
        option: ReportUserOption,
        listener: ProfileFriendOptionsListener
    ): LiveData<out Resource<*>> = liveData {
        // Reporting has no repository call: the listener handles it, and the emitted success then
        // drives the SUCCESS toast branch.
        listener.onReportUser(option)
        emit(Resource.success<Unit>())
    }

    private fun removeContactFromInvite(invite: RemoveContactFromInvite): LiveData<out Resource<*>> =
        inviteRepository.banPeopleInInvite(invite.inviteId, invite.friend)

    fun addFriend(userId: Long, key: String?): LiveData<out Resource<*>> {
        coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.Click.AddFriendClicked(userId))
        // orEmpty turns a null key into an empty string, matching the ?: "" fallback used by the
        // other friend requests.
        return friendActionRepository.addFriend(userId, key.orEmpty())
    }

    /**
     * The Friend is converted with FriendItem.FACTORY first, because addMemberToGroup passes the
     * option's friend field in this position.
     */
    fun inviteFriend(inviteId: Long, user: Friend): LiveData<Resource<Void>> =
        groupRepository.addMemberFromGroupLiveData(
            coroutineContext,
            inviteId,
            FriendItem.FACTORY.create(user)
        )
}
