/*
 * Composable lambda run inside an AnimatedVisibilityScope that fills the row's width and places a
 * single spinner in the middle.
 */
package co.pridalor.android.features.group.nordanex

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

// Centered loading indicator shown inside an AnimatedVisibility block
internal val NordaNexDiscoverContentLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // The spinner's top and bottom spacing comes from AppTheme.dimens.verticalPadding, so
        // theme dimensions set its height in the row.
        CircularProgressIndicator(
            modifier = Modifier.padding(vertical = AppTheme.dimens.verticalPadding)
        )
    }
}
