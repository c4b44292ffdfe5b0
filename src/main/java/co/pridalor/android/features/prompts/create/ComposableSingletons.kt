/*
 * Defines two fixed composable lambdas, each drawing one full-width text label inside a lazy list
 * item: one for the prompt description and one for the response type. Both are built once in the
 * object's initializer, so every caller reuses the same two instances.
 */
package co.pridalor.android.features.prompts.create

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import co.pridalor.android.R
import co.pridalor.ui.compose.theme.IRLColors
import app.theme.AppTheme
import theme.secondaryLabel

internal object `ComposableSingletons$PromptCreateKt` {
    /**
     * Both properties are assigned exactly once in init below and never change afterwards.
     */
    val `lambda-1`: @Composable LazyItemScope.() -> Unit
    val `lambda-2`: @Composable LazyItemScope.() -> Unit
    init {
        `lambda-1` = {
            Text(
                text = stringResource(R.string.prompt_description),
                modifier = Modifier.fillMaxWidth(),
                color = IRLColors.colors.promptCreateLabelColor,
                style = AppTheme.typography.label
            )
        }
        // Differs from lambda-1 in its text, its primary color and its secondaryLabel style.
        `lambda-2` = {
            Text(
                text = stringResource(R.string.response_type_label),
                modifier = Modifier.fillMaxWidth(),
                color = IRLColors.colors.primary,
                style = AppTheme.typography.secondaryLabel
            )
        }
    }
}
