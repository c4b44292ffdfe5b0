/*
 * Lays out a section header row with a title that takes the leftover width and, at the end, a
 * chevron button. The button animates in and out with the visible flag and calls onClickViewAll
 * when pressed. Padding values come from the app theme's dimensions.
 */
package co.pridalor.ui.compose.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.bigHeadlineSemiBold
import resources.R

@Composable
fun Header(
    modifier: Modifier = Modifier,
    title: String,
    visible: Boolean = false,
    onClickViewAll: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width the button does not use, so a long title wraps
        // instead of pushing the button out of the row.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = AppTheme.dimens.start,
                    top = AppTheme.dimens.top,
                    bottom = AppTheme.dimens.bottom
                ),
            style = AppTheme.typography.bigHeadlineSemiBold
        )
        // The button starts hidden, since visible defaults to false. On entry it fades in while
        // sliding from one full width to the right, because initialOffsetX returns its own width;
        // on exit it slides back out to the right and fades. Its top padding reuses the bottom
        // dimension.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.padding(
                top = AppTheme.dimens.bottom
            ),
            enter = fadeIn() + slideInHorizontally(
                initialOffsetX = { it }
            ),
            exit = slideOutHorizontally(
                targetOffsetX = { it }) + fadeOut()
        ) {
            // Each press calls onClickViewAll directly; the button has no text label, only the
            // icon.
            Button(
                onClick = onClickViewAll,
            ) {
                // The icon is fixed at 24.dp, and its content description is what accessibility
                // services read for the button.
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = "View asset",
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}
