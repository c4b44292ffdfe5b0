/*
 * Draws a clickable pill with up to three voter images in a row, followed by a number. The number
 * is the count passed in, not the size of votes, so they can differ: count 12 with five votes
 * shows three images and "12". The enabled flag and click handler go straight to the pill.
 */
package co.pridalor.android.features.polls.chat.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.items.PollItemVote
import co.pridalor.ui.compose.components.Pill
import co.pridalor.ui.compose.components.Stack
import co.pridalor.ui.compose.components.UserImage
import com.pridalor.design.system.core.ext.layoutOffset
import app.media.ImageSize
import app.theme.AppTheme

@Composable
fun VoteDisplay(
    modifier: Modifier = Modifier,
    count: Int,
    votes: List<PollItemVote>,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Pill(modifier = modifier, isEnabled = enabled, onClick = onClick) {
        // Keyed on votes, so the image list is rebuilt only when that list changes. take(3) caps
        // it, and an empty list yields no images.
        val items = remember(votes) { votes.take(3).map { it.imageData } }
        // The stack gives each image a 20dp height, 1dp spacing, and a size and offset, which the
        // lambda applies.
        Stack(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = AppTheme.dimens.small),
            items = items,
            itemHeight = 20.dp,
            spacing = 1.dp,
        ) { _, itemSize, offset, item ->
            // Each voter's face; one with no face known shows the placeholder.
            UserImage(
                Modifier
                    .layoutOffset(offset)
                    .size(itemSize),
                ImageSize.Small.INSTANCE,
                item,
            )
        }
        // Horizontal padding of 2dp on each side leaves a 4dp gap between the images and the
        // count.
        Spacer(modifier = Modifier.padding(horizontal = 2.dp))
        // The fixed 35dp box, end alignment and single line keep the count's footprint constant as
        // its digits change.
        Text(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = AppTheme.dimens.small)
                .size(35.dp),
            text = count.toString(),
            color = AppTheme.colors.primary,
            textAlign = TextAlign.End,
            maxLines = 1,
            style = AppTheme.typography.caption
        )
    }
}
