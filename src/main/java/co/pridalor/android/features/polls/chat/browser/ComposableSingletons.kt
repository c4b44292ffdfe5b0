/*
 * Holds the composable content for the poll browser's loading state. It is written as an
 * AnimatedVisibilityScope extension so it can be passed as the body of an AnimatedVisibility
 * block.
 */
package co.pridalor.android.features.polls.chat.browser

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme

// Progress indicator row shown while the poll browser is loading.
internal val pollBrowserLoadingContent: @Composable AnimatedVisibilityScope.() -> Unit = {
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.b(),
    verticalAlignment = Alignment.l(),
  ) {
    // The spinner's vertical padding comes from the theme dimensions, and the row around it spans
    // the full width.
    CircularProgressIndicator(modifier = Modifier.padding(vertical = AppTheme.dimensions.loadingIndicatorPadding))
  }
}
