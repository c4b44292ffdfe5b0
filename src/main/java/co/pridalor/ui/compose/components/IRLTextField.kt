/*
 * Provides themed wrappers around Material text fields. Each wrapper turns all four indicator
 * lines transparent and animates the text color toward the theme error color while isError is set.
 * The other parameters pass straight through. The String and TextFieldValue overloads draw a
 * Material TextField. The maxLength overload works out its error state and a counter icon, then
 * delegates to the String overload. The padding variant hands the same color setup to
 * BasicTextFieldWithCustomContentPadding. Every variant is controlled: the field shows only what
 * the caller passes in value, so the caller must store what onValueChanged delivers.
 */
package co.pridalor.ui.compose.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.caption2
import app.theme.subtext
import com.pridalor.design.system.core.components.BasicTextFieldWithCustomContentPadding
import co.pridalor.ui.compose.theme.IRLColors
import kotlinx.coroutines.job

/**
 * This is the plain String overload. The text and placeholder colors both animate between their
 * normal color and the theme error color, and the background is fixed to the theme surface color.
 */
@Composable
fun IRLTextField(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    value: String,
    placeholder: String,
    shape: Shape = AppTheme.shapes.small,
    textStyle: TextStyle = AppTheme.typography.body1,
    placeholderStyle: TextStyle = textStyle.copy(
        color = AppTheme.colors.subtext
            .copy(alpha = AppTheme.dimens.alpha)
    ),
    onValueChanged: (String) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = IRLColors.comet.color,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    isError: Boolean = false,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    // The result is an animated State, and reading .value here recomposes this function on every
    // frame of a color transition, for example when isError flips from false to true.
    val textFieldColor = animateColorAsState(if (isError) AppTheme.colors.error else color)
    // The placeholder fades from placeholderStyle.color, which by default is the subtext color at
    // AppTheme.dimens.alpha, to the error color and back.
    val placeholderColor = animateColorAsState(if (isError) AppTheme.colors.error else placeholderStyle.color)
    // The animated color travels inside the text style, so the enabled and error states show it.
    // disabledTextColor below gets the same value so a disabled field matches.
    val labelStyle = textStyle.copy(color = textFieldColor.value)
    // With every indicator color transparent, no underline is drawn in any state, including the
    // error state. An error therefore shows only through the animated text and placeholder colors.
    val colors = TextFieldDefaults.textFieldColors(
        disabledTextColor = textFieldColor.value,
        backgroundColor = AppTheme.colors.surface,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        trailingIconColor = AppTheme.colors.subtext
    )
    TextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier,
        textStyle = labelStyle,
        enabled = enabled,
        placeholder = {
            Text(
                text = placeholder,
                color = placeholderColor.value,
                style = placeholderStyle
            )
        },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        interactionSource = interactionSource,
        shape = shape,
        colors = colors
    )
}

/**
 * This overload takes a TextFieldValue, so selection and composition travel with the text. Unlike
 * the String overload, the placeholder keeps placeholderStyle.color without animating it. The
 * background comes from the cursorColor parameter.
 */
@Composable
fun IRLTextField(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    value: TextFieldValue,
    placeholder: String,
    shape: Shape = AppTheme.shapes.small,
    textStyle: TextStyle = AppTheme.typography.body1,
    placeholderStyle: TextStyle = textStyle.copy(
        color = AppTheme.colors.subtext
            .copy(alpha = AppTheme.dimens.alpha)
    ),
    onValueChanged: (TextFieldValue) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    cursorColor: Color = AppTheme.colors.surface,
    color: Color = IRLColors.comet.color,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    isError: Boolean = false,
    releaseFocusOnExit: Boolean = false,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    val textFieldColor = animateColorAsState(if (isError) AppTheme.colors.error else color)

    // remember keeps the same FocusRequester across recompositions, so the modifier below stays
    // attached to one requester for as long as the field is in the composition.
    val focusRequester = remember { FocusRequester() }
    // The focus requester is appended after whatever the caller put in modifier. The caller's
    // modifier chain is kept and extended, not replaced.
    val focusModifier = modifier.focusRequester(focusRequester)

    val labelStyle = textStyle.copy(color = textFieldColor.value)
    val colors = TextFieldDefaults.textFieldColors(
        disabledTextColor = textFieldColor.value,
        backgroundColor = cursorColor,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        trailingIconColor = AppTheme.colors.subtext
    )
    TextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = focusModifier,
        textStyle = labelStyle,
        enabled = enabled,
        placeholder = {
            Text(
                text = placeholder,
                color = placeholderStyle.color,
                style = placeholderStyle
            )
        },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        interactionSource = interactionSource,
        shape = shape,
        colors = colors,
    )
    // The effect exists only while releaseFocusOnExit is true. Because it is keyed on Unit,
    // recomposition does not relaunch it.
    if (releaseFocusOnExit) {
        // Frees focus once this effect leaves the composition.
        LaunchedEffect(Unit) {
            coroutineContext.job.invokeOnCompletion {
                focusRequester.freeFocus()
            }
        }
    }
}

