package co.pridalor.android.features.friends.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.pridalor.android.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

/**
 * The description gives screen readers a label for this icon, which has no text of its own.
 */
internal val RemoveIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = stringResource(R.string.remove)
    )
}
