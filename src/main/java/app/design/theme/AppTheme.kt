package app.design.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import com.pridalor.welnovel.design.system.LocalAppDimens
import dimens.AppDimens

/**
 * Stateless singleton. Each getter only reads the current theme values; nothing is kept between
 * calls.
 */
object AppTheme {
    val colors: Colors
        @Composable
        get() = MaterialTheme.colors

    val dimens: AppDimens
        @Composable
        get() = LocalAppDimens.current

    val shapes: Shapes
        @Composable
        get() = MaterialTheme.shapes

    val typography: Typography
        @Composable
        get() = MaterialTheme.typography
}
