/*
 * Line background span that paints a filled circle horizontally centred on the line and hanging
 * just below its bottom edge, shifted further by a vertical offset; only the paint colour is
 * changed and then restored.
 */
package app.ui.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public final class CircleBackgroundSpan implements LineBackgroundSpan {
    private final int color;
    private final float radius;
    private final float verticalOffset;

    public CircleBackgroundSpan(float radius, int color, float verticalOffset) {
        this.radius = radius;
        this.color = color;
        this.verticalOffset = verticalOffset;
    }

    @Override // android.text.style.LineBackgroundSpan
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paint, "paint");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "charSequence");
        int originalColor = paint.getColor();
        int spanColor = this.color;
        // Colour 0 leaves the paint's current colour in place.
        if (spanColor != 0) {
            paint.setColor(spanColor);
        }
        float centerX = (left + right) / 2.0f;
        float centerY = bottom;
        float circleRadius = this.radius;
        // The centre sits one radius below the bottom plus the offset, so the circle's top touches
        // bottom + offset; e.g. bottom 40, radius 6, offset 2 gives centre y 48.
        canvas.drawCircle(centerX, centerY + circleRadius + this.verticalOffset, circleRadius, paint);
        paint.setColor(originalColor);
    }
}
