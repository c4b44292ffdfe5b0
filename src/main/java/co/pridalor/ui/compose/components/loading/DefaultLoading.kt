/*
 * Shows an indeterminate circular progress spinner centered inside a Box whose size and placement
 * come from the caller's modifier.
 */
package co.pridalor.ui.compose.components.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun DefaultLoading(modifier: Modifier) {
    Box(
        modifier = modifier
    ) { CircularProgressIndicator(modifier = Modifier.align(Alignment.Center)) }
}
