/*
 * Wraps the views of R.layout.activity_onboarding without data binding. The views are a bottom
 * action bar, date picker, Compose header, navigation host container, next button, Lottie splash
 * animation and toolbar. inflate builds the tree, and bind finds all seven children by id in a
 * fixed order. bind fails with an exception naming the first missing id, or stores the views with
 * the ConstraintLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class OnboardingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomActionView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final ComposeView header;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final LottieAnimationView splashAnimation;

  @NonNull
  public final Toolbar toolbar;

  private OnboardingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomActionView, @NonNull DatePicker datePicker,
      @NonNull ComposeView header, @NonNull FragmentContainerView navHostFragment,
      @NonNull MaterialButton nextButton, @NonNull LottieAnimationView splashAnimation,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomActionView = bottomActionView;
    this.datePicker = datePicker;
    this.header = header;
    this.navHostFragment = navHostFragment;
    this.nextButton = nextButton;
    this.splashAnimation = splashAnimation;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created unattached. With no parent, the
    // inflater does not build layout params for the root from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added manually, so the method always gets
    // the inflated root back. If attachToParent is true with a null parent, addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup the id is stored, so a break out of this labeled block leaves id naming
    // the view that was not found.
    missingId: {
      id = R.id.bottomActionView;
      LinearLayout bottomActionView = ViewBindings.findChildViewById(rootView, R.id.bottomActionView);
      if (bottomActionView == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, R.id.datePicker);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.header;
      ComposeView header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.navHostFragment;
      // navHostFragment is only found as a view here; no fragment is attached or started in this
      // method.
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, R.id.navHostFragment);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, R.id.nextButton);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.splashAnimation;
      LottieAnimationView splashAnimation = ViewBindings.findChildViewById(rootView, R.id.splashAnimation);
      if (splashAnimation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new OnboardingActivityBinding((ConstraintLayout) rootView, bottomActionView,
          datePicker, header, navHostFragment, nextButton, splashAnimation, toolbar);
    }
    // The message uses the full resource name of the first missing id, such as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
