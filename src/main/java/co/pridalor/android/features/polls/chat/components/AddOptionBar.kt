/*
 * Renders a single-line input for adding a poll option inside an OptionBarCell of the given width.
 * AddOptionBar owns the BasicTextField and hands its decoration to AddOptionDecorationBox, which
 * lays out a placeholder, the inner field and, once text exists, a clear button with a length
 * counter. Text state belongs to the caller: value comes in, edits leave through onValueChange,
 * and clearing is only reported through onClearClicked. Apart from color animations, neither
 * composable keeps state of its own, and isDark selects the text and counter colors.
 */
package co.pridalor.android.features.polls.chat.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.pridalor.android.R
import co.pridalor.ui.compose.components.FixedWidthText
import app.theme.AppTheme
import app.theme.accent
import app.theme.textColorPrimary
import app.theme.body
import app.theme.caption2
import app.theme.subtext
import app.theme.textColorSecondary

@Composable
fun AddOptionBar(
    modifier: Modifier = Modifier,
    width: Dp,
    value: String,
    onValueChange: (String) -> Unit,
    isDark: Boolean = false,
    textStyle: TextStyle = AppTheme.typography.body,
    onClearClicked: () -> Unit,
) {
    // The color of typed text animates when isDark changes; the placeholder ignores this and uses
    // its own subtext color.
    val textColor by animateColorAsState(
        if (isDark) {
            AppTheme.colors.textColorPrimary
        } else {
            AppTheme.colors.textColorSecondary
        }
    )
    // The caller's modifier is applied to the text field itself, not to the decoration Row.
    OptionBarCell(
        width = width,
        content = {
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = modifier
                    .fillMaxWidth()
                    .background(color = AppTheme.colors.background),
                textStyle = textStyle.copy(color = textColor),
                singleLine = true,
                cursorBrush = SolidColor(AppTheme.colors.accent),
                decorationBox = { innerTextField ->
                    AddOptionDecorationBox(
                        modifier = Modifier,
                        isDark = isDark,
                        value = value,
                        textStyle = textStyle,
                        innerTextField = innerTextField,
                        onClearClicked = onClearClicked,
                    )
                }
            )
        }
    )
}

/**
 * BasicTextField calls this as its decorationBox, so innerTextField is the actual editable text
 * and is placed inside the Row here.
 */
@Composable
private fun AddOptionDecorationBox(
    modifier: Modifier = Modifier,
    isDark: Boolean,
    value: String,
    textStyle: TextStyle,
    innerTextField: @Composable () -> Unit,
    onClearClicked: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight of 1f gives the text area all the width left after the clear/counter group,
        // which keeps that group pinned to the end of the row.
        Box(modifier = Modifier
            .weight(1f)
            .padding(start = AppTheme.dimens.medium)
        ) {
            // Placeholder shown while the field is empty
            if (value.isEmpty()) {
                // The placeholder takes textStyle without the animated color, using faded subtext
                // instead, so it stays distinct from real input.
                Text(
                    text = stringResource(id = R.string.poll_add_option_inline),
                    style = textStyle.copy(
                        color = AppTheme.colors.subtext.copy(alpha = AppTheme.dimens.placeholderAlpha)
                    ),
                )
            }
            // innerTextField is emitted after the placeholder, so within the Box it is drawn on
            // top of the placeholder.
            innerTextField()
        }

        // The counter color has its own animation: primary text on dark, subtext otherwise.
        val counterColor by animateColorAsState(
            if (isDark) {
                AppTheme.colors.textColorPrimary
            } else {
                AppTheme.colors.subtext
            }
        )
        // The clear button and counter only fade in once value is non-empty. End padding is set
        // both here and on the inner Row, so the trailing inset is twice the default dimension.
        AnimatedVisibility(
            visible = value.isNotEmpty(),
            modifier = Modifier.padding(end = AppTheme.dimens.default),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Row(
                modifier = Modifier.padding(end = AppTheme.dimens.default),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Tapping only invokes onClearClicked; the caller must reset value to empty, after
                // which this group fades out.
                IconButton(onClick = onClearClicked) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )
                }
                // The counter is built from value.length, for example "hello" gives "5/25".
                // Nothing here limits length, so 30 characters would show "30/25". The "99/99"
                // sample is passed as measureText and is at least as wide as any two-digit count.
                FixedWidthText(
                    modifier = Modifier.padding(start = 4.dp),
                    text = "${value.length}/25",
                    measureText = "99/99",
                    color = counterColor,
                    textAlign = TextAlign.End,
                    style = AppTheme.typography.caption2,
                )
            }
        }
    }
}