/**
 * This is the counting variant. By default isError becomes true when maxLength is positive and the
 * text is longer than it. For example, with maxLength 10 and a 12 character value, the field turns
 * red and shows "12/10". Input is never cut off, because onValueChanged passes every edit through.
 * A maxLength of zero or less turns off both the error check and the counter.
 */
@Composable
fun IRLTextField(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    value: String,
    placeholder: String,
    shape: Shape = AppTheme.shapes.small,
    textStyle: TextStyle = AppTheme.typography.body1,
    placeholderStyle: TextStyle = textStyle.copy(
        color = AppTheme.colors.subtext
            .copy(alpha = AppTheme.dimens.alpha)
    ),
    onValueChanged: (String) -> Unit,
    maxLength: Int,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = IRLColors.comet.color,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    isError: Boolean = maxLength > 0 && value.length > maxLength,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = {
        AnimatedVisibility(
            visible = value.isNotEmpty() && maxLength > 0,
            modifier = Modifier.padding(end = 4.dp),
        ) {
            // The counter text fades between the subtext color and the error color, following the
            // isError parameter of this overload.
            val color = animateColorAsState(if (isError) AppTheme.colors.error else AppTheme.colors.subtext)
            Text(
                text = "${ value.length }/$maxLength",
                color = color.value,
                style = AppTheme.typography.caption2
            )
        }
    },
) {
    // A String value with no maxLength selects the plain String overload. The overflow check is
    // ORed with isError, and && binds before ||. So maxLength 5 with "abcdef" still shows an error
    // even when the caller passes isError = false.
    IRLTextField(
        modifier = modifier,
        enabled = enabled,
        value = value,
        placeholder = placeholder,
        shape = shape,
        textStyle = textStyle,
        placeholderStyle = placeholderStyle,
        onValueChanged = onValueChanged,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        color = color,
        interactionSource = interactionSource,
        isError = maxLength > 0 && value.length > maxLength || isError,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon
    )
}

/**
 * This variant matches the TextFieldValue overload's color and focus setup but draws through
 * BasicTextFieldWithCustomContentPadding. That lets the caller set contentPadding, which defaults
 * to zero on every side.
 */
@Composable
fun IRLTextFieldWithCustomContentPadding(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    value: TextFieldValue,
    placeholder: String,
    shape: Shape = AppTheme.shapes.small,
    textStyle: TextStyle = AppTheme.typography.body1,
    placeholderStyle: TextStyle = textStyle.copy(
        color = AppTheme.colors.subtext
            .copy(alpha = AppTheme.dimens.alpha)
    ),
    onValueChanged: (TextFieldValue) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    cursorColor: Color = AppTheme.colors.surface,
    color: Color = IRLColors.comet.color,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    isError: Boolean = false,
    releaseFocusOnExit: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    // The text color animates to the error color exactly as in the other overloads, and it is read
    // during composition for the label style below.
    val textFieldColor = animateColorAsState(if (isError) AppTheme.colors.error else color)

    // remember keeps one FocusRequester for the lifetime of this call site in the composition.
    val focusRequester = remember { FocusRequester() }
    val focusModifier = modifier.focusRequester(focusRequester)

    val labelStyle = textStyle.copy(color = textFieldColor.value)
    // The background again comes from the cursorColor parameter, and every indicator is
    // transparent, so these colors match the TextFieldValue overload.
    val colors = TextFieldDefaults.textFieldColors(
        disabledTextColor = textFieldColor.value,
        backgroundColor = cursorColor,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        trailingIconColor = AppTheme.colors.subtext
    )

    // The placeholder goes in as a string with its unchanged style, so it does not animate toward
    // the error color. The animated color reaches this call only through labelStyle and colors.
    BasicTextFieldWithCustomContentPadding(
        modifier = focusModifier,
        enabled = enabled,
        value = value,
        placeholder = placeholder,
        shape = shape,
        textStyle = labelStyle,
        placeholderStyle = placeholderStyle,
        onValueChanged = onValueChanged,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        interactionSource = interactionSource,
        isError = isError,
        colors = colors,
        contentPadding = contentPadding,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon
    )
    // As in the TextFieldValue overload, the effect is added only while releaseFocusOnExit is
    // true, and its Unit key keeps it from restarting when the field recomposes.
    if (releaseFocusOnExit) {
        // Frees focus once this effect leaves the composition.
        LaunchedEffect(Unit) {
            coroutineContext.job.invokeOnCompletion {
                focusRequester.freeFocus()
            }
        }
    }
}
