/*
 * A FrameLayout that clips everything it draws, background and children included, to a path built
 * from its size, a corner radius and the set of corners to round. The constructor reads the radius
 * and a bit flag set of corners from styled attributes, and the setters store new values and
 * request a redraw. Each draw rebuilds the path from bounds that onMeasure marks stale and
 * updateBounds refreshes lazily. The unroundedCorners field must stay the complement of
 * roundedCorners, and setRoundedCorners is what keeps the two in step.
 */
package com.pridalor.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import co.pridalor.android.R;

/**
 * Clips content to rounded corners, optionally exempting specified corners.
 *
 * <p>Reads the corner radius and a flag set of rounded corners
 * (1 top left, 2 top right, 4 bottom left, 8 bottom right) from the {@code RoundedParent} styleable.
 */
public class RoundedParent extends FrameLayout {

    public enum Corner {
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT;

        public static final Companion Companion = new Companion();

        /**
         * allCorners is the reference set: draw checks it to spot the fully rounded case, and
         * setRoundedCorners subtracts from it.
         */
        private static final List<Corner> allCorners =
                CollectionsKt.listOf(new Corner[]{Corner.TOP_LEFT, Corner.TOP_RIGHT, Corner.BOTTOM_LEFT, Corner.BOTTOM_RIGHT});

        private static final List<Corner> topCorners =
                CollectionsKt.listOf(new Corner[]{Corner.TOP_LEFT, Corner.TOP_RIGHT});

        private static final List<Corner> noCorners = CollectionsKt.emptyList();

        public static final class Companion {
            private Companion() {
            }

            public final List<Corner> getAllCorners() {
                return RoundedParent.Corner.getAllCorners();
            }

            public final List<Corner> getTopCorners() {
                return RoundedParent.Corner.getTopCorners();
            }

            public final List<Corner> getNoCorners() {
                return RoundedParent.Corner.getNoCorners();
            }
        }

        public static final List getAllCorners() {
            return allCorners;
        }

        public static final List getTopCorners() {
            return topCorners;
        }

        public static final List getNoCorners() {
            return noCorners;
        }
    }

    /**
     * Starts true so the first draw fills bounds before any path is built.
     */
    private boolean boundsDirty = true;
    private final RectF bounds = new RectF();
    private final Path clipPath = new Path();

    private float cornerRadius = 12f;

    /**
     * By default all four corners are rounded and none are squared off, which keeps the two lists
     * complementary.
     */
    private List<? extends Corner> roundedCorners = Corner.Companion.getAllCorners();
    private List<? extends Corner> unroundedCorners = CollectionsKt.emptyList();

    @Override
    public void draw(Canvas canvas) {
        updateBounds();
        clipPath.reset();

        if (roundedCorners.isEmpty()) {
            clipPath.addRect(bounds, Path.Direction.CW);
        } else if (roundedCorners.containsAll(Corner.Companion.getAllCorners())) {
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        } else {
            // The partial case draws a full rounded rectangle, then adds a radius-sized square
            // over each corner that should stay sharp. Both shapes are clockwise, so their union
            // fills in the arc. With radius 12 on a 100 by 50 view and TOP_RIGHT unrounded, the
            // square spans x 88 to 100 and y 0 to 12.
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);

            // Square off every corner that is not rounded
            List<? extends Corner> list = unroundedCorners;
            for (Corner corner : list) {
                if (corner == Corner.TOP_LEFT) {
                    // The squares are placed from the origin rather than from bounds.left and
                    // bounds.top, which matches because bounds always starts at 0,0.
                    clipPath.addRect(0f, 0f, cornerRadius, cornerRadius, Path.Direction.CW);
                } else if (corner == Corner.TOP_RIGHT) {
                    clipPath.addRect(
                            bounds.width() - cornerRadius,
                            0f,
                            bounds.width(),
                            cornerRadius,
                            Path.Direction.CW
                    );
                } else if (corner == Corner.BOTTOM_LEFT) {
                    clipPath.addRect(
                            0f,
                            bounds.height() - cornerRadius,
                            cornerRadius,
                            bounds.height(),
                            Path.Direction.CW
                    );
                } else if (corner == Corner.BOTTOM_RIGHT) {
                    clipPath.addRect(
                            bounds.width() - cornerRadius,
                            bounds.height() - cornerRadius,
                            bounds.width(),
                            bounds.height(),
                            Path.Direction.CW
                    );
                }
            }
        }

        // Clipping before super.draw means the background and all children are cut to the path.
        canvas.clipPath(clipPath);
        super.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The new size is not read here; the next draw recomputes bounds from getWidth and
        // getHeight.
        boundsDirty = true;
    }

    private void updateBounds() {
        if (boundsDirty) {
            boundsDirty = false;
            bounds.set(0f, 0f, getWidth(), getHeight());
        }
    }

    public final void setCornerRadius(float value) {
        // An unchanged radius returns early, so no redundant invalidate is requested.
        if (cornerRadius == value) return;
        cornerRadius = value;
        invalidate();
    }

    public final float getCornerRadius() {
        return cornerRadius;
    }

    public final void setRoundedCorners(List<? extends Corner> value) {
        // The comparison uses list equality, so the same corners given in a different order still
        // count as a change.
        if (Objects.equals(roundedCorners, value)) return;
        roundedCorners = value;
        // Every listed corner is removed from the full set. For example, [TOP_LEFT, TOP_RIGHT]
        // leaves [BOTTOM_LEFT, BOTTOM_RIGHT] to be squared off.
        unroundedCorners = CollectionsKt.minus(
                CollectionsKt.toMutableList(Corner.Companion.getAllCorners()),
                roundedCorners
        );
        invalidate();
    }

    public final List<Corner> getRoundedCorners() {
        return (List<Corner>) roundedCorners;
    }

    public RoundedParent(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);

        // Clears the no-draw flag so the overridden draw runs and the clip applies even when there
        // is no background.
        setWillNotDraw(false);

        TypedArray a = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.RoundedParent,
                defStyleAttr,
                0
        );

        // If the attribute is missing, the field's initial 12 is used; getDimension returns the
        // value in pixels.
        float defaultRadius = cornerRadius;
        setCornerRadius(
                a.getDimension(
                        R.styleable.RoundedParent_cornerRadius,
                        defaultRadius
                )
        );

        int exceptionsAttr = R.styleable.RoundedParent_roundedCorners;
        // When the attribute is absent, the default of all corners rounded stays. A value of 0
        // gives an empty list, which draw clips as a plain rectangle. A value of 5 (1 | 4) yields
        // TOP_LEFT and BOTTOM_LEFT.
        if (a.hasValue(exceptionsAttr)) {
            int exceptionCodes = a.getInt(exceptionsAttr, 0);
            List<Corner> exceptions = new ArrayList<Corner>();

            if ((exceptionCodes & 1) == 1) exceptions.add(Corner.TOP_LEFT);
            if ((exceptionCodes & 2) == 2) exceptions.add(Corner.TOP_RIGHT);
            if ((exceptionCodes & 4) == 4) exceptions.add(Corner.BOTTOM_LEFT);
            if ((exceptionCodes & 8) == 8) exceptions.add(Corner.BOTTOM_RIGHT);

            setRoundedCorners(exceptions);
        }

        // The TypedArray is released only after both attributes have been read.
        a.recycle();
    }

    public RoundedParent(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }
}
