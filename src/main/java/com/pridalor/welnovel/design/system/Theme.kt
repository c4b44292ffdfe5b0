/*
 * Builds the app theme by nesting providers. Default dimensions come first, then the ColorResolver
 * palette, then a Material theme. In inspection mode the theme uses the static AppTheme colors,
 * typography and shapes. Otherwise MdcTheme derives the theme from the given context. Content that
 * reads LocalColorPalette must sit inside ProvideWelnovelColors.
 */
package com.pridalor.welnovel.design.system

import android.content.Context
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.google.accompanist.themeadapter.material.MdcTheme
import com.pridalor.welnovel.design.system.colors.ColorResolver
import app.design.theme.AppTheme
import dimens.AppDimens
import dimens.AppDimensDefaults

/**
 * There is no default palette, so reading this outside ProvideWelnovelColors throws.
 */
val LocalColorPalette = staticCompositionLocalOf<ColorResolver> { error("No palette provided") }
/**
 * The fallback defaults are returned whenever no ProvideDimens encloses the reader.
 */
val LocalAppDimens = staticCompositionLocalOf<AppDimens> {
    AppDimensDefaults.defaults()
}

@Composable
fun WelnovelTheme(context: Context = LocalContext.current, content: @Composable () -> Unit) {
    ProvideDimens(dimensions = AppDimensDefaults.defaults()) {
        ProvideWelnovelColors(palette = ColorResolver) {
            // Inspection mode is true in tooling previews, where the AppTheme values are used
            // instead of the context's theme.
            if (LocalInspectionMode.current) {
                MaterialTheme(
                    colors = AppTheme.colors,
                    typography = AppTheme.typography,
                    shapes = AppTheme.shapes,
                    content = content
                )
            } else {
                MdcTheme(
                    context = context,
                    setTextColors = true,
                    setDefaultFontFamily = true,
                    content = content,
                )
            }
        }
    }
}

@Composable
fun ProvideDimens(
    dimensions: AppDimens,
    content: @Composable () -> Unit,
) {
    // With no key, remember keeps the first dimensions it receives, so a different set passed on
    // recomposition is ignored.
    val dimensionSet = remember { dimensions }
    CompositionLocalProvider(LocalAppDimens provides dimensionSet, content = content)
}

@Composable
fun ProvideWelnovelColors(palette: ColorResolver, content: @Composable () -> Unit) {
    // Because the local is static, providing a different palette recomposes all of content, not
    // only its readers.
    CompositionLocalProvider(
        LocalColorPalette provides palette,
        content = content
    )
}
