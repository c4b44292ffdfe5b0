/*
 * Draws a tappable prompt template card, with a row of circular response-type icons above a
 * centered title, all colored from one IRLColor palette. A tap sets a single remembered flag,
 * which drives two color animations and a LaunchedEffect. The effect calls onClick after the
 * highlight, then clears the flag so the colors animate back. onClick therefore runs about 200 ms
 * after the tap and never directly from the click handler.
 */
package co.pridalor.android.features.prompts.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach

import co.pridalor.ui.compose.debounce.debounce
import co.pridalor.ui.compose.theme.IRLColor

import com.pridalor.core.model.ResponseType
import com.pridalor.core.resultentities.DiscoveryItem

import app.theme.AppTheme
import app.theme.card
import app.theme.title2

import kotlinx.coroutines.delay

import java.util.UUID

@Composable
fun PromptTemplateCard(
    modifier: Modifier = Modifier,
    title: String,
    responseTypes: List<ResponseType>,
    color: IRLColor,
    onClick: () -> Unit
) {
    // True only from a tap until onClick has run, and both animated colors and the effect read it.
    var isCheckPulsingComplete by remember { mutableStateOf(false) }
    // At rest the card is filled and outlined with color.primary, and while the flag is set the
    // fill fades to the surface color and the border to color.secondary.
    val borderColor by animateColorAsState(
        targetValue = if (isCheckPulsingComplete) color.secondary else color.primary
    )
    val backgroundColor by animateColorAsState(
        targetValue = if (isCheckPulsingComplete) AppTheme.colors.surface else color.primary
    )
    val interactionSource = remember { MutableInteractionSource() }
    Card(
        modifier = modifier
            .debounce(interactionSource = interactionSource, indication = null) {
                isCheckPulsingComplete = true
            },
        shape = AppTheme.shapes.card,
        backgroundColor = backgroundColor,
        border = BorderStroke(1.75.dp, borderColor),
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .padding(AppTheme.dimens.default),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.default),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.padding(top = AppTheme.dimens.base),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.default)
            ) {
                // Draws one icon per response type, in list order, and an empty list leaves an
                // empty row above the title.
                responseTypes.fastForEach { type ->
                    Image(
                        painter = painterResource(id = type.iconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .background(
                                AppTheme.colors.surface.compositeOver(color.primary),
                                CircleShape
                            )
                            .padding(12.dp),
                        colorFilter = ColorFilter.tint(color.secondary)
                    )
                }
            }
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = AppTheme.dimens.base),
                color = color.text,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.title2
            )
            // Takes any leftover height in the column, which keeps the icons and title at the top
            // when the card is given more height than its content needs.
            Spacer(modifier = Modifier.weight(1f))
        }
    }

    // The click is reported after a short highlight, then the highlight is reset.
    LaunchedEffect(isCheckPulsingComplete) {
        if (isCheckPulsingComplete) {
            // Gives the color animations 200 ms to show before onClick runs.
            delay(200)
            onClick()
            isCheckPulsingComplete = false
        }
    }
}

/**
 * Sample prompt with a random id created when this file's top-level values initialize, and a
 * single image response type.
 */
private val previewPrompt = DiscoveryItem.Prompt(
    UUID.randomUUID().toString(),
    "test",
    "What is your favorite gif?",
    listOf(ResponseType.Image.instance)
)
