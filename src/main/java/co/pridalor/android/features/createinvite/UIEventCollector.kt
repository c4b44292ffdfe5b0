/*
 * Turns one-off Actions from the view model into fragment work: sheets, dialogs, navigation,
 * loading and error display, clipboard copies, and calls back into the fragment. An action that
 * arrives while the fragment is hidden is dropped rather than kept. The user-options,
 * content-input and timezone sheets use the child fragment manager, while the friend picker uses
 * the activity's manager. Actions without a branch fall to the empty else case.
 */
package co.pridalor.android.features.createinvite

import android.content.ClipData
import app.invite.dialog.SelectFriendsBottomDialog
import app.ui.common2.goToFragment
import app.ui.common2.showSheetFromFragment
import app.ui.common2.showDialogFromFragment
import app.ui.common2.showSheet
import app.ui.setTextKeepCursor
import co.pridalor.android.R
import co.pridalor.android.explore.domain.entities.TopicsSources
import co.pridalor.android.explore.topics.TopicsFragment
import co.pridalor.android.features.createinvite.datetime.timezone.SelectTimezoneFragment
import co.pridalor.android.features.createinvite.location.SearchLocationFragment
import co.pridalor.android.features.home.HomeFragment
import co.pridalor.android.features.profile.ProfileFriendOptionsBottomSheet
import co.pridalor.android.fragments.ImageViewDetailsFragment
import co.pridalor.android.fragments.invite.tools.ContentInputBottomSheet
import com.pridalor.ui.extentions.copyClipWithAnimation
import com.pridalor.ui.extentions.openInMaps
import com.pridalor.ui.extentions.openWebPageFragment
import kotlinx.coroutines.flow.FlowCollector
import app.ui.showFragmentError
import app.ui.showFragmentToast

