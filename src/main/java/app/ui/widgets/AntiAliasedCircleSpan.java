/*
 * Line background span that paints a filled, anti-aliased circle of fixed radius centred in each
 * line's box, borrowing the renderer's Paint and returning it to its prior state afterwards.
 */
package app.ui.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import kotlin.jvm.internal.Intrinsics;

public final class AntiAliasedCircleSpan implements LineBackgroundSpan {
    private final int color;
    private final float radius;

    public AntiAliasedCircleSpan(float radius, int color) {
        this.radius = radius;
        this.color = color;
    }

    @Override // android.text.style.LineBackgroundSpan
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "charSequence");
        // The Paint is shared with the text drawing, so its colour and anti-alias flag are saved
        // here and restored after the circle is drawn.
        int originalColor = paint.getColor();
        boolean originalAliasing = paint.isAntiAlias();
        // A colour of 0 keeps the paint's current colour instead of replacing it.
        if (this.color != 0) {
            paint.setColor(this.color);
        }
        // Example: left 0, right 100, top 10, bottom 50 gives a centre of (50, 30).
        float centerX = (left + right) / 2.0f;
        float centerY = (top + bottom) / 2.0f;
        paint.setAntiAlias(true);
        canvas.drawCircle(centerX, centerY, this.radius, paint);
        paint.setColor(originalColor);
        paint.setAntiAlias(originalAliasing);
    }
}
