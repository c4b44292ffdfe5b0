/*
 * Holds one shared composable lambda that draws a cancel icon at the theme's medium size, tinted
 * white and without a content description, for use as the leading icon on selected topic chips.
 */
package co.pridalor.android.explore.topics.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import app.theme.AppTheme
import resources.R

/**
 * Because the lambda lives in an object, it is created once and every chip receives the same
 * reference.
 */
object ComposableSingletonsSelectedChipsKt {

    /**
     * Leading icon for the selected topic chips
     */
    val iconLambda: @Composable () -> Unit = {
        Image(
            modifier = Modifier.size(AppTheme.dimens.medium),
            painter = painterResource(R.drawable.outline_cancel_24),
            contentDescription = null,
            colorFilter = ColorFilter.tint(Color.White),
        )
    }
}
