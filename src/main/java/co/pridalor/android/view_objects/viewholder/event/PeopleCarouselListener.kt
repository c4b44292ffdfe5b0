/*
 * Turns taps in a people carousel into navigation, profile launches and friend or follow requests,
 * all through one listener built by create. For most person actions the listener starts a
 * view-model or repository call through observeWithLoading, sometimes after a confirmation dialog,
 * and shows a toast when it succeeds. MORE_OPTIONS opens a bottom sheet on the fragment's child
 * manager. The result listener registered in the init block receives the sheet's choice and passes
 * it to profileFollowingOptionsExecutor, which forwards report choices to onReport. Actions that
 * need the friend's key show a fragment error instead of calling anything when the key is null.
 */
package co.pridalor.android.view_objects.viewholder.event

import android.view.View
import app.pelratec.FriendToaster
import app.ui.ItemUpdateListener
import app.ui.common2.DialogFactory
import app.ui.common2.goToFragment
import app.ui.common2.showSheetFromFragment
import app.ui.showFragmentError
import co.pridalor.android.R
import co.pridalor.android.features.explore.detail.exploreentities.ExploreSectionEntityFragment
import co.pridalor.android.features.explore.detail.exploreentities.ExploreSectionEntityScope
import co.pridalor.android.features.friends.UserFriendsFragment
import co.pridalor.android.features.options.user.UserOptionsScope
import co.pridalor.android.features.profile.ProfileActivity
import co.pridalor.android.features.profile.ProfileFollowingOptionsExecutor
import co.pridalor.android.features.profile.ProfileFriendOptionsBottomSheet
import co.pridalor.android.features.profile.ProfileFriendOptionsListener
import co.pridalor.android.features.profile.ProfileFriendOptionsResult
import co.pridalor.android.features.profile.UserViewModel
import com.pridalor.core.analytics.invite.InviteAnalyticsEvent
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.contacts.IContactViewModel
import com.pridalor.ui.contacts.pickContactData
import com.pridalor.ui.fragment.InjectableFragment
import com.pridalor.uimodel.PersonAction

/**
 * Adds carousel callbacks to ItemUpdateListener; create's implementation leaves onItemUpdated
 * empty.
 */
