/*
 * Draws the app's Material buttons from a ButtonProps config. WelnovelButton picks the text or
 * icon variant by the config's subtype, and each variant builds a Button whose size, shape,
 * padding and colours come from lookup helpers keyed on ButtonSize, ButtonType, ButtonStyleType
 * and ButtonActiveState. Colour resolution fans out from getButtonsColorStates through style-level
 * helpers (primary or secondary) to type-level ones (normal or icon). Many of those helpers take a
 * boolean named enabled, but the style-level callers pass config.isDestructive into it, so those
 * branches choose between the error palette and a plain one. The real enabled flag only decides
 * which ButtonColors slot Material shows. All values are read from AppTheme and WelnovelColors, so
 * every helper must run in composition.
 */
package com.pridalor.welnovel.design.system.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.design.theme.AppTheme
import app.design.theme.WelnovelColors
import app.design.theme.bodySemiBold
import app.design.theme.captionSemiBold
import app.design.theme.subheadSemiBold
import app.design.theme.title2SemiBold
import com.pridalor.welnovel.design.system.buttons.ButtonProps.IconButton
import com.pridalor.welnovel.design.system.buttons.ButtonProps.TextButton

/**
 * Secondary disabled-slot background. The boolean is config.isDestructive from
 * getDisabledButtonBackground, so true gives error.light for both types, and false gives
 * comet.dark for Normal or comet.lightest for Icon.
 */
@Composable
private fun getSecondaryButtonDisabledBackground(
    type: ButtonType,
    enabled: Boolean,
): Color {
    return when (type) {
        ButtonType.Normal -> if (enabled) {
            WelnovelColors.error.light
        } else {
            WelnovelColors.comet.dark
        }
        ButtonType.Icon -> if (enabled) {
            WelnovelColors.error.light
        } else {
            WelnovelColors.comet.lightest
        }
    }
}

/**
 * Secondary disabled-slot content colour, fed config.isDestructive through
 * getDisabledButtonContentColor. The variants also reach it when their real enabled flag is false,
 * so the explicit tint matches the disabled slot.
 */
@Composable
private fun getSecondaryDisabledButtonContentColor(
    type: ButtonType,
    enabled: Boolean,
): Color {
    return when (type) {
        ButtonType.Normal -> if (enabled) {
            WelnovelColors.error.darker
        } else {
            WelnovelColors.sapphire.highlight
        }
        ButtonType.Icon -> if (enabled) {
            WelnovelColors.error.mid
        } else {
            WelnovelColors.comet.highlight
        }
    }
}

/**
 * Secondary icon background for the enabled slot, where the boolean comes from isDestructive. For
 * example, true with Active gives error.dark, and false with Default gives info.lightest.
 */
@Composable
private fun getSecondaryIconButtonBackground(
    enabled: Boolean,
    state: ButtonActiveState,
): Color {
    return if (enabled) {
        when (state) {
            ButtonActiveState.Default -> WelnovelColors.error.light
            ButtonActiveState.Active -> WelnovelColors.error.dark
        }
    } else {
        when (state) {
            ButtonActiveState.Default -> WelnovelColors.info.lightest
            ButtonActiveState.Active -> WelnovelColors.sapphire.dark
        }
    }
}

/**
 * In the Active state the boolean picks the palette (error or comet), and the highlight shade is
 * then taken from whichever palette was chosen.
 */
@Composable
private fun getSecondaryIconButtonContentColor(
    enabled: Boolean,
    state: ButtonActiveState,
): Color {
    return when (state) {
        ButtonActiveState.Default -> if (enabled) {
            WelnovelColors.error.darker
        } else {
            WelnovelColors.comet.highlight
        }
        ButtonActiveState.Active -> (if (enabled) {
            WelnovelColors.error
        } else {
            WelnovelColors.comet
        }).highlight
    }
}

/**
 * A true boolean (isDestructive) ignores the active state and returns error.dark. Only the false
 * case varies with state.
 */
@Composable
private fun getSecondaryNormalButtonBackground(
    enabled: Boolean,
    state: ButtonActiveState,
): Color {
    return if (enabled) {
        WelnovelColors.error.dark
    } else {
        when (state) {
            ButtonActiveState.Default -> WelnovelColors.info.lightest
            ButtonActiveState.Active -> WelnovelColors.sapphire.dark
        }
    }
}

/**
 * Every branch ends in a highlight shade. The active state only changes the false-case palette,
 * from comet (Default) to sapphire (Active).
 */
