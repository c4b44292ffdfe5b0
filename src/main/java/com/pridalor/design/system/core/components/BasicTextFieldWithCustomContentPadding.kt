/*
 * Wraps Compose's BasicTextField in Material's TextFieldDecorationBox, so the field keeps Material
 * colours, placeholder and icons while the caller picks contentPadding. Every parameter is passed
 * through as given. Several values reach both the inner field and the decoration box, among them
 * value, enabled, singleLine, visualTransformation, interactionSource, isError and colors, so the
 * two parts agree on focus, error and enabled state.
 */
package com.pridalor.design.system.core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A Material text field whose content padding the caller sets: the text, placeholder and icons
 * are laid out by Material's decoration box around a BasicTextField, filled with the colours'
 * background in the given shape.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BasicTextFieldWithCustomContentPadding(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    value: TextFieldValue,
    placeholder: String,
    shape: Shape,
    textStyle: TextStyle,
    placeholderStyle: TextStyle,
    onValueChanged: (TextFieldValue) -> Unit,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    maxLines: Int,
    interactionSource: MutableInteractionSource,
    isError: Boolean,
    colors: TextFieldColors,
    contentPadding: PaddingValues,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
) {
    // The modifier paints the background in shape, and the cursor colour follows isError. maxLines
    // is forced to 1 when singleLine is true, so singleLine = true with maxLines = 5 still gives
    // one line. The decoration box gets value.text, the same text the inner field edits, and
    // Material uses it to decide when the placeholder shows. The shared interactionSource lets the
    // box track focus on the inner field.
    BasicTextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier.background(colors.backgroundColor(enabled).value, shape),
        enabled = enabled,
        textStyle = textStyle,
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLines,
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value.text,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                isError = isError,
                placeholder = { Text(text = placeholder, style = placeholderStyle) },
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                shape = shape,
                colors = colors,
                contentPadding = contentPadding,
            )
        },
    )
}
