/*
 * Builds the header row for a replies count in Compose: a small-text label followed by a thin
 * divider in one vertically centred Row. A count of zero shows a fixed thread-start string. Any
 * other count shows the plural replies string, filled with the formatted count.
 */
package co.pridalor.android.view_objects.viewholder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.chat.formatCount
import app.theme.AppTheme
import app.theme.bodySmall
import co.pridalor.android.R
import co.pridalor.ui.compose.theme.IRLColors

@Composable
fun TotalRepliesHeaderView(
    count: Int
) {
    val resources = LocalContext.current.resources
    // Zero does not go through the plural lookup; it gets its own string resource.
    val text = if (count == 0) {
        resources.getString(R.string.thread_start)
    } else {
        val formattedCount = count.formatCount()
        // The raw count picks the plural form and the formatted text only fills the placeholder.
        // For example, a count of 1 picks the singular form however formatCount renders it.
        resources.getQuantityString(R.plurals.replies, count, formattedCount)
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
    ) {
        Text(
            text = text,
            color = IRLColors.comet.text,
            style = AppTheme.typography.bodySmall,
            modifier = Modifier.padding(
                start = AppTheme.dimens.horizontalPadding,
                end = AppTheme.dimens.horizontalPadding,
                top = AppTheme.dimens.verticalPadding
            )
        )
        // The divider's padding repeats the text's top padding, so both sit the same distance
        // below the Row's top.
        Divider(
            modifier = Modifier.padding(top = AppTheme.dimens.verticalPadding),
            thickness = 0.5.dp,
        )
    }
}
