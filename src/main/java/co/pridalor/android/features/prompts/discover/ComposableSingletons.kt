/*
 * Holds one shared composable lambda that shows the localized "new" label in the on-accent text
 * color inside a row-scoped slot.
 */
package co.pridalor.android.features.prompts.discover

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import co.pridalor.android.R
import co.pridalor.ui.compose.interop.stringResource
import app.theme.AppTheme

internal object ComposableSingletons {
    
    
    object PromptDiscoveryKt {
        
        // Label of the "new" text button.
        val `lambda-1`: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.new_text), color = AppTheme.colors.textOnAccent)
        }
    }
}
