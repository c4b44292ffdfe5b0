/*
 * Draws a timed crossfade from one painter to another in Compose. Each onDraw measures uptime
 * since the first draw and turns it into a progress fraction over durationMillis. It then draws
 * the start painter and the end painter, with alphas derived from that fraction and from the alpha
 * handed in through applyAlpha. While the fade runs, a snapshot counter is bumped every frame;
 * once progress reaches 1 the start painter is dropped and only the end painter is drawn. Both
 * painters share the color filter from applyColorFilter, and the reported intrinsic size combines
 * both painters' sizes.
 */
package app.compose.image;

import android.os.SystemClock;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.ranges.RangesKt;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.ScaleFactorKt;

import androidx.compose.ui.geometry.Size;

import androidx.compose.ui.graphics.ColorFilter;

import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class CrossfadePainter extends Painter {
    private final ContentScale contentScale;
    private final int durationMillis;
    private final MutableState frameCountState$delegate;
    /**
     * Not final because onDraw sets it to null once the fade finishes; drawPainter and
     * calculateIntrinsicSize both accept null here.
     */
    private Painter startPainter;
    private final Painter endPainter;
    private final boolean reverse;
    /**
     * Read only by calculateIntrinsicSize, when the two painters' sizes are not both usable.
     */
    private final boolean useFallback;
    /**
     * Set in onDraw and never cleared, so once true every later draw skips the timing code.
     */
    private boolean finished;
    /**
     * -1 means no frame has been drawn yet; onDraw replaces it with the uptime of the first draw,
     * so the fade's clock starts at first draw, not at construction.
     */
    private long startTime;
    /**
     * Starts at 1 and is replaced by applyAlpha; onDraw scales both painters' alphas by it.
     */
    private final MutableState alphaState$delegate;
    private final MutableState colorFilterState$delegate;

    public CrossfadePainter(Painter startPainter, Painter endPainter, ContentScale contentScale, int durationMillis, boolean reverse, boolean useFallback) {
        this.startPainter = startPainter;
        this.endPainter = endPainter;
        this.contentScale = contentScale;
        this.durationMillis = durationMillis;
        this.reverse = reverse;
        this.useFallback = useFallback;
        this.frameCountState$delegate = SnapshotStateKt.mutableStateOf$default(0, null, 2, null);
        this.startTime = -1L;
        this.alphaState$delegate = SnapshotStateKt.mutableStateOf$default(Float.valueOf(1.0F), null, 2, null);
        this.colorFilterState$delegate = SnapshotStateKt.mutableStateOf$default(null, null, 2, null);
    }

    /**
     * Takes the painter's intrinsic size and the destination size; drawPainter draws the painter
     * at the result and centers it within the destination.
     */
    private final long resolveSize(long $this$resolveSize, long size) {
        Size.a_2 sizeCompanion = Size.Companion;
        long unspecified = sizeCompanion.a();
        // If either size is the unspecified value or fails Size.k, the destination size is used as
        // is. Only when both are usable is the intrinsic size scaled through contentScale.
        return (($this$resolveSize == unspecified ? 1 : 0) != 0 || Size.k($this$resolveSize) || (size != sizeCompanion.a() ? 0 : 1) != 0 || Size.k(size)) ? size : ScaleFactorKt.times-UQTWf7w($this$resolveSize, this.contentScale.a($this$resolveSize, size));
    }

    /**
     * Example: start 100x50 and end 80x120 give 100x120. A null start painter counts as 0x0 and so
     * still takes part in the max, while a null end painter contributes
     * Size.Companion.getUnspecified().
     */
    private final long calculateIntrinsicSize() {
        Painter start = this.startPainter;
        long startSize;
        if (start != null) {
            startSize = start.getIntrinsicSize();
        } else {
            startSize = androidx.compose.ui.geometry.SizeKt.Size(0.0F, 0.0F);
        }
        Painter end = this.endPainter;
        long endSize;
        if (end != null) {
            endSize = end.getIntrinsicSize();
        } else {
            endSize = Size.Companion.getUnspecified();
        }
        Size.a_2 sizeCompanion = Size.Companion;
        long unspecified = sizeCompanion.a();
        boolean hasStartSize = startSize != unspecified;
        boolean hasEndSize = endSize != sizeCompanion.a();
        if (hasStartSize && hasEndSize) {
            return androidx.compose.ui.geometry.SizeKt.Size(Math.max(Size.getWidth(startSize), Size.getWidth(endSize)),
                    Math.max(Size.getHeight(startSize), Size.getHeight(endSize)));
        }
        // With useFallback off, any case where the two sizes do not both differ from
        // Size.Companion.a() returns that value; with it on, whichever size does differ is
        // returned.
        if (this.useFallback) {
            if (hasStartSize) {
                return startSize;
            }
            if (hasEndSize) {
                return endSize;
            }
        }
        return sizeCompanion.a();
    }

    /**
     * Does nothing for a null painter or an alpha of zero or below, so the dropped start painter
     * and a fully faded reverse start painter are skipped.
     */
    private final void drawPainter(DrawScope scope, Painter painter, float alpha) {
        if (painter != null && !(alpha <= 0.0F)) {
            long size = scope.getSize();
            long srcSize = this.resolveSize(painter.getIntrinsicSize(), size);
            if ((size == Size.Companion.a()) || Size.k(size)) {
                painter.draw-x_KDEd0(scope, srcSize, alpha, getColorFilterState());
            } else {
                // Centering offsets: a 200-wide destination and a 100-wide resolved size give dx =
                // 50; a resolved size wider than the destination gives a negative dx.
                float dx = (Size.getWidth(size) - Size.getWidth(srcSize)) / (float) 2;
                float dy = (Size.getHeight(size) - Size.getHeight(srcSize)) / (float) 2;
                // The call after the draw repeats these offsets negated, so the two calls bracket
                // the draw and must change together.
                scope.getDrawContext().a().g(dx, dy, dx, dy);
                painter.draw-x_KDEd0(scope, srcSize, alpha, getColorFilterState());
                scope.getDrawContext().a().g(-dx, -dy, -dx, -dy);
            }

        }
    }

    private final ColorFilter getColorFilterState() {
        return (ColorFilter) this.colorFilterState$delegate.getValue();
    }

    private final int getFrameCount() {
        return (Integer) this.frameCountState$delegate.getValue();
    }

    private final float getAlpha() {
        return (float) this.alphaState$delegate.getValue();
    }

    private final void setColorFilterState(ColorFilter colorFilter) {
        this.colorFilterState$delegate.setValue(colorFilter);
    }

    private final void setFrameCount(int frameCount) {
        this.frameCountState$delegate.setValue(frameCount);
    }

    private final void setAlpha(float alpha) {
        this.alphaState$delegate.setValue(alpha);
    }

    /**
     * After the fade has finished, only the end painter is drawn, at the current alpha.
     */
    @Override
    protected void onDraw(DrawScope scope) {
        long currentTime;
        if (this.finished) {
            this.drawPainter(scope, this.endPainter, this.getAlpha());
        } else {
            currentTime = SystemClock.uptimeMillis();

            if (this.startTime == -1L) {
                this.startTime = currentTime;
            }

            // Worked frame: durationMillis 300, 150 ms since the first draw and alpha 1 give
            // progress 0.5 and endAlpha 0.5. startAlpha is then 0.5 with reverse and 1 without, so
            // without reverse the start painter stays opaque under the end painter as it fades in.
            float progress = (float) (currentTime - this.startTime) / (float) this.durationMillis;
            float endAlpha = RangesKt.coerceIn(progress, 0.0F, 1.0F) * this.getAlpha();
            float startAlpha = this.reverse ? this.getAlpha() - endAlpha : this.getAlpha();
            // Set before drawing, so the last timed frame still draws both painters, with endAlpha
            // clamped to the full alpha.
            this.finished = progress >= 1.0F;
            this.drawPainter(scope, this.startPainter, startAlpha);
            this.drawPainter(scope, this.endPainter, endAlpha);
            if (this.finished) {
                // Dropping the start painter stops it from being drawn and from taking part in
                // calculateIntrinsicSize.
                this.startPainter = null;
            } else {
                // bumping the frame count invalidates the draw so the next frame is drawn
                this.setFrameCount(this.getFrameCount() + 1);
            }

        }
    }

    /**
     * Returning true tells Compose this painter applies alpha itself; the stored value is used on
     * the next draw.
     */
    @Override
    protected boolean applyAlpha(float alpha) {
        this.setAlpha(alpha);
        return true;
    }

    /**
     * Works like applyAlpha but for the color filter, which drawPainter passes to both painters.
     */
    @Override
    protected boolean applyColorFilter(ColorFilter colorFilter) {
        this.setColorFilterState(colorFilter);
        return true;
    }

    /**
     * Reports the combined size from calculateIntrinsicSize.
     */
    @Override
    public long k() {
        return calculateIntrinsicSize();
    }
}
