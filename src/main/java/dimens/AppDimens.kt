package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The welnovel design system's dimensions, read through app.design.theme.AppTheme.dimens; the
 * members are those its components and screens read.
 */
data class AppDimens(
    val spacing: Dp = 8.dp,
    val padding: Dp = 12.dp,
    val paddingS: Dp = 8.dp,
    val paddingM: Dp = 12.dp,
    val paddingL: Dp = 16.dp,
    val horizontalPadding: Dp = 16.dp,
    val verticalPadding: Dp = 12.dp,
    val itemSpacing: Dp = 8.dp,
    val actionPadding: Dp = 8.dp,
    val overlayPadding: Dp = 16.dp,
    val tabRowPadding: Dp = 16.dp,
    val tabIndicatorPadding: Dp = 4.dp,
    val strokeWidth: Dp = 2.dp,
    val heightS: Dp = 32.dp,
    val heightM: Dp = 40.dp,
    val heightL: Dp = 48.dp,
    val heightXl: Dp = 56.dp,
)

object AppDimensDefaults {
    fun defaults(): AppDimens = AppDimens()
}
