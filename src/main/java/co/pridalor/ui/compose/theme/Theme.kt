/*
 * Wraps composable content in the app theme. The dimension set and the color registry are provided
 * as composition locals around the Material theme, so palette lookups inside the content succeed.
 * In inspection mode the theme comes from static AppTheme values; otherwise MdcTheme builds it
 * from the given context's theme.
 */
package co.pridalor.ui.compose.theme

import android.content.Context
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import app.theme.AppTheme
import app.theme.Effect
import app.theme.defaultDimens
import com.google.accompanist.themeadapter.material.MdcTheme
import com.pridalor.design.system.colors.ColorRegistry

/**
 * Dimensions available to the theme's content.
 */
@Suppress("CompositionLocalNaming")
val LocalAppDimens = compositionLocalOf<Effect> { defaultDimens }

/**
 * This local has no usable default: reading it outside a provider throws IllegalStateException,
 * unlike LocalAppDimens, which falls back to defaultDimens.
 */
val LocalColorPalette = compositionLocalOf<ColorRegistry> {
    error("No palette provided")
}

@Composable
fun IRLTheme(
    context: Context = LocalContext.current,
    content: @Composable () -> Unit,
) {
    ProvideDimens(defaultDimens) {
        ProvideIRLColors(palette = ColorRegistry) {
            // Previews and inspection use fixed AppTheme colors, typography and shapes instead of
            // MdcTheme.
            if (LocalInspectionMode.current) {
                MaterialTheme(
                    colors = AppTheme.colors,
                    typography = AppTheme.typography,
                    shapes = AppTheme.shapes,
                    content = content,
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
    dimensions: Effect,
    content: @Composable () -> Unit,
) {
    // remember keeps the first dimensions passed, so a later recomposition with a different set
    // still provides the original one.
    val dimensionSet = remember { dimensions }
    CompositionLocalProvider(
        LocalAppDimens provides dimensionSet,
        content = content,
    )
}

@Composable
fun ProvideIRLColors(
    palette: ColorRegistry,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalColorPalette provides palette,
        content = content
    )
}
