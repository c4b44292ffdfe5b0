/*
 * Shows one discovery category as a heading above a horizontally scrolling row of prompt cards.
 * The private CategoryHeading receives the category's icon and title, and its "see all" button
 * reports back the category with the same prompt list and color used for the cards. A tap on a
 * card passes that card's prompt to onPromptClicked. The only state kept here is the row's scroll
 * position.
 */
package co.pridalor.android.features.prompts.discover.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.headlineCalloutSemiBold
import co.pridalor.android.R
import co.pridalor.android.features.prompts.components.PromptTemplateCard
import co.pridalor.ui.compose.components.IntrinsicHeightMinRow
import co.pridalor.ui.compose.theme.IRLColor
import com.pridalor.core.resultentities.DiscoveryItem
import com.pridalor.core.resultentities.PromptDiscoverCategoryItem

/**
 * The Triple given to onSeeAllInCategory holds exactly what this carousel drew, so a full-list
 * screen can show the same prompts in the same color.
 */
@Composable
fun CategorizedTemplateCarousel(
    modifier: Modifier = Modifier,
    category: PromptDiscoverCategoryItem,
    cardWidth: Dp,
    color: IRLColor,
    prompts: List<DiscoveryItem.Prompt>,
    onPromptClicked: (DiscoveryItem.Prompt) -> Unit,
    onSeeAllInCategory: (Triple<PromptDiscoverCategoryItem, List<DiscoveryItem.Prompt>, IRLColor>) -> Unit
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CategoryHeading(
            modifier = Modifier.padding(horizontal = AppTheme.dimens.spacingMedium),
            icon = category.iconUnicode,
            title = category.title,
            onClick = {
                onSeeAllInCategory(Triple(category, prompts, color))
            }
        )

        // rememberScrollState keeps this row's horizontal position across recompositions, so each
        // category carousel scrolls on its own.
        IntrinsicHeightMinRow(
            modifier = Modifier
                .horizontalScroll(
                    rememberScrollState()
                )
        ) {

            // Only the first card gets start padding, but every card gets end padding, so the row
            // has spacingMedium at both outer edges and a single spacingMedium gap between cards.
            // Width is applied before padding, so the padding sits inside cardWidth: with
            // cardWidth 200dp and spacingMedium 16dp, the first card's content is 168dp wide and
            // each later card's is 184dp.
            prompts.forEachIndexed { index, item ->
                PromptTemplateCard(
                    modifier = Modifier
                        .width(cardWidth)
                        .padding(
                            start = if (index == 0) AppTheme.dimens.spacingMedium else 0.dp,
                            end = AppTheme.dimens.spacingMedium
                        ),
                    title = item.title,
                    responseTypes = item.responseTypes,
                    color = color,
                    onClick = { onPromptClicked(item) }
                )
            }
        }
    }
}

/**
 * Puts the icon, the title and a trailing "see all" button on one line, and only the button calls
 * onClick.
 */
@Composable
private fun CategoryHeading(
    modifier: Modifier = Modifier,
    icon: String,
    title: String,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            modifier = Modifier
                .padding(end = AppTheme.dimens.spacing),
            text = icon,
            style = AppTheme.typography.headlineCalloutSemiBold
        )
        Text(
            text = title,
            style = AppTheme.typography.headlineCalloutSemiBold
        )

        // The weighted spacer takes all leftover width, which pushes the button to the row's end
        // edge.
        Spacer(modifier = Modifier.weight(1f))

        TextButton(
            onClick = onClick,
            content = {
                Text(
                    text = stringResource(id = R.string.see_all)
                )
            },
            contentPadding = PaddingValues(
                start = 8.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 8.dp
            )
        )
    }
}
