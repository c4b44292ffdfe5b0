/*
 * Renders a chat prompt message as a card inside ChatItemContainer. The container supplies a
 * palette color, which the private Prompt uses for the card background, the title and the
 * call-to-action button. buildButtonLabel builds the button text as an AnnotatedString with inline
 * placeholders keyed by each response type's label, and pairs it with a map from those same labels
 * to tinted icons. Taps on the card go to onClick and onDoubleClick, while the answer button
 * passes the prompt's full set of response types upward and is disabled under a spinner while
 * loading.
 */
package co.pridalor.android.features.prompts.chat.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.headlineCalloutSemiBold
import co.pridalor.chat.ui.components.ChatItemContainer
import co.pridalor.chat.ui.components.clicks
import co.pridalor.ui.compose.components.IRLButtonWithAnnotatedText
import co.pridalor.ui.compose.theme.IRLColor
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.model.ResponseType
import java.util.Locale
import prompt.PromptViewState

/**
 * Only the card body gets the palette color from ChatItemContainer. The avatar click reports
 * state.userId, and the answer callback closes over state.responseTypes, so the inner card needs
 * no response-type argument for it.
 */
@Composable
fun Prompt(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = AppTheme.dimens.medium),
    state: PromptViewState,
    isLoading: Boolean,
    isOwnMessage: Boolean = false,
    displayTime: String,
    userRole: UserRoleType?,
    onClick: () -> Unit = {},
    onDoubleClick: () -> Unit,
    onAvatarClicked: (Long) -> Unit,
    onAnswerClick: (Set<ResponseType>) -> Unit,
    content: @Composable () -> Unit = {},
) = ChatItemContainer(
    isCurrentUser = isOwnMessage,
    modifier = modifier.padding(contentPadding),
    displayName = state.name,
    displayTime = displayTime,
    userImageData = state.image,
    userRole = userRole,
    footer = { content() },
    onUserClick = { onAvatarClicked(state.userId) },
    mainContent = { color ->
        Prompt(
            modifier = Modifier,
            state = state,
            isLoading = isLoading,
            onDoubleClick = onDoubleClick,
            paletteColor = color,
            onClick = onClick,
            onAnswerClick = { onAnswerClick(state.responseTypes) },
        )
    },
)


/**
 * Draws the card in the chat item's palette: secondary for the rounded background, onPrimary for
 * the title, and the palette-aware PromptCallToAction overload for the button.
 */
@Composable
private fun Prompt(
    modifier: Modifier = Modifier,
    state: PromptViewState,
    isLoading: Boolean,
    paletteColor: IRLColor,
    onClick: () -> Unit,
    onDoubleClick: () -> Unit = {},
    onAnswerClick: () -> Unit,
) {
    val bgModifier = modifier.background(
        color = paletteColor.secondary,
        shape = AppTheme.shapes.medium
    )
    // Single and double taps on the card are routed through the clicks modifier on the whole box.
    BoxWithConstraints(
        modifier = bgModifier.clicks(
            onClick = onClick,
            onDoubleClick = onDoubleClick
        )
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(AppTheme.dimens.medium),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.medium),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = state.title,
                style = AppTheme.typography.headlineCalloutSemiBold,
                color = paletteColor.onPrimary
            )
            // Center alignment places the spinner over the middle of the button while loading; the
            // button stays laid out but disabled, so nothing shifts when loading toggles.
            Box(
                modifier = modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                PromptCallToAction(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isLoading,
                    responseTypes = state.responseTypes,
                    paletteColor = paletteColor,
                    onClick = onAnswerClick,
                )

                if (isLoading) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/**
 * Overload without a palette, so the button keeps its default background; icons are still tinted
 * with the theme's onPrimary color.
 */
@Composable
fun PromptCallToAction(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    responseTypes: Set<ResponseType>,
    onClick: () -> Unit,
) {
    val (buttonText, inlineContent) = buildButtonLabel(responseTypes, AppTheme.colors.onPrimary)

    IRLButtonWithAnnotatedText(
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
        text = buttonText,
        inlineContent = inlineContent
    )
}

/**
 * Builds the same label as the other overload, but fills the button with the palette's error
 * color, which is the one the prompt card uses.
 */
@Composable
fun PromptCallToAction(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    responseTypes: Set<ResponseType>,
    paletteColor: IRLColor,
    onClick: () -> Unit,
) {
    val (buttonText, inlineContent) = buildButtonLabel(responseTypes, AppTheme.colors.onPrimary)

    IRLButtonWithAnnotatedText(
        modifier = modifier,
        enabled = enabled,
        backgroundColor = paletteColor.error,
        onClick = onClick,
        text = buttonText,
        inlineContent = inlineContent
    )
}

@Composable
private fun buildButtonLabel(
    responseTypes: Set<ResponseType>,
    tint: Color
): Pair<AnnotatedString, Map<String, InlineTextContent>> {
    // One square placeholder size for every response-type icon, in sp so the icons scale with the
    // text.
    val size = 24.sp
    val text = buildAnnotatedString {
        append("Answer")
        if (responseTypes.isNotEmpty()) {
            append(" with ")
            // With three types A, B, C: index 0 is not size-2 (1) but is below 2, giving " , ";
            // index 1 equals 1, giving " , or "; index 2 adds nothing, so the result is "Answer
            // with A , B , or C". With two types, index 0 gets " , or "; with one type there is no
            // separator; an empty set yields just "Answer". Icon order follows the set's iteration
            // order.
            responseTypes.forEachIndexed { index, type ->
                appendInlineContent(type.label, type.javaClass.name.lowercase(Locale.ROOT))

                // " , or " before the last entry, " , " between the others
                if (index == responseTypes.size - 1 - 1 && responseTypes.size > 1) {
                    append(" , or ")
                } else if (index < responseTypes.size - 1) {
                    append(" , ")
                }
            }
        }
    }

    val inlineContentMap = mutableMapOf<String, InlineTextContent>()

    // Keys must equal the ids passed to appendInlineContent above (type.label) for the icons to
    // match their placeholders; two types sharing a label would leave one entry, holding the last
    // type's icon.
    responseTypes.forEachIndexed { _, type ->
        inlineContentMap[type.label] = InlineTextContent(
            Placeholder(
                width = size,
                height = size,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            Image(
                painter = painterResource(id = type.labelRes),
                contentDescription = null,
                colorFilter = ColorFilter.tint(tint)
            )
        }
    }

    // Returns a read-only copy of the map alongside the built label.
    return text to inlineContentMap.toMap()
}
