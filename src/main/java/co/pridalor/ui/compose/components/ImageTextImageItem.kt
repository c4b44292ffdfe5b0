/*
 * Draws one list row: optional leading content, single-line text filling the remaining width,
 * optional trailing content, and a divider below. The Column stacks the clickable Row over the
 * divider, so the divider is outside the tap area.
 */
package co.pridalor.ui.compose.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.theme.IRLColors
import app.theme.AppTheme
import app.theme.bodyRegular

@Composable
fun ImageTextImageItem(
    text: String,
    color: Color = IRLColors.instance.Comet,
    style: TextStyle = AppTheme.typography.bodyRegular,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    onItemClick: () -> Unit = {},
) {
    Column {
        // Clickable comes before padding, so the horizontal padding is part of the tap target.
        Row(
            modifier = Modifier
                .clickable { onItemClick() }
                .padding(horizontal = AppTheme.dimens.horizontalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            leadingContent?.let { it() }
            // weight(1f) gives the text only the width left after the leading and trailing
            // content, so long text ends in an ellipsis instead of pushing them out.
            Text(
                text = text,
                modifier = Modifier
                    .padding(vertical = AppTheme.dimens.spacing)
                    .padding(start = AppTheme.dimens.spacing, end = AppTheme.dimens.horizontalPadding)
                    .weight(1f),
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style
            )
            // Visibility tracks whether trailingContent is non-null, so adding it on a later
            // recomposition animates it in.
            AnimatedVisibility(
                visible = (trailingContent != null),
            ) {
                trailingContent?.let { it() }
            }
        }
        IRLDivider(
            modifier = Modifier.padding(horizontal = AppTheme.dimens.horizontalPadding),
            color = IRLColors.instance.Divider,
            thickness = 1.dp
        )
    }
}
