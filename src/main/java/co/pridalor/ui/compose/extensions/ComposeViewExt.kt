/*
 * Sets a ComposeView's content wrapped in IRLTheme, so the given composable is drawn with the app
 * theme.
 */
package co.pridalor.ui.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import co.pridalor.ui.compose.theme.IRLTheme

fun ComposeView.setContentWithTheme(content: @Composable () -> Unit) {
    setContent {
        IRLTheme {
            content()
        }
    }
}
