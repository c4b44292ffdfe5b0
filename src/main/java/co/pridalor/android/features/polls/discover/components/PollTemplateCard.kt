/*
 * Draws a poll template card with a title and a pluralized option count. A tap only sets a local
 * expanded flag, and the border and fill colors animate to their expanded values. A launched
 * effect keyed on that flag waits 200 ms, calls onClick, then clears the flag so the colors
 * animate back. The caller therefore hears about the tap only after the highlight has begun.
 */
package co.pridalor.android.features.polls.discover.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.bodyMedium
import app.theme.caption2
import app.theme.card
import app.theme.subtext
import co.pridalor.android.R
import co.pridalor.ui.compose.debounce.debounce
import co.pridalor.ui.compose.theme.IRLColor
import com.pridalor.core.resultentities.DiscoveryItem
import kotlinx.coroutines.delay
import java.util.UUID

/**
 * Sample poll with six options, whose random id is created once when this file's top-level values
 * are initialized.
 */
private val previewPoll = DiscoveryItem.Poll(
    UUID.randomUUID().toString(),
    "test",
    "Which of these emojis describes how you feel right now?",
    listOf("A", "B", "C", "D", "E", "F"),
)

@Composable
fun PollTemplateCard(
    modifier: Modifier = Modifier,
    title: String,
    numberOfOptions: Int,
    color: IRLColor,
    onClick: () -> Unit
) {
    // Remembered across recompositions, this flag drives both the color change and the delayed
    // callback.
    val isExpanded = remember { mutableStateOf(false) }
    val borderColor = animateColorAsState(
        if (isExpanded.value) color.onPrimary else color.secondary
    )
    // Idle fill and idle border both use secondary, so the border only stands out while expanded.
    val contentColor = animateColorAsState(
        if (isExpanded.value) color.tertiary else color.secondary
    )
    // Holds Resources, not a Context, and is used only for the plural lookup below.
    val context = LocalContext.current.resources
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on the remembered state object, so the lambda is built once; it never calls onClick
    // itself.
    val debouncedClick = remember(isExpanded) {
        {
            isExpanded.value = true
        }
    }
    // With indication set to null no indication is passed, so the animated colors are the visible
    // press feedback.
    Surface(
        modifier = modifier.debounce(
            interactionSource = interactionSource,
            indication = null,
            onClick = debouncedClick,
        ),
        shape = AppTheme.shapes.card,
        color = contentColor.value,
        border = BorderStroke(1.75.dp, borderColor.value),
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier.padding(AppTheme.dimens.paddingM),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.onBackground,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // The weighted spacer takes up any height left over inside the card, pushing the
            // option count to the bottom.
            Spacer(
                modifier = Modifier.weight(1f)
            )
            // numberOfOptions both selects the plural form and fills the format argument, so 6
            // picks the form for six with 6 inserted.
            Text(
                text = context.getQuantityString(
                    R.plurals.poll_option_count,
                    numberOfOptions,
                    numberOfOptions
                ),
                modifier = Modifier.padding(top = AppTheme.dimens.itemSpacing),
                style = AppTheme.typography.caption2,
                color = AppTheme.colors.subtext,
            )
        }
    }
    // Clearing the flag relaunches this effect, but the check skips it; if the card leaves
    // composition during the delay, the coroutine is cancelled and onClick never runs.
    LaunchedEffect(key1 = isExpanded.value) {
        if (isExpanded.value) {
            delay(200L)
            onClick()
            // Reset so the card returns to its idle colors
            isExpanded.value = false
        }
    }
}