class UIEventCollector(private val fragment: InviteFragment) :
    FlowCollector<EventViewModel.Action> {
    override suspend fun emit(action: EventViewModel.Action) {
        if (!fragment.isHidden) {
            when (action) {
                is EventViewModel.Action.ShowUserOptionsSheet -> {
                    fragment.showSheetFromFragment(
                        ProfileFriendOptionsBottomSheet.newInstance(action.scope, action.displayName),
                        fragment.childFragmentManager
                    )
                }
                is EventViewModel.Action.OnSelectedAttendee ->
                    fragment.getFriendsViewModelOf().setSelectedAttendees(action.groupIds, action.userIds)
                is EventViewModel.Action.ShowError -> {
                    // Loading is hidden first, so the error never appears under a still-visible
                    // loading view.
                    fragment.hideLoading()
                    fragment.showFragmentError(action.throwable)
                }
                is EventViewModel.Action.ShowLoading -> {
                    // True shows the loading view and false hides it, so a ShowLoading(true) stays
                    // until a false or a ShowError arrives.
                    if (action.enable) fragment.showLoadingView()
                    else fragment.hideLoading()
                }
                is EventViewModel.Action.OpenPermissionSetting -> {
                    // The whole action is handed over, not just its fields.
                    fragment.onPermissionsRequested(action)
                }
                is EventViewModel.Action.OpenInputContentScreen -> {
                    fragment.showSheetFromFragment(
                        ContentInputBottomSheet.newInstance(action.type, action.currentValue),
                        fragment.childFragmentManager
                    )
                }
                is EventViewModel.Action.OpenLocation -> {
                    fragment.onLocationMapRequested(action.eventLocation, action.canEdit)
                }
                is EventViewModel.Action.SelectEventDate -> {
                    fragment.onDateSheetRequested(action.currentDate, action.eventRecurring)
                }
                is EventViewModel.Action.OpenLink -> {
                    fragment.openWebPageFragment(action.link, action.title)
                }
                is EventViewModel.Action.OpenAddressName -> {
                    fragment.openInMaps(action.name)
                }
                is EventViewModel.Action.ViewImage -> {
                    fragment.goToFragment(
                        ImageViewDetailsFragment.newInstance(action.image, false)
                    )
                }
                is EventViewModel.Action.InviteMoreUser -> {
                    // The picker is shown on the activity's fragment manager under a fixed tag,
                    // and when the fragment has no activity the manager passed is null.
                    SelectFriendsBottomDialog.factory.newInstance(
                        action.eventId,
                        action.eventKey
                    )
                        .let { fragment.showSheet(it, fragment.activity?.supportFragmentManager, "SelectFriendsBottomDialogFragment") }
                }
                is EventViewModel.Action.OpenSuggestedImages -> {
                    fragment.openSuggestedImages(action.images)
                }
                is EventViewModel.Action.OpenPublicEvent -> {
                    fragment.onOpenInviteRequested(action.parentId)
                }
                is EventViewModel.Action.CopyToClipboard -> {
                    // The clip is labelled with the title, holds the link as plain text, and is
                    // passed on together with the raw animation resource.
                    ClipData.newPlainText(action.title, action.link)
                        .let { fragment.copyClipWithAnimation(it, R.raw.linked_copied_animation) }
                }
                EventViewModel.Action.OpenSearchLocation -> {
                    fragment.goToFragment(SearchLocationFragment.newInstance())
                }
                is EventViewModel.Action.SearchTimezone -> {
                    // Only the timezone's id is passed to the picker.
                    fragment.showDialogFromFragment(
                        SelectTimezoneFragment.newInstance(action.timezone.id),
                        fragment.childFragmentManager
                    )
                }
                is EventViewModel.Action.OpenScope -> {
                    fragment.onScopeRequested(action.privacyStatus)
                }
                is EventViewModel.Action.OpenTags -> {
                    // The topics screen receives the event id, the EVENT source and the topics
                    // already selected.
                    TopicsFragment.newInstance(action.eventId, TopicsSources.EVENT, action.selectedTopics)
                        .apply {
                            fragment.goToFragment(this)
                        }
                }
                EventViewModel.Action.OnBackPressed -> {
                    // Asks HomeFragment to refresh, and nothing else happens in this fragment.
                    HomeFragment.requestRefresh(true)
                }
                EventViewModel.Action.OnCancel -> {
                    // With the forced flag cleared, renderState falls back to the state's own
                    // detail-toolbar flag.
                    fragment.getInviteOptionOf().setToolbarForced(false)
                }
                EventViewModel.Action.OnBack -> {
                    // Re-fetches the friend list through the friends view model.
                    fragment
                        .getFriendsViewModelOf()
                        .fetchFriends()
                }
                // This branch and the next two each call one fragment request method and pass no
                // data.
                EventViewModel.Action.OnPublish -> {
                    fragment.onDiscardRequested()
                }
                EventViewModel.Action.OnShare -> {
                    fragment.onDeleteInviteRequested()
                }
                EventViewModel.Action.OnEdit -> {
                    fragment.onDeleteConfirmRequested()
                }
                EventViewModel.Action.OnSave -> {
                    // Finishes the hosting activity, and does nothing when the fragment is
                    // detached and activity is null.
                    fragment.activity?.finish()
                }
                EventViewModel.Action.OnDraft -> {
                    // The ToggleHandler later sends ConfirmUpdateAllRecurringEvent with the
                    // Boolean the fragment gives it.
                    fragment.onUpdateAllRequested(ToggleHandler(fragment))
                }
                EventViewModel.Action.OnDiscard -> {
                    // The SimpleEventHandler sends Confirm when the fragment invokes it.
                    fragment.onConfirmUpdateRequested(SimpleEventHandler(fragment))
                }
                EventViewModel.Action.OnNext -> {
                    // When a title watcher exists, it is removed before the text is cleared so the
                    // clearing does not reach it, and then onTitleRefresh runs. Without a watcher
                    // the title is left as it is.
                    fragment.getTitleWatcherOf()?.let {
                        fragment.getBindingOf().titleEditText.removeTextChangedListener(it)
                        fragment.getBindingOf().titleEditText.setTextKeepCursor("")
                        fragment.onTitleRefresh()
                    }
                    // Focus moves to the title field whether or not a watcher was found.
                    fragment.getBindingOf().titleEditText.requestFocus()
                }
                EventViewModel.Action.ShowMissingRequiredValue -> {
                    fragment.showFragmentToast(fragment.getString(R.string.event_missing_require_value_message))
                }
                EventViewModel.Action.OnClose -> {
                    fragment.showInviteScope(isDraft = true)
                }
                else -> {}
            }
        }
    }
}
