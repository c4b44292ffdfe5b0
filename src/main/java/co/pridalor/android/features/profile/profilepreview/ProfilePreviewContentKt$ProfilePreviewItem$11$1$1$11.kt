/*
 * Lazy-list item content for the block toggle: one action tile that reads unblock when blocked is
 * true and block user otherwise, drawn with the block icon and the semantic warning colour.
 */
package co.pridalor.android.features.profile.profilepreview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import co.pridalor.android.R
import co.pridalor.ui.compose.theme.IRLColors

internal class `ProfilePreviewContentKt$ProfilePreviewItem$11$1$1$11`(
    private val blocked: Boolean,
    private val onToggle: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        actionTile(
            textResId = if (blocked) R.string.unblock else R.string.block_user,
            painterResId = R.drawable.ic_block,
            warningColor = IRLColors.semantic.warning,
            danger = IRLColors.semantic.warning,
            onClick = remember(onToggle, blocked) {
                // Remembered under the onToggle and blocked pair, so a tap always sends the
                // current flag, for example true while the tile reads unblock.
                `ProfilePreviewContentKt$ProfilePreviewItem$11$1$1$11$1$1`(onToggle, blocked)
            },
        )
    }
}
