package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The theme's dimensions, read through AppTheme.dimens.
 */
data class Effect(
    val horizontalPadding: Dp,
    val padding: Dp,
    val spacing: Dp,
    val small: Dp,
    val large: Dp,
    val extraLarge: Dp,
    val alpha: Float,
    val border: Dp,
    val strokeWidth: Dp,
    val itemSpacing: Dp,
    val contentPadding: Dp,
    val verticalPadding: Dp = 12.dp,
    val medium: Dp = 16.dp,
    val paddingM: Dp = 12.dp,
    val paddingL: Dp = 16.dp,
    val screenHorizontal: Dp = 16.dp,
    val minPressedElevation: Dp = 4.dp,
    val textHorizontalPadding: Dp = 24.dp,
    val headerTop: Dp = 24.dp,
    val headerBottom: Dp = 8.dp,
    val iconGap: Dp = 4.dp,
    val start: Dp = 16.dp,
    val top: Dp = 16.dp,
    val bottom: Dp = 8.dp,
    val spacingSmall: Dp = 4.dp,
    val offset: Dp = 8.dp,
    val margin: Dp = 16.dp,
    val switchTopPadding: Dp = 4.dp,
    val textSpacing: Dp = 8.dp,
    val extraSmall: Dp = 2.dp,
    val base: Dp = 8.dp,
    val default: Dp = 16.dp,
    val big: Dp = 24.dp,
    val modalPadding: Dp = 24.dp,
    val buttonHeight: Dp = 48.dp,
    val borderWidth: Dp = 1.dp,
    val vertical: Dp = 16.dp,
    val horizontal: Dp = 16.dp,
    val cornerRadius: Dp = 8.dp,
    val spacingMedium: Dp = 16.dp,
    val buttonPadding: Dp = 8.dp,
    val smallSpacing: Dp = 4.dp,
    val buttonHorizontalPadding: Dp = 16.dp,
    val buttonVerticalPadding: Dp = 6.dp,
)
