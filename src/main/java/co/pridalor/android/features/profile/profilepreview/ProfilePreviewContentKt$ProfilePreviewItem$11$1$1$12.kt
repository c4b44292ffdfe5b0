/*
 * Lazy-list item content showing the ban-user action tile with the remove-user icon. It uses the
 * semantic warning colour for both its warning and danger colours, calls onBan directly on tap,
 * and ignores the item scope.
 */
package co.pridalor.android.features.profile.profilepreview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import co.pridalor.android.R
import co.pridalor.ui.compose.theme.IRLColors

internal class `ProfilePreviewContentKt$ProfilePreviewItem$11$1$1$12`(
    private val onBan: () -> Unit,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        actionTile(
            textResId = R.string.ban_user,
            painterResId = R.drawable.ic_remove_user,
            warningColor = IRLColors.semantic.warning,
            danger = IRLColors.semantic.warning,
            onClick = onBan,
        )
    }
}
