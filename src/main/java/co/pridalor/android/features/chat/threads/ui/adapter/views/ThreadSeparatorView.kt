/*
 * Draws a full-width horizontal divider between threads, as thick as the theme's border width and
 * filled with the comet background colour.
 */
package co.pridalor.android.features.chat.threads.ui.adapter.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import co.pridalor.ui.compose.theme.IRLColors

@Composable
fun ThreadSeparatorView() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppTheme.dimens.borderWidth)
            .background(IRLColors.comet.background)
    )
}
