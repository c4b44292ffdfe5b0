/*
 * Shows the group's location row with a location pin, or a prompt to add one when no location is
 * set. It passes the choice of text and colour to ImageTextImageItem, which reports taps through
 * onItemClicked.
 */
package co.pridalor.android.features.group.editgroup.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import co.pridalor.android.R
import co.pridalor.ui.compose.components.ImageTextImageItem
import co.pridalor.ui.compose.theme.IRLColors

@Composable
fun EditGroupLocation(
    modifier: Modifier = Modifier,
    location: String?,
    onItemClicked: () -> Unit
) {
    Row(
        modifier = modifier
    ) {
        // A null location swaps in the add-location prompt and the capri colour; any non-null
        // value is shown as given in the comet colour.
        ImageTextImageItem(
            text = location ?: stringResource(R.string.add_location),
            color = if (location != null) {
                IRLColors.comet.primary
            } else {
                IRLColors.capri.primary
            },
            leadingContent = {
                Icon(
                    imageVector = Icons.Default.LocationOn,
                    contentDescription = null
                )
            },
            onItemClick = onItemClicked
        )
    }
}
