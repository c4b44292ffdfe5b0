package co.pridalor.android

import android.graphics.Paint
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowPaint

/**
 * Test helper for Robolectric's legacy graphics: TextView takes a PrecomputedText (AppCompatTextView.setTextFuture, as
 * the app's setTextSafely sets row texts) only when its paint measures text as the view's does, a native comparison
 * that legacy graphics leave unimplemented (it answers false and the view throws "PrecomputedText's Parameters don't
 * match"). Here two paints measure alike when the text settings that a legacy Paint copy keeps match (ShadowPaint's copy
 * constructor leaves out the text size and typeface, so the view's own paint and the copy in its params differ there).
 * Use with `@Config(shadows = [TextMeasurePaint::class])`.
 */
@Implements(Paint::class)
class TextMeasurePaint : ShadowPaint() {
    @RealObject
    private lateinit var real: Paint

    @Implementation
    protected fun equalsForTextMeasurement(other: Paint): Boolean =
        real.textScaleX == other.textScaleX && real.textSkewX == other.textSkewX && real.letterSpacing == other.letterSpacing &&
            real.wordSpacing == other.wordSpacing && real.flags == other.flags && real.textLocales == other.textLocales
}
