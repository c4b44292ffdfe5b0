/*
 * A gesture callback that accepts every single-tap-up, so GestureDetector.onTouchEvent returns
 * true on the finger lift that ends a tap.
 */
package app.threads.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    SingleTapListener() {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        return true;
    }
}