interface PeopleCarouselListener : ItemUpdateListener {
    companion object {
        /**
         * Optional arguments change behaviour: a null view skips focus clearing, a null model
         * makes INVITE do nothing, and a null onReport drops report choices from the options
         * sheet.
         */
        fun create(
            viewModel: UserViewModel,
            fragment: InjectableFragment,
            view: View? = null,
            model: IContactViewModel? = null,
            profileFollowingOptionsExecutor: ProfileFollowingOptionsExecutor,
            onReport: ((ProfileFriendOptionsResult.ReportUserOption) -> Unit)? = null,
        ): PeopleCarouselListener = object : PeopleCarouselListener {
            init {
                // Registered on the child fragment manager under the sheet's requestKey because
                // MORE_OPTIONS shows the sheet from that same manager; with fragment as lifecycle
                // owner, results arrive only while that fragment is started.
                fragment.childFragmentManager.setFragmentResultListener(
                    ProfileFriendOptionsBottomSheet.requestKey,
                    fragment
                ) { _, bundle ->
                    profileFollowingOptionsExecutor.handleBundleResult(
                        fragment.viewLifecycleOwner,
                        bundle,
                        object : ProfileFriendOptionsListener {
                            override fun onReportUser(option: ProfileFriendOptionsResult.ReportUserOption) {
                                onReport?.invoke(option)
                            }

                            override fun onOptionsFailed(
                                option: ProfileFriendOptionsResult,
                                throwable: Throwable?
                            ) {
                                // Failures are not surfaced from the carousel.
                            }
                        }
                    )
                }
            }

            override fun onSectionClicked(type: Int, title: String?) {
                // Focus on the optional view is cleared before navigating; when no view was passed
                // this does nothing.
                view?.clearFocus()
                // Section type 3 opens the user's friends list.
                if (type == 3) {
                    fragment.goToFragment(UserFriendsFragment.newInstance(1))
                } else {
                    // A null title falls back to the people_you_may_know string, so a section of
                    // type 2 with no title opens suggested people under that default heading.
                    val sectionTitle = title ?: fragment.getString(R.string.people_you_may_know)
                    val suggested = ExploreSectionEntityFragment.newInstance(ExploreSectionEntityScope.SuggestedPeople(sectionTitle))
                    fragment.goToFragment(suggested)
                }
            }

            override fun onFriendClicked(index: Int, friend: Friend) {
                view?.clearFocus()
                // Only entries flagged isUser open a profile by id; taps on other entries are
                // ignored.
                if (friend.isUser) {
                    fragment.startActivity(ProfileActivity.Companion.createIntentById(fragment.requireContext(), friend.id))
                }
            }

            override fun onPersonAction(index: Int, friend: Friend, action: PersonAction) {
                when(action) {
                    // Follow runs at once, with no confirmation dialog and no toast on success.
                    PersonAction.FOLLOW -> fragment.observeWithLoading(
                        viewModel.observeFriend2(friend.id),
                        onSuccess = null,
                    )
                    // Unfollow runs only from the dialog's confirm callback; cancelling the dialog
                    // sends nothing.
                    PersonAction.UNFOLLOW -> DialogFactory.showUserConfirmDialog(
                        fragment.requireContext(),
                        friend
                    ) {
                        fragment.observeWithLoading(
                            viewModel.userRepository.unfollowUser(friend.id),
                            onSuccess = {
                                FriendToaster.showFriendStatus(fragment.requireContext(), friend)
                            },
                        )
                    }
                    PersonAction.INVITE -> {
                        // Without a contact view model the invite action is silently ignored.
                        if (model != null) {
                            fragment.pickContactData(model, friend) { contactData ->
                                with(fragment) {
                                    // Runs inside with(fragment) so
                                    // inviteContactCollectLatestWhenCreated, which needs the
                                    // fragment as its receiver, can collect the invite result.
                                    model.inviteContact(
                                        contactData,
                                        InviteAnalyticsEvent.InviteSource.DISCOVER_PEOPLE,
                                    ).inviteContactCollectLatestWhenCreated()
                                }
                            }
                        }
                    }

                    // A friend request needs both id and key; if the key is null no request is
                    // sent and a generic fragment error is shown.
                    PersonAction.ADD_FRIEND ->
                        friend.key?.let { key ->
                            fragment.observeWithLoading(
                                viewModel.observeFriendRequest(friend.id, key),
                                onSuccess = {
                                    FriendToaster.showFriendAlert(
                                        fragment.requireContext(),
                                        friend,
                                    )
                                },
                            )
                        } ?: fragment.showFragmentError()

                    // Accepting calls viewModel.observeBlock with the id and key and shows a
                    // notice toast on success; a null key falls through to the fragment error.
                    PersonAction.ACCEPT_FRIEND -> friend.key?.let { key ->
                            fragment.observeWithLoading(
                                viewModel.observeBlock(friend.id, key),
                                onSuccess = {
                                    FriendToaster.showFriendNotice(
                                        fragment.requireContext(),
                                        friend,
                                    )
                                },
                            )
                        } ?: fragment.showFragmentError()

                    // The key is checked before the dialog opens, so a missing key shows the error
                    // right away and no removal dialog appears.
                    PersonAction.UNFRIEND ->
                        friend.key?.let { key ->
                            DialogFactory.showRemoveFriendDialog(
                                fragment.requireContext(),
                                friend,
                            ) {
                                fragment.observeWithLoading(
                                    viewModel.observeUnfriend(friend.id, key),
                                    onSuccess = {
                                        FriendToaster.showFriendError(
                                            fragment.requireContext(),
                                            friend,
                                        )
                                    },
                                )
                            }
                        } ?: fragment.showFragmentError()

                    // Unlike unfollow, this dialog is given only the display name. The key is
                    // checked after confirmation, so with a null key the user confirms first and
                    // then sees the error.
                    PersonAction.CANCEL_REQUEST -> DialogFactory.showUserConfirmDialog(
                        fragment.requireContext(),
                        friend.displayName,
                    ) {
                        friend.key?.let { key ->
                            fragment.observeWithLoading(
                                viewModel.friendActionRepository.cancelFriendRequest(friend.id, key),
                                onSuccess = { FriendToaster.showGenericNotice(fragment.requireContext()) }
                            )
                        } ?: fragment.showFragmentError()
                    }

                    PersonAction.MORE_OPTIONS -> {
                        // The friend is wrapped in a FriendItem with fixed positional values
                        // because the sheet's SuggestedUserScope takes an item, not a bare Friend.
                        val friendItem = FriendItem(friend, false, false, true, false, null, null, -1)
                        val sheet = ProfileFriendOptionsBottomSheet.newInstance(
                            UserOptionsScope.SuggestedUserScope(
                                friendItem, null
                            ),
                            ""
                        )
                        // Shown with childFragmentManager so the choice reaches the result
                        // listener set up in init; using another manager would leave that listener
                        // unused.
                        fragment.showSheetFromFragment(sheet, fragment.childFragmentManager)
                    }
                    else -> {

                    }
                }
            }

            override fun onItemUpdated(position: Int, item: Any) {
            }
        }
    }

    /**
     * In create's implementation, type 3 opens the friends list and any other value opens
     * suggested people.
     */
    fun onSectionClicked(type: Int, title: String?)
    fun onFriendClicked(index: Int, friend: Friend)
    /**
     * The action picks which request runs; in create's implementation, actions not matched by its
     * when block do nothing.
     */
    fun onPersonAction(index: Int, friend: Friend, action: PersonAction)
}