@Composable
private fun getSecondaryNormalButtonContentColor(
    enabled: Boolean,
    state: ButtonActiveState,
): Color {
    return when (state) {
        ButtonActiveState.Default -> (if (enabled) {
            WelnovelColors.error
        } else {
            WelnovelColors.comet
        }).highlight
        ButtonActiveState.Active -> (if (enabled) {
            WelnovelColors.error
        } else {
            WelnovelColors.sapphire
        }).highlight
    }
}

/**
 * Icon buttons of any style, and primary buttons of any type, are circles. Only secondary normal
 * buttons get rounded corners, with radius AppTheme.dimens.spacing.
 */
@Composable
fun getShape(welnovelButtonConfig: ButtonProps): Shape {
    return if (welnovelButtonConfig.type == ButtonType.Icon) {
        CircleShape
    } else if (welnovelButtonConfig.styleType == ButtonStyleType.Primary) {
        CircleShape
    } else {
        RoundedCornerShape(CornerSize(AppTheme.dimens.spacing))
    }
}

/**
 * Fixed height for text buttons, one theme height per size. Icon buttons use getIconButtonHeight
 * instead.
 */
@Composable
private fun getTextButtonHeight(size: ButtonSize): Dp {
    return when (size) {
        ButtonSize.XL -> AppTheme.dimens.heightXl
        ButtonSize.L -> AppTheme.dimens.heightL
        ButtonSize.M -> AppTheme.dimens.heightM
        ButtonSize.S -> AppTheme.dimens.heightS
    }
}

@Composable
private fun getTextStyle(size: ButtonSize): TextStyle {
    return when (size) {
        ButtonSize.XL -> AppTheme.typography.title2SemiBold
        ButtonSize.L -> AppTheme.typography.bodySemiBold
        ButtonSize.M -> AppTheme.typography.subheadSemiBold
        ButtonSize.S -> AppTheme.typography.captionSemiBold
    }
}

/**
 * Routes by the config's concrete subtype, and any other ButtonProps subtype draws nothing. The
 * enabled flag and onClick are handed to the chosen variant unchanged.
 */
@Composable
fun WelnovelButton(
    modifier: Modifier = Modifier,
    welnovelButtonConfig: ButtonProps,
    enabled: Boolean = true,
    onClick: () -> Unit = { },
) {
    when (welnovelButtonConfig) {
        is TextButton -> WelnovelTextButton(
            modifier = modifier,
            config = welnovelButtonConfig,
            enabled = enabled,
            onClick = onClick,
        )
        is IconButton -> WelnovelIconButton(
            modifier = modifier,
            config = welnovelButtonConfig,
            enabled = enabled,
            onClick = onClick,
        )
        else -> Unit
    }
}

@Composable
private fun WelnovelIconButton(
    modifier: Modifier,
    config: IconButton,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The same theme padding is used both as outer modifier padding and as inner content padding.
    val contentPadding = PaddingValues(AppTheme.dimens.padding)
    // size comes before padding, so the outer footprint is the icon-button height and the drawn
    // button is inset by the padding on every side.
    val buttonModifier = modifier
        .size(getIconButtonHeight(config.size))
        .padding(AppTheme.dimens.padding)
    val shape = getShape(config)
    val colors = getButtonsColorStates(config)
    Button(
        // Clicks are ignored while the button shows its loading indicator
        onClick = { if (!config.isLoading) onClick() },
        modifier = buttonModifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
    ) {
        // The indicator replaces the icon at the same size. It is drawn in white, not the content
        // colour, which while loading equals the background.
        if (config.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(getIconSize(config.size)),
                color = Color.White,
                strokeWidth = AppTheme.dimens.strokeWidth,
                strokeCap = StrokeCap.Round,
            )
        } else {
            // The tint is picked here from the same helpers that fill the ButtonColors content
            // slots, so the icon follows the enabled flag even though it is given its own tint.
            val contentColor = if (enabled) {
                getButtonContentColor(config)
            } else {
                getDisabledButtonContentColor(config)
            }
            Icon(
                painter = config.icon,
                contentDescription = "",
                modifier = Modifier.size(getIconSize(config.size)),
                tint = contentColor,
            )
        }
    }
}

