/*
 * Material buttons styled with the app theme: filled, outlined and white variants, each a thin
 * wrapper that builds its content and forwards to one of two base composables.
 * IRLButtonWithContent draws filled buttons with configurable shape, elevation and border.
 * IRLOutlineButtonWithContent draws circular outlined buttons with a border that fades when
 * disabled. Both hand clicks to the debouncer from LocalDebouncer and lay the content out in a
 * centred, evenly spaced Row. Disabled colours default to the matching enabled colour at
 * ContentAlpha.disabled, so passing only a background or content colour also recolours the
 * disabled state.
 */
package co.pridalor.ui.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import co.pridalor.ui.compose.debounce.LocalDebouncer
import co.pridalor.ui.compose.theme.IRLTheme
import app.theme.AppTheme
import app.theme.accent
import app.theme.border
import app.theme.frog
import app.theme.headline
import app.theme.white

/**
 * Renders the optional leading icon, the text slot and the optional trailing icon in that order
 * inside the filled base button; a null icon adds no child, so it takes no spacing gap.
 */
@Composable
fun IRLButtonWithIcons(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color = AppTheme.colors.accent,
    contentColor: Color = AppTheme.colors.frog,
    disabledBackgroundColor: Color = backgroundColor.copy(alpha = ContentAlpha.disabled),
    disabledContentColor: Color = contentColor.copy(alpha = ContentAlpha.disabled),
    contentPadding: PaddingValues = PaddingValues(horizontal = AppTheme.dimens.horizontalPadding),
    onClick: () -> Unit,
    elevation: Dp = 2.dp,
    leadingIcon: (@Composable () -> Unit)? = null,
    text: @Composable () -> Unit,
    shape: RoundedCornerShape = CircleShape,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    // No border is forwarded here, so this variant always uses the base default of null.
    IRLButtonWithContent(
        modifier = modifier,
        enabled = enabled,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor,
        contentPadding = contentPadding,
        onClick = onClick,
        elevation = elevation,
        shape = shape,
        content = {
            leadingIcon?.invoke()
            text()
            trailingIcon?.invoke()
        }
    )
}

/**
 * Base for the filled variants; the other filled variants end up here, directly or through
 * IRLButtonWithText.
 */
@Composable
fun IRLButtonWithContent(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color = AppTheme.colors.accent,
    border: BorderStroke? = null,
    contentColor: Color = AppTheme.colors.frog,
    disabledBackgroundColor: Color = backgroundColor.copy(alpha = ContentAlpha.disabled),
    disabledContentColor: Color = contentColor.copy(alpha = ContentAlpha.disabled),
    contentPadding: PaddingValues = PaddingValues(horizontal = AppTheme.dimens.horizontalPadding),
    onClick: () -> Unit,
    elevation: Dp = 2.dp,
    shape: RoundedCornerShape = CircleShape,
    content: @Composable RowScope.() -> Unit,
) {
    // Read during composition and captured by the click lambda below, so the debouncer is the one
    // provided at this point in the tree.
    val debouncer = LocalDebouncer.current
    // The click goes through debouncer.submit instead of calling onClick directly, so that
    // debouncer decides whether and when onClick runs. With the default 2.dp elevation, the
    // pressed elevation is 8.dp unless the theme minimum is larger. Kotlin evaluates default
    // parameters in order, so the disabled colours follow any backgroundColor or contentColor the
    // caller passed in.
    Button(
        onClick = { debouncer.submit(onClick) },
        modifier = modifier,
        enabled = enabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = elevation,
            // Pressed elevation is four times the resting one, but never below the theme minimum
            pressedElevation = (4 * elevation).coerceAtLeast(AppTheme.dimens.minPressedElevation),
        ),
        shape = shape,
        border = border,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            disabledBackgroundColor = disabledBackgroundColor,
            disabledContentColor = disabledContentColor
        ),
        contentPadding = contentPadding
    ) {
        // Button's content is already a RowScope, which is why align is available; this inner Row
        // places the caller's children with a fixed spacing gap between them and centres the group
        // when the button is wider than its content.
        Row(
            modifier = Modifier.align(Alignment.CenterVertically),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Runs in the inner Row's scope, so weight or align used by the caller apply to this
            // Row, not to the Button's own row.
            content()
        }
    }
}

