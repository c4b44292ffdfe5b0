/*
 * Holds one shared composable lambda that draws a clear icon with a localized remove description,
 * so every remove action can reuse the same instance.
 */
package co.pridalor.android.features.polls.create.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.pridalor.android.R

internal object ComposableSingletons {
  object TextFieldsKt {
    val removeIconContent: @Composable () -> Unit = {
      Icon(
        imageVector = Icons.Filled.Clear,
        contentDescription = stringResource(R.string.cd_remove)
      )
    }
  }
}
