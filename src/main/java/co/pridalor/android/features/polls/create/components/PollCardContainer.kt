/*
 * Wraps content in a surface that uses the theme surface color and zero elevation, so cards sit
 * flat with no shadow.
 */
package co.pridalor.android.features.polls.create.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun PollCardContainer(
  modifier: Modifier = Modifier,
  content: @Composable () -> Unit
) {
  Surface(
    modifier = modifier,
    color = AppTheme.colors.surface,
    elevation = 0.dp,
    content = content
  )
}
