/*
 * Shows one discovery category as a heading followed by a horizontally scrolling row of poll
 * cards, each a fixed fraction of the available width. The two remembered heights drive equal card
 * heights. Cards first lay out at their natural height, and each positioning callback records the
 * tallest height seen so far. When the card at the last index reports, that maximum is fixed and
 * every card is then drawn at it.
 */
package co.pridalor.android.features.polls.discover.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.headlineCalloutSemiBold
import co.pridalor.ui.compose.theme.IRLColor
import com.pridalor.core.resultentities.DiscoveryItem
import com.pridalor.core.resultentities.PromptDiscoverCategoryItem
import com.pridalor.design.system.core.ext.applyIf

/**
 * Lays out the icon text and the title on one vertically centred row in the same semibold style,
 * with a small gap after the icon.
 */
@Composable
private fun CategoryHeading(
    modifier: Modifier = Modifier,
    iconUnicode: String,
    title: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.padding(end = AppTheme.dimens.spacingSmall),
            text = iconUnicode,
            style = AppTheme.typography.headlineCalloutSemiBold,
        )

        Text(
            text = title,
            style = AppTheme.typography.headlineCalloutSemiBold,
        )
    }
}

/**
 * Tapping a card passes that card's poll to onPromptClicked. Every card shares the single color
 * given here.
 */
@Composable
fun CategorySection(
    modifier: Modifier = Modifier,
    category: PromptDiscoverCategoryItem,
    color: IRLColor,
    polls: List<DiscoveryItem.Poll>,
    onPromptClicked: (DiscoveryItem.Poll) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        CategoryHeading(
            // horizontally padded and vertically unpadded
            modifier = Modifier
                .padding(
                    horizontal = AppTheme.dimens.spacingMedium,
                ),
            iconUnicode = category.iconUnicode,
            title = category.title,
        )

        // Holds the tallest card height, in pixels, measured so far. A value of -1 means no card
        // has reported yet.
        var runningHeight by remember { mutableStateOf(-1) }
        // Holds the confirmed height in pixels, with -1 meaning not yet confirmed. Once it is set,
        // the measurement branch below is skipped for good, so later layout passes leave the
        // height unchanged.
        var finalHeight by remember { mutableStateOf(-1) }

        // A pixel-to-dp factor is needed because layout sizes arrive in pixels but height takes
        // dp. For example, 540 px at density 3.0 becomes 180.dp.
        val density = LocalDensity.current.density

        BoxWithConstraints(
            // fill the available width
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The card width is this fraction of the box's maximum width, kept with remember and
            // shared by every card.
            val cardWidth = remember { maxWidth * 0.72849464f }
            Row(
                modifier = Modifier
                    // horizontally scrollable row
                    .horizontalScroll(rememberScrollState())
                    .padding(
                        // the bottom gets extra spacing
                        start = AppTheme.dimens.spacingMedium,
                        top = AppTheme.dimens.spacingMedium,
                        end = AppTheme.dimens.spacingMedium,
                        bottom = AppTheme.dimens.spacingMedium + AppTheme.dimens.spacingSmall,
                    ),
                verticalAlignment = Alignment.Top,
            ) {
                // If polls is empty, no cards are emitted and both heights stay at -1.
                polls.forEachIndexed { index, poll ->
                    PollTemplateCard(
                        // fixed card width
                        modifier = Modifier
                            .width(cardWidth)
                            .padding(
                                // no end padding for the last card
                                end = if (index == polls.lastIndex) {
                                    // Leaving the last card without end padding means the row's
                                    // own end padding alone sets the trailing gap.
                                    0.dp
                                } else {
                                    AppTheme.dimens.spacingMedium
                                },
                            )
                            .applyIf(finalHeight != -1) {
                                // convert pixels to dp
                                Modifier.height((finalHeight / density).dp)
                            }
                            .onGloballyPositioned { coordinates ->
                                // check for height only if height has not been confirmed
                                if (finalHeight == -1) {
                                    // For example, if cards report heights of 300, 420 and 360 px,
                                    // runningHeight becomes 300 and then 420. When the last card
                                    // reports, finalHeight becomes 420, and all three cards
                                    // recompose at 420 px.
                                    val parentHeight = coordinates.size.height

                                    // if this card is taller than any measured so far
                                    if (parentHeight > runningHeight) {
                                        // set a new running height
                                        runningHeight = parentHeight
                                    }

                                    // if this is the last item
                                    if (index == polls.lastIndex) {
                                        // set and confirm the final height
                                        finalHeight = runningHeight
                                    }
                                }
                            },
                        title = poll.title,
                        numberOfOptions = poll.optionCount,
                        color = color,
                        onClick = { onPromptClicked(poll) },
                    )
                }
            }
        }
    }
}
