/*
 * Wraps Material's bottom navigation bar and items so they draw on the app theme's background
 * color with no visible touch ripple. Each item picks its icon from its selected state.
 */
package co.pridalor.ui.compose.components.system

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme

/**
 * The theme background is applied before the caller's modifier reaches BottomNavigation.
 */
@Composable
fun NavigationBar(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) = BottomNavigation(
    modifier = modifier.background(AppTheme.colors.background),
    content = content
)

/**
 * NoRippleTheme is provided only around this item, so ripples elsewhere keep their own theme.
 * selectedContentColor is Color.Transparent, and BottomNavigationItem uses it as the content color
 * while selected.
 */
@Suppress("DEPRECATION_ERROR")
@Composable
fun RowScope.NavigationBarItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    selectedIcon: @Composable () -> Unit = icon,
    enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null,
    alwaysShowLabel: Boolean = true
) = CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
    // The icon is chosen here because selectedIcon defaults to icon, so callers that omit it see
    // no change.
    BottomNavigationItem(
        selected = selected,
        onClick = onClick,
        icon = if (selected) selectedIcon else icon,
        modifier = modifier.background(AppTheme.colors.background),
        enabled = enabled,
        label = label,
        alwaysShowLabel = alwaysShowLabel,
        selectedContentColor = Color.Transparent
    )
}

/**
 * All four ripple alphas are zero, so any ripple drawn under this theme is invisible. defaultColor
 * returns Color.Unspecified.
 */
@Suppress("DEPRECATION_ERROR")
private object NoRippleTheme : RippleTheme {
    @Composable
    override fun defaultColor(): Color = Color.Unspecified

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f)
}