@Composable
private fun WelnovelTextButton(
    modifier: Modifier,
    config: TextButton,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Horizontal padding scales with size, while vertical padding is the fixed theme padding.
    val contentPadding = PaddingValues(
        horizontal = getButtonContentHorizontalPadding(config.size),
        vertical = AppTheme.dimens.padding,
    )
    // Only the height is set here. Width is left to the content, the padding and the caller's
    // modifier.
    val buttonModifier = modifier.height(getTextButtonHeight(config.size))
    val shape = getShape(config)
    val colors = getButtonsColorStates(config)
    Button(
        // Clicks are ignored while the button shows its loading indicator
        onClick = { if (!config.isLoading) onClick() },
        modifier = buttonModifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
    ) {
        if (config.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(getIconSize(config.size)),
                color = Color.White,
                strokeWidth = AppTheme.dimens.strokeWidth,
                strokeCap = StrokeCap.Round,
            )
        } else {
            val contentColor = if (enabled) {
                getButtonContentColor(config)
            } else {
                getDisabledButtonContentColor(config)
            }
            // A leading icon, when present, is followed by a spacing gap. With no icon, neither
            // the icon nor the gap is drawn.
            val painter = config.leadingIcon
            if (painter != null) {
                Icon(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier.size(getIconSize(config.size)),
                    tint = contentColor,
                )
                Spacer(modifier = Modifier.width(AppTheme.dimens.spacing))
            }
            // The label shares contentColor with the icons and takes its text style from the
            // button size.
            Text(
                text = config.text,
                color = contentColor,
                maxLines = 1,
                style = getTextStyle(config.size),
            )
            // The trailing icon mirrors the leading one, with the gap placed before the icon
            // instead of after it.
            val painter1 = config.trailingIcon
            if (painter1 != null) {
                Spacer(modifier = Modifier.width(AppTheme.dimens.spacing))
                Icon(
                    painter = painter1,
                    contentDescription = "",
                    modifier = Modifier.size(getIconSize(config.size)),
                    tint = contentColor,
                )
            }
        }
    }
}

/**
 * Enabled-slot background, split by style. Both branches pass isDestructive as the boolean,
 * together with the active state.
 */
@Composable
private fun getButtonBackground(config: ButtonProps): Color {
    return when (config.styleType) {
        ButtonStyleType.Primary ->
            getPrimaryButtonBackground(config.type, config.isDestructive, config.activeState)
        ButtonStyleType.Secondary ->
            getSecondaryButtonBackground(config.type, config.isDestructive, config.activeState)
    }
}

/**
 * Primary buttons use sapphire.highlight for enabled content whatever their type or destructive
 * flag. Secondary buttons resolve it by type.
 */
@Composable
private fun getButtonContentColor(config: ButtonProps): Color {
    return when (config.styleType) {
        ButtonStyleType.Primary -> WelnovelColors.sapphire.highlight
        ButtonStyleType.Secondary -> getSecondaryButtonContentColor(config)
    }
}

/**
 * XL and L share paddingL, while M and S each use their own padding.
 */
@Composable
fun getButtonContentHorizontalPadding(buttonSize: ButtonSize): Dp {
    return when (buttonSize) {
        ButtonSize.XL -> AppTheme.dimens.paddingL
        ButtonSize.L -> AppTheme.dimens.paddingL
        ButtonSize.M -> AppTheme.dimens.paddingM
        ButtonSize.S -> AppTheme.dimens.paddingS
    }
}

/**
 * Builds the four Material colour slots. While loading, the single colour from
 * getLoadingBackground fills background, content, disabled background and disabled content, so a
 * loading button looks the same whether enabled or not.
 */
@Composable
private fun getButtonsColorStates(config: ButtonProps): ButtonColors {
    return if (config.isLoading) {
        // While loading, every state uses the same background colour
        val f = getLoadingBackground(config.isDestructive)
        ButtonDefaults.buttonColors(f, f, f, f)
    } else {
        ButtonDefaults.buttonColors(
            backgroundColor = getButtonBackground(config),
            contentColor = getButtonContentColor(config),
            disabledBackgroundColor = getDisabledButtonBackground(config),
            disabledContentColor = getDisabledButtonContentColor(config),
        )
    }
}

/**
 * Disabled-slot background, which Material shows when the enabled flag given to Button is false.
 */
@Composable
private fun getDisabledButtonBackground(config: ButtonProps): Color {
    return when (config.styleType) {
        ButtonStyleType.Primary ->
            getPrimaryButtonDisabledBackground(config.type, config.isDestructive)
        ButtonStyleType.Secondary ->
            getSecondaryButtonDisabledBackground(config.type, config.isDestructive)
    }
}

/**
 * Disabled-slot content colour, also used directly as the icon tint and text colour when enabled
 * is false.
 */
@Composable
private fun getDisabledButtonContentColor(config: ButtonProps): Color {
    return when (config.styleType) {
        ButtonStyleType.Primary ->
            getPrimaryDisabledButtonContentColor(config.type, config.isDestructive)
        ButtonStyleType.Secondary ->
            getSecondaryDisabledButtonContentColor(config.type, config.isDestructive)
    }
}

