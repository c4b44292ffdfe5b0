package co.pridalor.android

import android.graphics.Paint
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowPaint

/**
 * Test helper: under Robolectric's legacy graphics a TextView refuses every PrecomputedText ("PrecomputedText's Parameters
 * don't match the parameters of this TextView": the rows that set their text through AppCompatTextView.setTextFuture).
 * Its Paint leaves the native text-measurement comparison out (it answers false), and its copy of a paint loses the text
 * size, typeface and alignment, so a PrecomputedText's paint, a copy of the TextView's, never measures as the TextView's.
 * Here, as on a device, a copy keeps them, and two paints measure text alike when their text attributes are equal.
 * A test takes it with `@Config(shadows = [TextMeasuringPaint::class])`.
 */
@Implements(Paint::class)
class TextMeasuringPaint : ShadowPaint() {
    @RealObject
    private lateinit var real: Paint

    @Implementation
    override fun __constructor__(otherPaint: Paint) {
        super.__constructor__(otherPaint)
        real.textSize = otherPaint.textSize
        real.typeface = otherPaint.typeface
        real.textAlign = otherPaint.textAlign
    }

    @Implementation
    protected fun equalsForTextMeasurement(other: Paint): Boolean = with(real) {
        textSize == other.textSize && textScaleX == other.textScaleX && textSkewX == other.textSkewX &&
            letterSpacing == other.letterSpacing && wordSpacing == other.wordSpacing && flags == other.flags &&
            typeface == other.typeface && textLocales == other.textLocales
    }
}
