/*
 * Shows a friend's display name on a single line in body-medium text, colored with the error color
 * of the given IRLColor and cut off with an ellipsis when it is too long.
 */
package co.pridalor.ui.compose.components

import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import co.pridalor.ui.compose.theme.IRLColor
import com.pridalor.core.model.user.Friend
import app.theme.AppTheme
import app.theme.bodyMedium

@Composable
fun PersonName(
    modifier: Modifier = Modifier,
    color: IRLColor,
    person: Friend
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = androidx.compose.ui.Alignment.Top,
    ) {
        val text = person.displayName

        // weight(1f, fill = false) lets the text shrink to the row's width so the ellipsis can
        // apply, without stretching a short name to fill the row.
        Text(
            modifier = Modifier.weight(1f, fill = false),
            text = text,
            color = color.error,
            style = AppTheme.typography.bodyMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