/**
 * The icon-button footprint steps one size down from the text-button heights: XL uses heightL, L
 * uses heightM, M uses heightS, and S falls back to paddingL.
 */
@Composable
private fun getIconButtonHeight(size: ButtonSize): Dp {
    return when (size) {
        ButtonSize.XL -> AppTheme.dimens.heightL
        ButtonSize.L -> AppTheme.dimens.heightM
        ButtonSize.M -> AppTheme.dimens.heightS
        ButtonSize.S -> AppTheme.dimens.paddingL
    }
}

/**
 * Glyph and loading-indicator size: XL and L share paddingL, and M and S share paddingM.
 */
@Composable
private fun getIconSize(size: ButtonSize): Dp {
    return when (size) {
        ButtonSize.XL -> AppTheme.dimens.paddingL
        ButtonSize.L -> AppTheme.dimens.paddingL
        ButtonSize.M -> AppTheme.dimens.paddingM
        ButtonSize.S -> AppTheme.dimens.paddingM
    }
}

/**
 * Called with config.isDestructive, so true gives error.dark and false gives sapphire.dark.
 */
@Composable
private fun getLoadingBackground(enabled: Boolean): Color {
    return if (enabled) {
        WelnovelColors.error.dark
    } else {
        WelnovelColors.sapphire.dark
    }
}

/**
 * Both button types resolve to the same one-argument overload, so primary normal and icon buttons
 * share one enabled-slot background.
 */
@Composable
private fun getPrimaryButtonBackground(
    type: ButtonType,
    enabled: Boolean,
    state: ButtonActiveState,
): Color {
    return when (type) {
        ButtonType.Normal -> getPrimaryButtonBackground(enabled)
        ButtonType.Icon -> getPrimaryButtonBackground(enabled)
    }
}

/**
 * With isDestructive passed in, true gives error.dark and false gives sapphire.base.
 */
@Composable
private fun getPrimaryButtonBackground(enabled: Boolean): Color {
    return if (enabled) {
        WelnovelColors.error.dark
    } else {
        WelnovelColors.sapphire.base
    }
}

/**
 * Normal and icon types give the same colour for true (error.light) and differ only when false,
 * comet.base versus comet.darker.
 */
@Composable
private fun getPrimaryButtonDisabledBackground(
    type: ButtonType,
    enabled: Boolean,
): Color {
    return when (type) {
        ButtonType.Normal -> getPrimaryButtonDisabledBackground(enabled)
        ButtonType.Icon -> getPrimaryIconButtonDisabledBackground(enabled)
    }
}

@Composable
private fun getPrimaryButtonDisabledBackground(enabled: Boolean): Color {
    return if (enabled) {
        WelnovelColors.error.light
    } else {
        WelnovelColors.comet.base
    }
}

/**
 * For false both types return sapphire.highlight. Only the true case differs: error.darker for
 * normal and error.mid for icon.
 */
@Composable
private fun getPrimaryDisabledButtonContentColor(
    type: ButtonType,
    enabled: Boolean,
): Color {
    return when (type) {
        ButtonType.Normal -> if (enabled) {
            WelnovelColors.error.darker
        } else {
            WelnovelColors.sapphire.highlight
        }
        ButtonType.Icon -> if (enabled) {
            WelnovelColors.error.mid
        } else {
            WelnovelColors.sapphire.highlight
        }
    }
}

@Composable
private fun getPrimaryIconButtonDisabledBackground(enabled: Boolean): Color {
    return if (enabled) {
        WelnovelColors.error.light
    } else {
        WelnovelColors.comet.darker
    }
}

/**
 * Sends secondary enabled-slot backgrounds to the normal or icon helper, passing the active state
 * along.
 */
@Composable
private fun getSecondaryButtonBackground(
    type: ButtonType,
    enabled: Boolean,
    state: ButtonActiveState,
): Color {
    return when (type) {
        ButtonType.Normal -> getSecondaryNormalButtonBackground(enabled, state)
        ButtonType.Icon -> getSecondaryIconButtonBackground(enabled, state)
    }
}

/**
 * Reads type, isDestructive and activeState straight from the config, and passes isDestructive
 * into the helpers' enabled parameter.
 */
@Composable
private fun getSecondaryButtonContentColor(config: ButtonProps): Color {
    return when (config.type) {
        ButtonType.Normal ->
            getSecondaryNormalButtonContentColor(config.isDestructive, config.activeState)
        ButtonType.Icon ->
            getSecondaryIconButtonContentColor(config.isDestructive, config.activeState)
    }
}
