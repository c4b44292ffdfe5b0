/*
 * Keeps one shared composable lambda that draws nothing.
 */
package co.pridalor.android.features.polls.chat.components

import androidx.compose.runtime.Composable

internal object PollSingletons {
    internal val `lambda-1`: @Composable () -> Unit = {}
}
