/*
 * Draws one ReportItem as a full-width row inside IRLTheme, with the item's content text and a
 * radio button. The holder stores no selection of its own. The button shows whatever isSelected
 * the bound item carries, and tapping it only passes that same item to listener.
 */
package co.pridalor.android.features.report

import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.material.Text
import app.report.ReportItem
import app.theme.AppTheme
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.components.IRLRadioButton
import co.pridalor.ui.compose.theme.IRLTheme

class ReportItemViewHolder(
    composeView: ComposeView,
    val listener: (ReportItem) -> Unit
) : ComposeViewHolder<ReportItem>(composeView) {
    companion object {
        fun create(
            parent: ViewGroup,
            listener: (ReportItem) -> Unit
        ): ReportItemViewHolder {
            // Each holder gets a new ComposeView on the parent's context. The view is not added to
            // parent here.
            return ReportItemViewHolder(ComposeView(parent.context), listener)
        }
    }

    @Composable
    override fun ViewHolder(input: ReportItem) {
        IRLTheme {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppTheme.dimens.verticalPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = input.content)
                // Only the radio button reacts to taps, not the whole row. The click hands back
                // the exact item that was drawn, so any change to the selection must come from the
                // listener's side.
                IRLRadioButton(
                    selected = input.isSelected,
                    onClick = { listener(input) }
                )
            }
        }
    }

}
