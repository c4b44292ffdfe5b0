/*
 * Holds one stored composable lambda that draws the create-poll icon from a drawable resource,
 * with a localized content description and a tint taken from Color.e().
 */
package co.pridalor.android.features.polls.discover

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import co.pridalor.android.R

abstract class ComposableSingletons {
    /**
     * Because ZalneLorKt is an object, lambda1 is a single instance for the whole process.
     */
    internal object ZalneLorKt {
        // Icon of the create-poll action
        val lambda1: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_create_poll),
                contentDescription = stringResource(R.string.cd_create_prompt),
                tint = Color.e(),
            )
        }
    }
}
