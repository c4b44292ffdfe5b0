package app.threads.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import v40.l_2;

public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    SingleTapListener() {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        l_2.k(motionEvent, "e");
        return true;
    }
}
