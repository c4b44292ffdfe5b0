package app.compose.image;

import android.os.SystemClock;

import androidx.compose.runtime.m_2;
import androidx.compose.ui.graphics.painter.Painter;

import b50.j_2;

import f1.e0_2;

import i2.c_2;
import i2.m0_2;

import u1.l_2;

import v1.c2_2;

import x1.f_2;

/**
 * Crossfades from startPainter to endPainter over durationMillis. Timing starts at the first draw,
 * not at construction.
 */
public final class CrossfadePainter extends Painter {
    private final c_2 contentScale;
    private final int durationMillis;
    private final e0_2 frameCountState$delegate;
    private Painter startPainter;
    private final Painter endPainter;
    private final boolean reverse;
    private final boolean useFallback;
    private boolean finished;
    private long startTime;
    private final e0_2 alphaState$delegate;
    private final e0_2 colorFilterState$delegate;

    public CrossfadePainter(Painter startPainter, Painter endPainter, c_2 contentScale, int durationMillis, boolean reverse, boolean useFallback) {
        this.startPainter = startPainter;
        this.endPainter = endPainter;
        this.contentScale = contentScale;
        this.durationMillis = durationMillis;
        this.reverse = reverse;
        this.useFallback = useFallback;
        this.frameCountState$delegate = m_2.i(0, null, 2, null);
        // -1 means no frame has been drawn yet. The first draw replaces it with the current
        // uptime.
        this.startTime = -1L;
        this.alphaState$delegate = m_2.i(Float.valueOf(1.0F), null, 2, null);
        this.colorFilterState$delegate = m_2.i(null, null, 2, null);
    }

    private final long resolveSize(long $this$resolveSize, long size) {
        l_2.a_2 sizeCompanion = l_2.b;
        long unspecified = sizeCompanion.a();
        // If either size is the unspecified value or fails l_2.k, the destination size is used as
        // is. Only when both are usable is the intrinsic size scaled through contentScale.
        return (($this$resolveSize == unspecified ? 1 : 0) != 0 || l_2.k($this$resolveSize) || (size != sizeCompanion.a() ? 0 : 1) != 0 || l_2.k(size)) ? size : m0_2.b($this$resolveSize, this.contentScale.a($this$resolveSize, size));
    }

    private final long calculateIntrinsicSize() {
        Painter start = this.startPainter;
        long startSize;
        if (start != null) {
            startSize = start.k();
        } else {
            startSize = l_2.b.b();
        }
        Painter end = this.endPainter;
        long endSize;
        if (end != null) {
            endSize = end.k();
        } else {
            endSize = l_2.b.b();
        }
        l_2.a_2 sizeCompanion = l_2.b;
        long unspecified = sizeCompanion.a();
        boolean hasStartSize = startSize != unspecified;
        boolean hasEndSize = endSize != sizeCompanion.a();
        // When both painters report a size, the result takes the larger value on each axis.
        if (hasStartSize && hasEndSize) {
            return u1.m_2.a(Math.max(l_2.i(startSize), l_2.i(endSize)),
                    Math.max(l_2.g(startSize), l_2.g(endSize)));
        }
        // With useFallback, a single known size is used. Without it, a mix of known and unknown
        // sizes reports unspecified.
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

    private final void drawPainter(f_2 scope, Painter painter, float alpha) {
        // A null painter, or alpha at or below zero, draws nothing.
        if (painter != null && !(alpha <= 0.0F)) {
            long size = scope.b();
            long srcSize = this.resolveSize(painter.k(), size);
            if ((size == l_2.b.a()) || l_2.k(size)) {
                painter.j(scope, srcSize, alpha, getColorFilterState());
            } else {
                // This centers the source inside the destination using half the size difference.
                // Example: width 200 versus 100 gives dx = 50. The call with negated offsets
                // restores the area, so the next painter is not shifted.
                float dx = (l_2.i(size) - l_2.i(srcSize)) / (float) 2;
                float dy = (l_2.g(size) - l_2.g(srcSize)) / (float) 2;
                scope.C0().a().g(dx, dy, dx, dy);
                painter.j(scope, srcSize, alpha, getColorFilterState());
                scope.C0().a().g(-dx, -dy, -dx, -dy);
            }

        }
    }

    private final c2_2 getColorFilterState() {
        return (c2_2) this.colorFilterState$delegate.getValue();
    }

    private final int getFrameCount() {
        return (Integer) this.frameCountState$delegate.getValue();
    }

    private final float getAlpha() {
        return (float) this.alphaState$delegate.getValue();
    }

    private final void setColorFilterState(c2_2 colorFilter) {
        this.colorFilterState$delegate.setValue(colorFilter);
    }

    private final void setFrameCount(int frameCount) {
        this.frameCountState$delegate.setValue(frameCount);
    }

    private final void setAlpha(float alpha) {
        this.alphaState$delegate.setValue(alpha);
    }

    @Override
    protected void m(f_2 scope) {
        long currentTime;
        // Once finished, only endPainter is drawn, at the currently stored alpha.
        if (this.finished) {
            this.drawPainter(scope, this.endPainter, this.getAlpha());
        } else {
            currentTime = SystemClock.uptimeMillis();

            if (this.startTime == -1L) {
                this.startTime = currentTime;
            }

            float progress = (float) (currentTime - this.startTime) / (float) this.durationMillis;
            float endAlpha = j_2.m(progress, 0.0F, 1.0F) * this.getAlpha();
            // With reverse, the start painter fades out as the end painter fades in, at alpha
            // minus endAlpha. Otherwise the start painter stays at full alpha underneath.
            float startAlpha = this.reverse ? this.getAlpha() - endAlpha : this.getAlpha();
            // Set as soon as progress reaches 1. That frame still draws both painters before the
            // start painter is released.
            this.finished = progress >= 1.0F;
            this.drawPainter(scope, this.startPainter, startAlpha);
            this.drawPainter(scope, this.endPainter, endAlpha);
            if (this.finished) {
                this.startPainter = null;
            } else {
                // bumping the frame count invalidates the draw so the next frame is drawn
                this.setFrameCount(this.getFrameCount() + 1);
            }

        }
    }

    @Override
    protected boolean a(float alpha) {
        // Stored in observable state, and on later draws it scales both painters' alpha.
        this.setAlpha(alpha);
        return true;
    }

    @Override
    protected boolean c(c2_2 colorFilter) {
        this.setColorFilterState(colorFilter);
        return true;
    }

    @Override
    public long k() {
        return calculateIntrinsicSize();
    }
}
