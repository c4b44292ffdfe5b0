/*
 * Shows the reply call-to-action in a full-width, elevated surface in the theme's surface color,
 * passing the response types through and calling onReply on click.
 */
package co.pridalor.android.features.prompts.chat.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pridalor.core.model.ResponseType
import app.theme.AppTheme

@Composable
fun PromptResponseButton(
    modifier: Modifier = Modifier,
    responseTypes: Set<ResponseType>,
    onReply: () -> Unit,
) {
    // The caller's modifier applies to the surface, so the whole bar is positioned from outside.
    Surface(
        modifier =
            modifier
                .fillMaxWidth(),
        color = AppTheme.colors.surface,
        elevation = 12.dp,
    ) {
        // Padding applies inside the surface, so the background reaches the edges while the
        // content is inset.
        PromptCallToAction(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AppTheme.dimens.horizontalPadding,
                        vertical = AppTheme.dimens.verticalPadding,
                    ),
            responseTypes = responseTypes,
            onClick = onReply,
        )
    }
}
