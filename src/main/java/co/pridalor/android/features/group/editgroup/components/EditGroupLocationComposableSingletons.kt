/*
 * Provides one 24 dp location icon as a lambda with no parameters, ready to be passed to any slot
 * that takes plain composable content.
 */
package co.pridalor.android.features.group.editgroup.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.ui.compose.theme.IRLColors

object EditGroupLocationComposableSingletons {
    /**
     * The tint replaces the drawable's own colours with the lapis surface colour, and the null
     * description makes accessibility services skip the icon.
     */
    val locationIconSlot: @Composable () -> Unit = {
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(R.drawable.ic_location),
            colorFilter = ColorFilter.tint(IRLColors.lapis.surface),
            contentDescription = null,
        )
    }
}
