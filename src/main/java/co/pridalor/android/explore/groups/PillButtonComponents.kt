/*
 * Builds three pill-shaped chips for the explore screen: a location chip, a chip for one category
 * and a chip that summarises the selected categories. Each function passes its data to the shared
 * Chip composable with a one-line label that ends in an ellipsis when too long, and label padding
 * taken from AppTheme spacing. The functions hold no state. Clicks go straight to callbacks from
 * the caller, and colours come from AppTheme or from the IRLColor the caller supplies.
 */
package co.pridalor.android.explore.groups

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.components.Chip
import co.pridalor.ui.compose.components.NetworkImage
import co.pridalor.ui.compose.theme.IRLColor
import category.ExploreCategory
import resources.R
import app.theme.AppTheme
import app.theme.border
import app.theme.textColorPrimary

object PillButtonComponents {
    @Composable
    fun LocationButton(
        modifier: Modifier = Modifier,
        chipModifier: Modifier = Modifier,
        onLocationButtonClicked: () -> Unit,
        locationName: String,
    ) {
        // The 1.5dp circular border is added after the caller's modifier. The background is always
        // gray. The pin icon has a null content description because the label already gives the
        // location name.
        Chip(
            modifier = modifier.border(1.5.dp, AppTheme.colors.border, CircleShape),
            hasLeadingIcon = true,
            leadingIcon = {
                Image(
                    painter = painterResource(R.drawable.ic_location),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                )
            },
            backgroundColor = Color.Gray,
            contentColor = AppTheme.colors.textColorPrimary,
            label = locationName,
            contentDescription = locationName,
            enabled = true,
            onClick = { onLocationButtonClicked() },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            labelModifier = chipModifier.padding(AppTheme.dimens.spacingMedium),
        )
    }

    @Composable
    fun CategoryButton(
        modifier: Modifier = Modifier,
        chipModifier: Modifier = Modifier,
        color: IRLColor,
        onCategoryClicked: (Long) -> Unit,
        category: ExploreCategory,
    ) {
        // Both colours come from one IRLColor: surface fills the chip, and primary tints the
        // network icon and the text.
        val background = color.surface
        val tint = color.primary

        // A click passes only the category's id to the caller, not the whole ExploreCategory.
        Chip(
            modifier = modifier,
            hasLeadingIcon = true,
            leadingIcon = {
                NetworkImage(
                    modifier = Modifier.size(20.dp),
                    url = category.imageUrl,
                    colorFilter = ColorFilter.tint(tint),
                )
            },
            backgroundColor = background,
            contentColor = tint,
            label = category.name,
            contentDescription = category.name,
            enabled = true,
            onClick = { onCategoryClicked(category.id) },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            labelModifier = chipModifier.padding(AppTheme.dimens.spacingMedium),
        )
    }

    @Composable
    fun CategoriesButton(
        modifier: Modifier = Modifier,
        chipModifier: Modifier = Modifier,
        selected: Boolean,
        selectedCategories: Set<ExploreCategory>,
        color: IRLColor,
        onSelectedCategoriesClicked: () -> Unit,
    ) {
        // The selected flag swaps the palette. When selected, the chip has a surface fill with
        // primary content; when not selected, it has a primary fill with white content, so the
        // chip still stands out without a border.
        val background = if (selected) color.surface else color.primary
        val tint = if (selected) color.primary else Color.White

        Chip(
            modifier = if (selected) {
                // Only the selected state gets the primary-coloured border.
                modifier.border(1.5.dp, color.primary, CircleShape)
            } else {
                modifier
            },
            hasLeadingIcon = selected,
            hasTrailingIcon = true,
            leadingIcon = {
                if (selected) {
                    // The icon is drawn only when selected is true. It uses first(), which throws
                    // on an empty set, so a caller passing selected true must supply at least one
                    // category. The set's iteration order decides which icon and name appear.
                    NetworkImage(
                        modifier = Modifier.size(20.dp),
                        url = selectedCategories.first().imageUrl,
                        colorFilter = ColorFilter.tint(tint),
                    )
                }
            },
            trailingIcon = {
                Image(
                    painter = painterResource(R.drawable.ic_filter),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(tint),
                )
            },
            backgroundColor = background,
            contentColor = tint,
            // A single selected category shows its own name, otherwise the number of selected categories
            label = if (selected) {
                selectedCategories.first().name
            } else {
                // The set size is formatted into a string resource. For example, three categories
                // format with 3, and an empty set formats with 0 without throwing.
                stringResource(R.string.explore_chip_categories, selectedCategories.size)
            },
            contentDescription = if (selected) {
                // The content description repeats the label, so screen readers read the same text
                // that is shown.
                selectedCategories.first().name
            } else {
                stringResource(R.string.explore_chip_categories, selectedCategories.size)
            },
            enabled = true,
            onClick = { onSelectedCategoriesClicked() },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            labelModifier = chipModifier.padding(AppTheme.dimens.spacingMedium),
        )
    }
}
