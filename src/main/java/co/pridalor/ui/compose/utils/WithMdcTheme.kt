/*
 * Extension functions that set the content of a ComposeView, either exactly as given or wrapped in
 * IRLTheme.
 */
package co.pridalor.ui.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import co.pridalor.ui.compose.theme.IRLTheme

fun ComposeView.withCustomThemedContent(themedContent: @Composable () -> Unit) {
    setContent {
        themedContent()
    }
}

/**
 * The same as above, except the content is placed inside IRLTheme.
 */
fun ComposeView.withMdcTheme(content: @Composable () -> Unit) {
    setContent {
        IRLTheme {
            content()
        }
    }
}
