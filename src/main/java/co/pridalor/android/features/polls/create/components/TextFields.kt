/*
 * Supplies the poll-creation text inputs, each wrapping IRLTextField with fixed settings. The
 * option field adds a trailing area with a delete button and a character counter. That area is
 * shown only while the field holds text. The counter turns to the error color when isError is set.
 * The title field is a plain wrapper with its own placeholder, text style and 55-character limit,
 * and it has no counter or remove action.
 */
package co.pridalor.android.features.polls.create.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.bodyMedium
import app.theme.caption2
import app.theme.subtext
import co.pridalor.ui.compose.components.FixedWidthText
import co.pridalor.ui.compose.components.IRLTextField

/**
 * isError defaults from value and maxLength, so with the default limit of 25 a 26-character value
 * gives true. A caller can pass its own flag to show the error color for other reasons.
 */
@Composable
fun PollOptionTextField(
    modifier: Modifier = Modifier,
    shape: Shape = AppTheme.shapes.medium,
    value: String,
    maxLength: Int = 25,
    isError: Boolean = value.length > maxLength,
    label: String = "Add item",
    onValueChanged: (String) -> Unit,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    onRemove: () -> Unit = {},
) {
    IRLTextField(
        modifier = modifier,
        enabled = enabled,
        value = value,
        placeholder = label,
        shape = shape,
        onValueChanged = onValueChanged,
        maxLength = maxLength,
        keyboardOptions = keyboardOptions,
        trailingIcon = {
            val charCountColor by animateColorAsState(
                targetValue = if (isError) {
                    // animateColorAsState fades between the two colors whenever isError changes,
                    // rather than switching at once.
                    AppTheme.colors.error
                } else AppTheme.colors.subtext
            )
            AnimatedVisibility(
                modifier = Modifier.padding(end = AppTheme.dimens.contentPadding),
                enter = fadeIn(), exit = fadeOut(), visible = value.isNotEmpty()
            ) {
                // The delete button and the counter sit in one row, so both fade out together when
                // the value becomes empty.
                Row(
                    modifier = Modifier.padding(end = AppTheme.dimens.contentPadding),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // onRemove defaults to an empty lambda, so the button does nothing unless the
                    // caller passes a handler.
                    IconButton(
                        onClick = onRemove
                    ) {
                        Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                    }
                    // The width is fixed to the widest expected counter so the layout doesn't shift while typing.
                    FixedWidthText(
                        modifier = Modifier.padding(start = 4.dp),
                        text = "${value.length}/$maxLength",
                        measureText = "99/99",
                        color = charCountColor,
                        textAlign = TextAlign.End,
                        style = AppTheme.typography.caption2,
                    )
                }
            }
        }
    )
}

@Composable
fun TitleEntry(
    modifier: Modifier = Modifier,
    value: String,
    onValueChanged: (String) -> Unit
) {
    // This field is always enabled and shows no trailing icon or counter, unlike
    // PollOptionTextField.
    IRLTextField(
        modifier = modifier,
        enabled = true,
        value = value,
        placeholder = "Poll title",
        textStyle = AppTheme.typography.bodyMedium,
        onValueChanged = onValueChanged,
        maxLength = 55
    )
}
