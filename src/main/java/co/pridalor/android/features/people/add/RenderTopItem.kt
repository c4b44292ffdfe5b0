/*
 * Renders the invite-by-link button across the full width with large horizontal padding, showing
 * state.shareLink.
 */
package co.pridalor.android.features.people.add

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

internal class RenderTopItem(
    private val state: AddPeopleViewState,
    private val onShareLinkClick: (context: String) -> Unit,
) {
    @Composable
    fun renderTopItem(scope: LazyItemScope) {
        // The callback is forwarded without a wrapper, so the String the button supplies reaches
        // onShareLinkClick unchanged.
        showInviteByLinkButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.large),
            shareLink = state.shareLink,
            onShareLinkClick = onShareLinkClick,
        )
    }
}
