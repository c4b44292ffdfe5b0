/*
 * Shows a one-row notice with a tinted background: an info icon, a message taken from a string
 * resource and optional caller content after it. The icon and message use the error color from the
 * local color set. The message takes all the width left over by the other items.
 */
package co.pridalor.ui.compose.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import co.pridalor.ui.compose.theme.IRLColors
import app.theme.AppTheme
import app.theme.footnote
import resources.R

@Composable
fun SimpleInfoBanner(
    modifier: Modifier = Modifier,
    cornerRadius: Int = 0,
    @StringRes messageRes: Int = R.string.info_banner_message,
    content: (@Composable () -> Unit)? = null
) {
    // The Int overload of RoundedCornerShape reads cornerRadius as a percentage of the shape's
    // size, not as dp. The default of 0 gives square corners and 50 gives fully rounded ends.
    Row(
        modifier = modifier
            .background(
                color = IRLColors.current.LightAccent,
                shape = RoundedCornerShape(cornerRadius)
            )
            .padding(AppTheme.dimens.spacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Aligning the icon to the top keeps it beside the first line when the message wraps. The
        // null description leaves the icon unannounced by accessibility services.
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Top),
            tint = IRLColors.current.ScarletError
        )

        // The weight makes the message fill the remaining width and wrap, instead of pushing the
        // trailing content out of the row.
        Text(
            text = stringResource(messageRes),
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = AppTheme.dimens.spacingSmall),
            color = IRLColors.current.ScarletError,
            style = AppTheme.typography.footnote
        )

        // When content is null nothing is emitted, and the row holds only the icon and the
        // message.
        content?.invoke()
    }
}
