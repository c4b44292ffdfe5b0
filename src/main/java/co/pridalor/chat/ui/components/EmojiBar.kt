/*
 * Lays out a message's emoji reactions as round chips that wrap onto new lines, followed by a
 * round add button. Each chip shows the emoji and its count. Chips the user has reacted with get a
 * tinted background, a border and a bold count, all in the selected border color. Taps and long
 * presses on a chip, and taps on the add button, go straight to the caller's callbacks. The caller
 * supplies the reaction list and keeps it up to date.
 */
package co.pridalor.chat.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.SizeMode
import app.ui.items.EmojiReactionItem
import resources.R
import app.theme.AppTheme
import app.theme.bodyMedium
import app.theme.caption2

/**
 * Horizontal gap between neighbouring chips in one line of the flow.
 */
private val MainAxisSpacing = 8.dp

/**
 * Vertical gap between wrapped lines of chips.
 */
private val CrossAxisSpacing = 8.dp

private val IconSize = 20.dp

/**
 * Sets the drawn size of the add icon; its padding is added outside this size.
 */
fun getIconSize(): Dp {
  return IconSize
}

@Composable
fun getBackgroundColor(): Color {
  // The day theme uses the light gray50 and any other theme uses gray900. The function is
  // composable because colorResource reads resources inside composition.
  if (AppTheme.isDay) {
    return colorResource(R.color.gray50)
  }
  return colorResource(R.color.gray900)
}

@Composable
fun getSelectedBorderColor(): Color {
  return colorResource(R.color.SelectedBorder)
}

/**
 * The opt-in is needed for combinedClickable, which handles both tap and long press.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EmojiBar(
  modifier: Modifier = Modifier,
  reactions: List<EmojiReactionItem>,
  onEmojiClick: (EmojiReactionItem) -> Unit,
  onEmojiLongClick: (EmojiReactionItem) -> Unit,
  onOpenEmojiSelect: () -> Unit,
) {
  // SizeMode.Wrap makes the flow only as wide as its chips need, so a short list does not stretch
  // across the parent.
  FlowRow(
    modifier = modifier,
    mainAxisSize = SizeMode.Wrap,
    mainAxisSpacing = MainAxisSpacing,
    crossAxisSpacing = CrossAxisSpacing
  ) {
    reactions.forEach { emojiReaction ->
      val didUserSelect by derivedStateOf { emojiReaction.didUserReactWithEmoji }
      // Order matters here: background, then clip, then the optional border, then click handling,
      // then padding. Clipping before the click modifier keeps the press ripple inside the circle.
      // Padding comes last, so the padded area is also part of the clickable chip.
      Row(
        modifier = Modifier
          .background(
            // A selected reaction gets a light tint of the border color
            color = if (didUserSelect) {
              // Compositing at alpha 0.12 mixes each channel as about 0.12 × border plus 0.88 ×
              // background.
              getSelectedBorderColor()
                .copy(alpha = 0.12f)
                .compositeOver(getBackgroundColor())
            } else {
              getBackgroundColor()
            },
            shape = CircleShape
          )
          .clip(CircleShape)
          .let {
            // let returns the modifier unchanged for unselected chips, so only selected chips get
            // the 1dp border.
            if (didUserSelect) {
              it.border(
                width = 1.dp,
                shape = CircleShape,
                color = getSelectedBorderColor(),
              )
            } else it
          }
          .combinedClickable(
            onClick = {
              onEmojiClick(emojiReaction)
            },
            onLongClick = {
              onEmojiLongClick(emojiReaction)
            },
          )
          .padding(AppTheme.dimens.small),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Text(
          text = emojiReaction.emoji,
          style = AppTheme.typography.bodyMedium
        )
        // The count sits 3dp after the emoji and uses the same selected color as the border.
        Text(
          modifier = Modifier.padding(start = 3.dp),
          text = emojiReaction.count.toString(),
          color = if (didUserSelect) {
            getSelectedBorderColor()
          } else AppTheme.colors.surface,
          fontWeight = if (didUserSelect) FontWeight.Bold else FontWeight.Normal,
          style = AppTheme.typography.caption2
        )
      }
    }
    // The add button is the last item in the flow, so it wraps along with the chips. Its tap
    // target is the 20dp icon plus small padding on each side.
    Icon(
      painter = painterResource(id = R.drawable.ic_add_new_reaction),
      contentDescription = stringResource(R.string.add_new_reaction),
      modifier = Modifier
        .background(color = getBackgroundColor(), CircleShape)
        .clip(CircleShape)
        .clickable {
          onOpenEmojiSelect()
        }
        .padding(AppTheme.dimens.small)
        .size(getIconSize()),
    )
  }
}
