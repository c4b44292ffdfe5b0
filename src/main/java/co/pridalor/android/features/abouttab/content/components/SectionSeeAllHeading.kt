/*
 * Draws a one-row section heading with the title at the start, an optional formatted count beside
 * it, and an optional text button at the far end that calls onSeeAll. Passing null for count or
 * seeAllText drops that element from the row, while the title always shows.
 */
package co.pridalor.android.features.abouttab.content.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import co.pridalor.android.R
import app.chat.formatCount
import app.theme.AppTheme
import app.theme.heading1
import app.theme.bodyRegular
import co.pridalor.ui.compose.theme.IRLColors

/**
 * seeAllText defaults to the localized see_all string, read during composition because
 * stringResource is composable; a caller must pass null explicitly to hide the button.
 */
@Composable
fun SectionSeeAllHeading(
    modifier: Modifier = Modifier,
    title: String,
    count: Int? = null,
    seeAllText: String? = stringResource(R.string.see_all),
    textStyle: TextStyle = AppTheme.typography.heading1,
    onSeeAll: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = IRLColors.comet.primary,
            style = textStyle,
        )

        // Only null hides the count; zero is still rendered through formatCount.
        if (count != null) {
            Text(
                text = count.formatCount(),
                modifier =
                    Modifier
                        .padding(horizontal = AppTheme.dimens.spacing)
                        .align(Alignment.CenterVertically),
                color = IRLColors.comet.secondary,
                style = AppTheme.typography.bodyRegular,
            )
        }

        // The weighted spacer takes all leftover width, pushing the button to the row's end;
        // without it the button would sit right after the count.
        Spacer(modifier = Modifier.weight(1f))

        if (seeAllText != null) {
            TextButton(
                onClick = onSeeAll,
                modifier = Modifier.align(Alignment.CenterVertically),
                contentPadding = PaddingValues(AppTheme.dimens.spacing),
            ) {
                Text(
                    text = seeAllText,
                    color = IRLColors.accent.primary,
                    style = AppTheme.typography.bodyRegular,
                )
            }
        }
    }
}
