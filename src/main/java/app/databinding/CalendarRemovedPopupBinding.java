/*
 * Wraps a layout whose root is itself the only bound view, a LottieAnimationView, so there are no
 * child lookups. inflate creates the layout detached and optionally attaches it, and bind just
 * casts the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.pridalor.android.R;

import com.airbnb.lottie.LottieAnimationView;

public final class CalendarRemovedPopupBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView animationView;

  private CalendarRemovedPopupBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarRemovedPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_removed_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarRemovedPopupBinding bind(@NonNull View rootView) {
    // The only failure bind reports itself is a null root. A root of another view type fails the
    // cast below with a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // animationView and rootView end up as the same object, so a change made through either field
    // affects the one view.
    LottieAnimationView animationView = (LottieAnimationView) rootView;

    return new CalendarRemovedPopupBinding((LottieAnimationView) rootView, animationView);
  }
}
