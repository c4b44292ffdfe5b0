package co.pridalor.android.features.onboarding.view

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sizes of a welcome card at one carousel position (the centre card large, the side cards small):
 * the image height, the title, subtitle and button text sizes, the alpha and the padding, whose
 * radius also rounds the card.
 */
sealed class CardStyle(
    val imageHeight: Dp,
    val titleTextSize: TextUnit,
    val subtitleTextSize: TextUnit,
    val buttonTextSize: TextUnit,
    val alpha: Float = 1f,
    val padding: Dp,
) {
    val shape: RoundedCornerShape get() = RoundedCornerShape(padding)

    class LargeCardStyle private constructor() : CardStyle(202.dp, 20.sp, 15.sp, 15.sp, padding = 16.dp) {
        companion object {
            val large = LargeCardStyle()
        }
    }

    class SmallCardStyle private constructor() : CardStyle(147.dp, 16.sp, 12.sp, 12.sp, 0.4f, 8.dp) {
        companion object {
            val small = SmallCardStyle()
        }
    }
}
