/*
 * Renders one topic category as a title row stacked above a wrapping group of chips. The public
 * entry point resolves a color palette from the category's color name once. It passes that palette
 * to the chip group, so every chip in the category shares it. Each chip draws its colors and its
 * animated leading icon from its own selected flag. A tap only reports the chip's name through
 * onIgnoreTopic, so a changed look must arrive through a new TopicCategoryUiState from the caller.
 */
package co.pridalor.android.explore.topics.components

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.subheading
import co.pridalor.ui.compose.components.Chip
import co.pridalor.ui.compose.components.NetworkImage
import co.pridalor.ui.compose.theme.IRLColor
import co.pridalor.ui.compose.theme.findPaletteColorByName
import resources.R
import topics.ui.TopicCategoryUiState
import com.google.accompanist.flowlayout.FlowRow

@Composable
fun TopicCategoryWithChips(
    topic: TopicCategoryUiState,
    onIgnoreTopic: (String) -> Unit = { _ -> }
) {
    // The lookup runs on each recomposition of this category, and its result is shared by the chip
    // group below. The title row does not use it and takes its tint from the app theme instead.
    val colorPalette = findPaletteColorByName(topic.colorName)
    Column(
        modifier = Modifier.padding(
            horizontal = AppTheme.dimens.spacingMedium,
            vertical = AppTheme.dimens.padding,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The Column is arranged from the top, so the title always sits above the chips.
        TopicsChipGroupTitle(topic)
        TopicsChipGroup(topic, colorPalette, onIgnoreTopic)
    }
}

@Composable
private fun TopicsChipGroup(
    topic: TopicCategoryUiState,
    colorPalette: IRLColor,
    onIgnoreTopic: (String) -> Unit
) {
    FlowRow(
        modifier = Modifier.padding(
            top = AppTheme.dimens.padding
        )
    ) {
        // Chips are emitted in list order, one per entry. FlowRow moves a chip to the next line
        // when the row runs out of width. An empty categories list leaves only the title shown.
        topic.categories.forEach { chip ->
            val chipBackground =
                if (chip.isSelected) Color.White else colorPalette.surface
            val chipText =
                if (chip.isSelected) colorPalette.accent else colorPalette.background

            // The Crossfade animates between the selected and unselected icons whenever isSelected
            // changes. The icon is tinted white when selected and accent when not, matching the
            // inverted chip colors.
            Chip(
                modifier = Modifier.padding(AppTheme.dimens.buttonPadding),
                hasLeadingIcon = true,
                leadingIcon = {
                    Crossfade(targetState = chip.isSelected) { selected ->
                        Image(
                            painter = painterResource(
                                if (selected) R.drawable.ic_chip_selected else R.drawable.ic_chip_unselected
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            colorFilter = ColorFilter.tint(
                                if (selected) Color.White else colorPalette.accent
                            )
                        )
                    }
                },
                contentColor = chipText,
                backgroundColor = chipBackground,
                contentDescription = topic.title,
                label = chip.name,
                enabled = true,
                onClick = {
                    onIgnoreTopic(chip.name)
                }
            )
        }
    }
}

@Composable
private fun TopicsChipGroupTitle(topic: TopicCategoryUiState) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon comes from the topic.icon URL and is tinted with the theme's secondary color,
        // the same color as the title text.
        NetworkImage(
            modifier = Modifier.size(24.dp),
            url = topic.icon,
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppTheme.colors.secondary)
        )
        Text(
            text = topic.title,
            modifier = Modifier.padding(
                start = AppTheme.dimens.spacingMedium,
                end = AppTheme.dimens.padding
            ),
            color = AppTheme.colors.secondary,
            fontWeight = FontWeight.Bold,
            style = AppTheme.typography.subheading,
        )
    }
}
