/*
 * Draws a category as a tappable pill holding its icon and title, colored from an IRLColor.
 * CategoryChip only takes the category's title and iconUnicode and hands them to the private
 * CategoryChipByText, which builds the pill and calls onClick on tap.
 */
package co.pridalor.android.features.prompts.discover.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.AppTheme
import app.theme.headlineCalloutSemiBold
import co.pridalor.ui.compose.theme.IRLColor
import com.pridalor.core.resultentities.PromptDiscoverCategoryItem

@Composable
fun CategoryChip(
    modifier: Modifier = Modifier,
    category: PromptDiscoverCategoryItem,
    chipColor: IRLColor,
    onClick: () -> Unit
) {
    CategoryChipByText(
        modifier = modifier,
        title = category.title,
        icon = category.iconUnicode,
        chipColor = chipColor,
        onClick = onClick
    )
}

/**
 * Builds the pill from plain strings: chipColor.background fills the pill, and chipColor.text
 * colors the title.
 */
@Composable
private fun CategoryChipByText(
    modifier: Modifier = Modifier,
    title: String,
    icon: String,
    chipColor: IRLColor,
    onClick: () -> Unit
) {
    // The order of the modifiers matters. Background and clip both use CircleShape, so the click
    // ripple stays inside the pill outline. Padding comes after clickable, so the padded area is
    // part of the touch target. wrapContentSize keeps the pill at its content size when the given
    // modifier offers more room.
    Row(
        modifier = modifier
            .wrapContentSize()
            .background(
                color = chipColor.background,
                shape = CircleShape
            )
            .clip(CircleShape)
            .clickable { onClick() }
            .padding(
                horizontal = AppTheme.dimens.spacingMedium,
                vertical = AppTheme.dimens.spacing
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Only the title takes chipColor.text, and the icon keeps the style's default color.
        Text(
            modifier = Modifier
                .padding(end = AppTheme.dimens.spacing),
            text = icon,
            style = AppTheme.typography.headlineCalloutSemiBold
        )

        Text(
            text = title,
            style = AppTheme.typography.headlineCalloutSemiBold,
            color = chipColor.text
        )
    }
}