/**
 * Text variant of the filled button. The text defaults to empty and stays on one line unless
 * maxLines is raised.
 */
@Composable
fun IRLButtonWithText(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color = AppTheme.colors.accent,
    border: BorderStroke? = null,
    contentColor: Color = AppTheme.colors.frog,
    disabledBackgroundColor: Color = backgroundColor.copy(alpha = ContentAlpha.disabled),
    disabledContentColor: Color = contentColor.copy(alpha = ContentAlpha.disabled),
    contentPadding: PaddingValues = PaddingValues(horizontal = AppTheme.dimens.textHorizontalPadding),
    leadingIcon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
    elevation: Dp = 2.dp,
    text: String = "",
    shape: RoundedCornerShape = CircleShape,
    maxLines: Int = 1,
    textStyle: TextStyle = LocalTextStyle.current,
) {
    // Chosen here because an explicit Text colour overrides the content colour Button provides.
    // Picking by enabled keeps the label in step with the disabled state. For example, enabled =
    // false with the defaults gives the frog colour at disabled alpha.
    val color = if (enabled) contentColor else disabledContentColor
    // Unlike the icon variant, this one forwards the border, which is how IRLWhiteButton gets its
    // outline.
    IRLButtonWithContent(
        modifier = modifier,
        enabled = enabled,
        backgroundColor = backgroundColor,
        border = border,
        contentColor = contentColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor,
        contentPadding = contentPadding,
        onClick = onClick,
        elevation = elevation,
        shape = shape,
        content = {
            leadingIcon?.invoke()
            Text(
                text = text,
                color = color,
                maxLines = maxLines,
                style = textStyle
            )
        }
    )
}

/**
 * Same as IRLButtonWithText but takes an AnnotatedString. inlineContent maps the annotation ids in
 * the text to composables placed inline; the default empty map places none.
 */
@Composable
fun IRLButtonWithAnnotatedText(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(horizontal = AppTheme.dimens.horizontalPadding),
    backgroundColor: Color = AppTheme.colors.accent,
    contentColor: Color = AppTheme.colors.frog,
    disabledBackgroundColor: Color = backgroundColor.copy(alpha = ContentAlpha.disabled),
    disabledContentColor: Color = contentColor.copy(alpha = ContentAlpha.disabled),
    onClick: () -> Unit,
    elevation: Dp = 2.dp,
    text: AnnotatedString,
    shape: RoundedCornerShape = CircleShape,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    maxLines : Int = 1,
    textStyle: TextStyle = LocalTextStyle.current
) {
    // Same enabled or disabled colour choice as in IRLButtonWithText, made before the label is
    // drawn.
    val color = if (enabled) contentColor else disabledContentColor
    // No border or leading icon is forwarded, so this variant always draws a borderless button
    // with text only.
    IRLButtonWithContent(
        modifier = modifier,
        enabled = enabled,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor,
        contentPadding = contentPadding,
        onClick = onClick,
        elevation = elevation,
        shape = shape,
        content = {
            Text(
                text = text,
                color = color,
                maxLines = maxLines,
                inlineContent = inlineContent,
                style = textStyle
            )
        }
    )
}

/**
 * Outlined counterpart of IRLButtonWithIcons. It has no shape or elevation parameters, so the
 * result is always a circular outlined button.
 */
@Composable
fun IRLOutlineButtonWithIcons(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(horizontal = AppTheme.dimens.horizontalPadding),
    backgroundColor: Color = Color.Transparent,
    borderColor: Color = AppTheme.colors.accent,
    borderWidth: Dp = AppTheme.dimens.border,
    contentColor: Color = contentColorFor(AppTheme.colors.white),
    onClick: () -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
    text: @Composable () -> Unit,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // Icons and text are added in the same order as in the filled icon variant, and a null icon is
    // skipped.
    IRLOutlineButtonWithContent(
        modifier = modifier,
        enabled = enabled,
        contentPadding = contentPadding,
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        borderWidth = borderWidth,
        contentColor = contentColor,
        onClick = onClick,
        content = {
            leadingIcon?.invoke()
            text()
            trailingIcon?.invoke()
        }
    )
}

