/*
 * Shows the selected topics as a heading with their count, a horizontally scrolling row of chips
 * and a full-width divider below. Each chip takes its background from the palette color looked up
 * by the topic's color name. A tap sends only that chip's name to onClick, and the caller decides
 * what happens next. With the default arguments the heading shows a count of 0, the row is empty
 * and taps do nothing.
 */
package co.pridalor.android.explore.topics.components

import topics.ui.TopicChipUiState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import co.pridalor.ui.compose.components.Chip
import co.pridalor.ui.compose.components.IRLDivider
import co.pridalor.ui.compose.theme.findPaletteColorByName
import app.theme.AppTheme
import app.theme.subheading
import resources.R
import co.pridalor.ui.compose.theme.IRLColors

@Composable
fun SelectedChips(
    selected: Set<TopicChipUiState> = setOf(),
    onClick: (String) -> Unit = {},
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The set's size is passed as the format argument of the string resource, so three
        // selected topics give that string formatted with 3.
        Text(
            modifier = Modifier.padding(AppTheme.dimens.medium),
            text = stringResource(R.string.mylocation_interests, selected.size),
            color = IRLColors.accent.primary,
            fontWeight = FontWeight.Bold,
            style = AppTheme.typography.subheading,
        )
        // The row is padded at the start, end and bottom only; the heading's own padding already
        // gives the space above it.
        LazyRow(
            contentPadding = PaddingValues(
                start = AppTheme.dimens.medium,
                end = AppTheme.dimens.medium,
                bottom = AppTheme.dimens.medium
            )
        ) {
            // The set is turned into a list and walked in its iteration order. Each topic becomes
            // its own lazy item with no key, so items are told apart by their position.
            selected.toList().forEach { chip ->
                item {
                    // Every chip is enabled, with a white label and the shared cancel icon. Its
                    // color comes from findPaletteColorByName using the topic's color name.
                    Chip(
                        modifier = Modifier.padding(AppTheme.dimens.small),
                        hasLeadingIcon = true,
                        leadingIcon = ComposableSingletonsSelectedChipsKt.iconLambda,
                        backgroundColor = findPaletteColorByName(chip.colorName).primary,
                        contentColor = Color.White,
                        contentDescription = stringResource(R.string.chip_content_description_disabled),
                        label = chip.name,
                        enabled = true,
                        onClick = {
                            onClick(chip.name)
                        },
                    )
                }
            }
        }
        // Spans the column's full width to close off the block of selected topics.
        IRLDivider(modifier = Modifier.fillMaxWidth())
    }
}
