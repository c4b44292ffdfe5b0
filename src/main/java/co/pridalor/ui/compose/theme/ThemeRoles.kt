package co.pridalor.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme
import app.theme.Effect
import app.theme.accent
import app.theme.border
import app.theme.divider
import app.theme.onAccent
import app.theme.pillBackground
import app.theme.subheading
import app.theme.subtext
import app.theme.textColorPrimary
import app.theme.textColorSecondary
import app.theme.white
import app.theme.windowBackground

/**
 * The theme's colours by the role names the Compose screens read through IRLTheme, UiTheme and
 * AppColors (IRLTheme { } itself is the theme composable). Every role is one of app.theme's
 * colours or a palette colour, so day and night follow the app theme.
 */
object IRLTheme {
    val colors: RoleColors get() = RoleColors
    val textColors: RoleColors get() = RoleColors
    val iconColors: RoleColors get() = RoleColors
    val accentColors: AccentColors get() = AccentColors
    val brandColors: AccentColors get() = AccentColors
    val buttonColors: ButtonRoleColors get() = ButtonRoleColors
    val statusColors: StatusColors get() = StatusColors
}

object UiTheme {
    val colors: RoleColors get() = RoleColors
    val textColors: RoleColors get() = RoleColors
    val iconColors: RoleColors get() = RoleColors
    val accentColors: AccentColors get() = AccentColors
}

/** Palette scales by name; strong is a scale's main colour, regular its softer one. */
object AppColors {
    val comet: IRLColor @Composable get() = IRLColors.comet
    val accent: IRLColor @Composable get() = IRLColors.accent
}

val IRLColor.strong: Color get() = primary
val IRLColor.regular: Color get() = secondary

object RoleColors {
    val primary: Color @Composable get() = AppTheme.colors.textColorPrimary
    val text: Color @Composable get() = AppTheme.colors.textColorPrimary
    val textPrimary: Color @Composable get() = AppTheme.colors.textColorPrimary
    val textColor: Color @Composable get() = AppTheme.colors.textColorPrimary
    val label: Color @Composable get() = AppTheme.colors.textColorPrimary
    val onSurface: Color @Composable get() = AppTheme.colors.textColorPrimary
    val secondary: Color @Composable get() = AppTheme.colors.textColorSecondary
    val textSecondary: Color @Composable get() = AppTheme.colors.textColorSecondary
    val grey: Color @Composable get() = AppTheme.colors.textColorSecondary
    val iconTint: Color @Composable get() = AppTheme.colors.textColorSecondary
    val textTertiary: Color @Composable get() = AppTheme.colors.subtext
    val divider: Color @Composable get() = AppTheme.colors.divider
    val border: Color @Composable get() = AppTheme.colors.border
    val borderColor: Color @Composable get() = AppTheme.colors.border
    val surface: Color @Composable get() = AppTheme.colors.pillBackground
    val surfaceVariant: Color @Composable get() = AppTheme.colors.pillBackground
    val accent: Color @Composable get() = AppTheme.colors.accent
    val irlBlue: Color @Composable get() = AppTheme.colors.accent
    val elysianWhite: Color @Composable get() = AppTheme.colors.white
    val overlay: Color get() = Color.Black.copy(alpha = 0.5f)
    val pigeon: Color @Composable get() = IRLColors.pigeon.primary
    val lilac: Color @Composable get() = IRLColors.lilac.primary
    val comet: Color @Composable get() = IRLColors.comet.primary
}

object AccentColors {
    val primary: Color @Composable get() = AppTheme.colors.accent
    val secondary: Color @Composable get() = IRLColors.accent.secondary
}

object ButtonRoleColors {
    val background: Color @Composable get() = AppTheme.colors.accent
    val content: Color @Composable get() = AppTheme.colors.onAccent
}

object StatusColors {
    val destructive: Color @Composable get() = IRLColors.error.primary
}

/** The app theme's background colours, dimensions and section title style, as DesignTheme's readers name them. */
object DesignTheme {
    val colors: DesignColors get() = DesignColors
    val dimens: Effect @Composable get() = AppTheme.dimens
    val typography: DesignTypography get() = DesignTypography
}

object DesignColors {
    val background: Color @Composable get() = AppTheme.colors.windowBackground
    val surface: Color @Composable get() = AppTheme.colors.pillBackground
}

object DesignTypography {
    val sectionTitle: TextStyle @Composable get() = AppTheme.typography.subheading
}
