/*
 * Cancels any animation running on the view, then starts a ViewResizeAnimation from the start to
 * the end dimension over the given duration.
 */
package app.ui.common;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationHelper {
    public static final void animate(View view, int startDimension, int endDimension, long animationDuration) {
        view.clearAnimation();
        Animation anim = new ViewResizeAnimation(view, startDimension, endDimension);
        anim.setDuration(animationDuration);
        view.startAnimation(anim);
    }

}
