package co.pridalor.android.features.onboarding.view

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sizes of a welcome event card: the image height, the date, title and subtitle text sizes, the
 * alpha, the corner radius and the padding. The date icon is as large as the date text.
 */
sealed class ButtonStyle(
    val height: Dp,
    val dateTextSize: TextUnit,
    val titleTextSize: TextUnit,
    val subtitleTextSize: TextUnit,
    val alpha: Float = 1f,
    val cornerRadius: Dp,
    val padding: Dp = 20.dp,
) {
    val iconSize: Dp get() = dateTextSize.value.dp
    val shape: RoundedCornerShape get() = RoundedCornerShape(cornerRadius)

    class PrimaryStyle private constructor() : ButtonStyle(182.dp, 13.sp, 16.sp, 13.sp, cornerRadius = 16.dp) {
        companion object {
            val primary = PrimaryStyle()
        }
    }

    class SecondaryStyle private constructor() : ButtonStyle(145.dp, 12.sp, 13.sp, 12.sp, 0.4f, 8.dp, 16.dp) {
        companion object {
            val secondary = SecondaryStyle()
        }
    }
}
