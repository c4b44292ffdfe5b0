/*
 * Shows a group description row: a black info icon beside text that opens the description editor
 * when tapped. The description and an add-a-description placeholder string are handed to
 * TextWithPlaceHolder. Clicks are reported through onClickAddDescription.
 */
package co.pridalor.android.features.group.editgroup.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import co.pridalor.android.R
import co.pridalor.ui.compose.components.TextWithPlaceholder as TextWithPlaceHolder
import app.theme.AppTheme

@Composable
fun EditDescriptionItem(
    modifier: Modifier = Modifier,
    description: String,
    onClickAddDescription: () -> Unit
) {
    // Top alignment keeps the icon level with the first text line when the description wraps onto
    // up to four lines.
    Row(
        modifier = modifier.padding(horizontal = AppTheme.dimens.paddingM),
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = stringResource(id = R.string.description),
            modifier = Modifier.padding(
                vertical = AppTheme.dimens.paddingM
            ),
            tint = Color.Black
        )
        // Padding comes before clickable, so the tappable area is only the text's own bounds, not
        // the paddingM ring around it.
        TextWithPlaceHolder(
            text = description,
            placeholder = stringResource(id = R.string.add_a_description),
            modifier = Modifier
                .padding(
                    all = AppTheme.dimens.paddingM
                )
                .clickable(
                    onClick = { onClickAddDescription() }
                ),
            maxLines = 4,
            overflow = TextOverflow.Ellipsis
        )
    }
}
