/*
 * Applies one EventUiState to the fragment's views: app bar, toolbar and menu, header image,
 * titles, creator avatar, actions, status, suggestions, main list, media and banner. Nothing is
 * drawn while the fragment is hidden. A forced-toolbar option overrides the state's toolbar flag.
 * A pending location-update option is used up here, which triggers onLocationUpdated once.
 */
package co.pridalor.android.features.createinvite

import app.avatar2.bindTextSizeToScroll
import app.avatar2.loadUserAvatar
import app.avatar2.setAppBarState
import app.avatar2.setScrollFlags
import app.ui.setTextKeepCursor
import app.event.ui.EventUiState
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.ui.activity.BaseActivity
import com.pridalor.ui.databinding.setVisibleOrGone
import com.pridalor.ui.extentions.show
import com.pridalor.ui.extentions.visible
import com.google.android.material.appbar.AppBarLayout

internal suspend fun InviteFragment.renderState(state: EventUiState) {
    val binding = getBindingOf()
    // Returns before touching any view, so a hidden fragment keeps its last rendered look.
    if (isHidden) {
        return
    }

    binding.appBar.setAppBarState(state.appBarState)
    onMenuResChanged(state.menuResId)
    // When forced, the toolbar and menu are shown whatever state.isShowDetailToolbar says, and the
    // scroll flags are left unchanged.
    if (getInviteOptionOf().isToolbarForced()) {
        binding.toolbar.show()
        setHasOptionsMenu(true)
        (activity as? BaseActivity)?.setSupportActionBar(binding.toolbar)
    } else {
        binding.toolbar.setVisibleOrGone(state.isShowDetailToolbar)
        setHasOptionsMenu(state.isShowDetailToolbar)
        if (state.isShowDetailToolbar) {
            (activity as? BaseActivity)?.setSupportActionBar(binding.toolbar)
            // Exit-until-collapsed keeps the detail toolbar on screen once the bar collapses. With
            // only SCROLL below, the whole bar scrolls away.
            binding.collapsingToolbar.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED)
        } else {
            binding.collapsingToolbar.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL)
        }
    }
    // Rebuilds the menu after the menu resource and hasOptionsMenu changes above.
    invalidateMenu()
    binding.inviteActionView.apply {
        inviteImage.setVisibleOrGone(state.isShowImage)
        inviteImage.setContent {
            ToolbarImageRenderer(state = state)
        }
        viewImageButton.setVisibleOrGone(state.isShowImage)
        viewImageButton.text = requireContext().getString(state.imageButtonText)
    }
    binding.expandTitleTextView.bindTextSizeToScroll(binding.appBar)
    binding.expandTitleTextView.setVisibleOrGone(state.isShowExpandTitle)
    binding.expandTitleTextView.text = state.title
    binding.toolbarImageSpace.setVisibleOrGone(state.isShowAppBarBottomSpace)
    binding.titleView.setVisibleOrGone(state.isShowEditTitleView)
    binding.creatorAvatar.loadUserAvatar(state.creator)
    // An invalid title is not pushed into the edit field, and setTextKeepCursor keeps the caret in
    // place.
    if (state.title.isValidCharSequence()) {
        binding.titleEditText.setTextKeepCursor(state.title)
    }
    binding.bottomActionView.setVisibleOrGone(state.isShowBottomAction)
    binding.mainActionButton.setVisibleOrGone(state.isShowMainAction)
    binding.mainActionButton.text = requireContext().getString(state.mainAction)
    binding.mainActionButton.isEnabled = state.isEnableMainAction
    binding.eventActionLayout.setVisibleOrGone(state.isShowEventActionView)
    // Runs on every render in which the flag is true, not only when it first turns on.
    if (state.isShowEventActionView) showActionFragment()
    binding.goToChatButton.setVisibleOrGone(state.isShowGoToChat)
    binding.eventStatusAction.setVisibleOrGone(state.isShowPlanStatus)
    binding.eventStatusAction.setStatus(state.planStatus)
    binding.suggestionEventsLayout.setVisibleOrGone(state.isShowSuggestionEvents)
    // Suggestions are passed on only when they are shown and suggestedData is non-null.
    if (state.isShowSuggestionEvents) state.suggestedData?.let {
        onSuggestionsLoaded(it)
    }
    binding.mainRecyclerView.setVisibleOrGone(state.isShowMainContent)
    onMediaStateChanged(state)
    // The flag is cleared before onLocationUpdated runs, so only one render applies the location
    // per pending request.
    if (getInviteOptionOf().hasPendingLocationUpdate()) {
        getInviteOptionOf().setPendingLocationUpdate(false)
        onLocationUpdated(state.eventLocation)
    }
    binding.infoBanner.visible(state.isShowBanner)
}
