/*
 * Keeps a single composable lambda on an object that draws a close icon, with the localized remove
 * text as its accessibility description.
 */
package co.pridalor.android.features.polls.chat.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.pridalor.android.R

internal object AddOptionBarSingletons {
    /**
     * As an object property, this is one lambda instance that every caller shares.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        val contentDescription = stringResource(R.string.cd_remove)
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = contentDescription,
        )
    }
}
