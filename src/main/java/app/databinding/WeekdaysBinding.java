/*
 * Binds a weekday row whose LinearLayout root holds seven MaterialButtons. bind looks each one up
 * by id and stops at the first that is missing, throwing with its resource name. The root is
 * exposed both as the binding's root and as buttonContainer.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

public final class WeekdaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton fridayButton;

  @NonNull
  public final MaterialButton mondayButton;

  /**
   * This is the same LinearLayout object as the root, not a separate child.
   */
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final MaterialButton saturdayButton;

  @NonNull
  public final MaterialButton sundayButton;

  @NonNull
  public final MaterialButton thursdayButton;

  @NonNull
  public final MaterialButton tuesdayButton;

  @NonNull
  public final MaterialButton wednesdayButton;

  private WeekdaysBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton fridayButton,
      @NonNull MaterialButton mondayButton, @NonNull LinearLayout buttonContainer,
      @NonNull MaterialButton saturdayButton, @NonNull MaterialButton sundayButton,
      @NonNull MaterialButton thursdayButton, @NonNull MaterialButton tuesdayButton,
      @NonNull MaterialButton wednesdayButton) {
    this.rootView = rootView;
    this.fridayButton = fridayButton;
    this.mondayButton = mondayButton;
    this.buttonContainer = buttonContainer;
    this.saturdayButton = saturdayButton;
    this.sundayButton = sundayButton;
    this.thursdayButton = thursdayButton;
    this.tuesdayButton = tuesdayButton;
    this.wednesdayButton = wednesdayButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekdaysBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run Friday, Monday, Saturday, Sunday, Thursday, Tuesday, Wednesday. If both
    // Monday and Tuesday are missing, the exception names the Monday id.
    missingId: {
      id = R.id.mFridayTxt;
      MaterialButton fridayButton = ViewBindings.findChildViewById(rootView, id);
      if (fridayButton == null) {
        break missingId;
      }

      id = R.id.mMondayTxt;
      MaterialButton mondayButton = ViewBindings.findChildViewById(rootView, id);
      if (mondayButton == null) {
        break missingId;
      }

      // No lookup happens here, so the container can never cause a missing-view failure. The cast
      // does throw if the root is not a LinearLayout.
      LinearLayout buttonContainer = (LinearLayout) rootView;

      id = R.id.mSaturdayTxt;
      MaterialButton saturdayButton = ViewBindings.findChildViewById(rootView, id);
      if (saturdayButton == null) {
        break missingId;
      }

      id = R.id.mSundayTxt;
      MaterialButton sundayButton = ViewBindings.findChildViewById(rootView, id);
      if (sundayButton == null) {
        break missingId;
      }

      id = R.id.mThursdayTxt;
      MaterialButton thursdayButton = ViewBindings.findChildViewById(rootView, id);
      if (thursdayButton == null) {
        break missingId;
      }

      id = R.id.mTuesdayTxt;
      MaterialButton tuesdayButton = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayButton == null) {
        break missingId;
      }

      id = R.id.mWednesdayTxt;
      MaterialButton wednesdayButton = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayButton == null) {
        break missingId;
      }

      // Every button has been found here, and the root is passed twice, as rootView and as
      // buttonContainer.
      return new WeekdaysBinding((LinearLayout) rootView, fridayButton, mondayButton,
          buttonContainer, saturdayButton, sundayButton, thursdayButton, tuesdayButton,
          wednesdayButton);
    }
    // Reached only by a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
