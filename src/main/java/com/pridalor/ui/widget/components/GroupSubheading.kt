/*
 * Builds a one-line caption from a pluralized count and an optional suffix, then draws it only
 * when the combined string passes isValidText.
 */
package com.pridalor.ui.widget.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import app.chat.formatCount
import co.pridalor.ui.compose.theme.IRLColors
import com.pridalor.core.extensions.isValidText
import com.pridalor.ui.widget.R
import app.theme.AppTheme

@Composable
fun GroupSubheading(
    modifier: Modifier = Modifier,
    count: Int,
    suffix: String?,
    pluralResId: Int = R.plurals.people,
) {
    // With count 3 and suffix "Admins", the text is the plural form for 3 followed by " • Admins".
    // With count 0 or below, only the suffix is used, so a non-positive count is never shown.
    val text = buildString {
        if (count > 0) {
            append(
                pluralStringResource(
                    id = pluralResId,
                    count = count,
                    count.formatCount()
                )
            )
            if (suffix.isValidText()) {
                append(" • $suffix")
            }
        } else {
            if (suffix.isValidText()) {
                append(suffix)
            }
        }
    }
    // The Text and its bottom padding are composed only when the built string passes isValidText.
    if (text.isValidText()) {
        Text(
            text = text,
            modifier = modifier.padding(
                bottom = AppTheme.dimens.textSpacing
            ),
            color = IRLColors.comet.medium,
            style = AppTheme.typography.caption
        )
    }
}
