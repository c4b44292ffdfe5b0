/*
 * Draws a full-width tappable row with a count-based prompt on the left and a forward arrow on the
 * right, and calls the listener when the row is tapped. The prompt comes from getSeeMoreText,
 * which picks its wording from the item's type and shares the arrow's primary text color.
 */
package co.pridalor.android.features.friends.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.theme.AppTheme
import app.theme.textColorPrimary
import com.pridalor.core.model.items.SeeMoreItem

@Composable
fun SeeMore(
    modifier: Modifier = Modifier,
    seeMoreItem: SeeMoreItem,
    listener: () -> Unit
) {
    // Padding comes before clickable in the chain, so only the area inside the padding responds to
    // taps and shows the ripple.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.dimens.horizontalPadding,
                vertical = AppTheme.dimens.buttonPadding
            )
            .clickable { listener.invoke() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = getSeeMoreText(seeMoreItem),
            style = AppTheme.typography.caption
        )
        Icon(
            painter = painterResource(co.pridalor.android.R.drawable.ic_toolbar_forward),
            contentDescription = stringResource(co.pridalor.android.R.string.forward),
            tint = AppTheme.colors.textColorPrimary
        )
    }
}

// The count and the trailing label are drawn in the highlighted text color.
@Composable
private fun getSeeMoreText(item: SeeMoreItem): AnnotatedString {
    // The when is the return value, so it must cover every SeeMoreType; a new type needs its own
    // branch here.
    return when (item.type) {
        SeeMoreItem.SeeMoreType.FRIEND_REQUESTS -> buildAnnotatedString {
            append(stringResource(co.pridalor.android.R.string.you_have))
            withStyle(
                style = SpanStyle(
                    color = AppTheme.colors.textColorPrimary
                )
            ) {
                // The leading space separates this span from the unstyled prefix. With count 3 the
                // result reads as the you_have text, then " 3 ", then the more_friend_requests
                // text.
                append(" ${item.count} ${stringResource(co.pridalor.android.R.string.more_friend_requests)}")
            }
        }
    }
}
