package palette

import android.content.Context
import androidx.core.content.ContextCompat
import scheme.ColorScheme

/** Resolves a colour scheme's colour resources in a context, shade by shade. */
object Effect {
    @JvmStatic
    fun resolve(scheme: ColorScheme, context: Context): RenderingOption = RenderingOption(
        listOf(
            scheme.primary, scheme.secondary, scheme.tertiary, scheme.background, scheme.surface,
            scheme.error, scheme.onPrimary, scheme.onSecondary, scheme.onBackground,
        ).map { ContextCompat.getColor(context, it) }
    )
}
