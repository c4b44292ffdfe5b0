/*
 * Lazy-list item content with a single action tile that shows the report-profile label and report
 * icon and calls onReport when tapped; the item scope is ignored.
 */
package co.pridalor.android.features.profile.profilepreview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import co.pridalor.android.R

internal class `ProfilePreviewContentKt$ProfilePreviewItem$11$1$1$10`(
    private val onReport: () -> Unit,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        actionTile(
            textResId = R.string.report_profile,
            painterResId = R.drawable.ic_profile_report,
            onClick = onReport,
        )
    }
}
