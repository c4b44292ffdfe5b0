/*
 * Shows how many more replies a thread has, using a plural string resource and the same start
 * margin that chat uses for current-user content.
 */
package co.pridalor.android.features.chat.threads.ui.adapter.views

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import app.chat.formatCount
import app.theme.AppTheme
import app.theme.bodyRegular
import co.pridalor.android.R
import co.pridalor.ui.compose.theme.IRLColors

@Composable
fun MoreRepliesHeaderView(
    count: Int
) {
    // The raw count chooses the plural form, while the formatted count is the text placed into the
    // string.
    val text = pluralStringResource(R.plurals.more_replies, count, count.formatCount())
    val startMargin = dimensionResource(R.dimen.chat_current_user_content_margin)
    Text(
        text = text,
        modifier = Modifier.padding(start = startMargin, top = AppTheme.dimens.headerTop),
        color = IRLColors.ocean.text,
        style = AppTheme.typography.bodyRegular
    )
}
