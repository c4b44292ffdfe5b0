/*
 * Applies each non-null toolbar state from a flow to the invite screen's toolbar views, after
 * turning the accept button off and showing invites only while the invite option is disabled.
 * collectLatest stops handling a state once a newer one arrives, so the views end up matching the
 * latest emission. Null states leave the views as they were.
 */
package co.pridalor.android.features.createinvite

import androidx.core.content.ContextCompat
import app.ui.common.ToolbarUiState
import com.pridalor.ui.extentions.visible
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun InviteFragment.collectToolbarState(toolbarState: Flow<ToolbarUiState?>) {
    toolbarState.collectLatest { it ->
        if (it != null) {
            val updatedToolbarUiState = it.copy(
                showAcceptButton = false,
                invitesVisible = !inviteOption.isEnabled(),
            )

            if (updatedToolbarUiState != null) {
                binding.toolbar.overflowIcon =
                    ContextCompat.getDrawable(requireContext(), updatedToolbarUiState.overflowIcon)
                binding.toolbar.navigationIcon =
                    ContextCompat.getDrawable(requireContext(), updatedToolbarUiState.navigationIcon)
                binding.toolbarTitleLayout.visible = updatedToolbarUiState.showMainContent
                binding.toolbarTitleLayout.bind(updatedToolbarUiState)
                // The plain title shows only when neither main content nor an image is shown; with
                // showMainContent=false and showImage=true, both title views are hidden.
                val showSimpleToolbar =
                    !updatedToolbarUiState.showMainContent && !updatedToolbarUiState.showImage
                binding.simpleTitleToolbar.visible = showSimpleToolbar
                binding.simpleTitleToolbar.text = requireContext().getString(updatedToolbarUiState.simpleToolbarTitle)
            }
        }
    }
}