/**
 * textColor defaults to Color.Unspecified. Material Text then takes the colour from textStyle, and
 * failing that from the content colour the OutlinedButton provides.
 */
@Composable
fun IRLOutlineButtonWithText(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(horizontal = AppTheme.dimens.horizontalPadding),
    backgroundColor: Color = Color.Transparent,
    borderColor: Color = AppTheme.colors.accent,
    borderWidth: Dp = AppTheme.dimens.border,
    contentColor: Color = contentColorFor(AppTheme.colors.white),
    onClick: () -> Unit,
    maxLines: Int = 1,
    text: String,
    textColor: Color = Color.Unspecified,
    textStyle: TextStyle = LocalTextStyle.current,
) {
    // An explicit textColor is used as given in both enabled and disabled states. Unlike the
    // filled text variants, it is not switched by enabled.
    IRLOutlineButtonWithContent(
        modifier = modifier,
        enabled = enabled,
        contentPadding = contentPadding,
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        borderWidth = borderWidth,
        contentColor = contentColor,
        onClick = onClick,
        content = {
            Text(
                text = text,
                color = textColor,
                maxLines = maxLines,
                style = textStyle
            )
        }
    )
}

/**
 * Base for the outlined variants; the disabledBorder value below holds the border colour in both
 * states, despite its name.
 */
@Composable
fun IRLOutlineButtonWithContent(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(horizontal = AppTheme.dimens.horizontalPadding),
    backgroundColor: Color = Color.Transparent,
    borderColor: Color = AppTheme.colors.accent,
    borderWidth: Dp = AppTheme.dimens.border,
    contentColor: Color = contentColorFor(AppTheme.colors.white),
    onClick: () -> Unit,
    content: @Composable (RowScope.() -> Unit),
) {
    // When disabled, the faded border colour is blended over the theme background
    val disabledBorder = if (enabled) borderColor else borderColor.copy(alpha = 0.12f).compositeOver(AppTheme.colors.background)
    // Read during composition and captured by the click lambda, as in the filled base.
    val debouncer = LocalDebouncer.current
    // Shape is fixed to CircleShape. No disabledBackgroundColor is passed, so Material's outlined
    // default applies there. The disabled content colour is derived from contentColor at
    // ContentAlpha.disabled.
    OutlinedButton(
        onClick = { debouncer.submit(onClick) },
        modifier = modifier,
        enabled = enabled,
        shape = CircleShape,
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            disabledContentColor = contentColor.copy(alpha = ContentAlpha.disabled)
        ),
        border = BorderStroke(borderWidth, disabledBorder),
        contentPadding = contentPadding
    ) {
        // No verticalAlignment is set on this Row, so children use Row's default top alignment
        // within it. The Row itself is centred vertically inside the button.
        Row(
            modifier = Modifier.align(Alignment.CenterVertically),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing, Alignment.CenterHorizontally)
        ) {
            // Runs in this Row's scope, so the caller's children are spaced by the theme spacing
            // gap.
            content()
        }
    }
}

/**
 * Filled text button on the theme white background, with a border in the theme border colour and
 * headline typography by default.
 */
@Composable
fun IRLWhiteButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(horizontal = AppTheme.dimens.textHorizontalPadding),
    leadingIcon: (@Composable () -> Unit)? = null,
    elevation: Dp = 2.dp,
    borderWidth: Dp = 2.dp,
    text: String,
    maxLines: Int = 1,
    textStyle: TextStyle = AppTheme.typography.headline,
    onClick: () -> Unit,
) {
    // Colours are fixed here, not exposed as parameters. The disabled colours therefore default to
    // white and the error colour at disabled alpha, through IRLButtonWithText's defaults.
    IRLButtonWithText(
        modifier = modifier,
        enabled = enabled,
        backgroundColor = AppTheme.colors.white,
        border = BorderStroke(borderWidth, AppTheme.colors.border),
        contentColor = AppTheme.colors.error,
        contentPadding = contentPadding,
        leadingIcon = leadingIcon,
        onClick = onClick,
        elevation = elevation,
        text = text,
        maxLines = maxLines,
        textStyle = textStyle
    )
}
