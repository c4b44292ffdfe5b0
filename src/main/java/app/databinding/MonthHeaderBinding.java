/*
 * Binds the month_header layout, whose root is a ConstraintLayout holding one required TextView.
 * bind checks that single child directly, without a labeled block. The root is passed twice: as
 * the private root and as the public rootContainer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class MonthHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView monthText;

  private MonthHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView monthText) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.monthText = monthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.month_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthHeaderBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
    ConstraintLayout rootContainer = (ConstraintLayout) rootView;

    int id = R.id.mMonthTxt;
    TextView monthText = ViewBindings.findChildViewById(rootView, id);
    // A missing month text makes binding fail with a NullPointerException naming the resource,
    // rather than leaving monthText null.
    if (monthText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MonthHeaderBinding(rootContainer, rootContainer, monthText);
  }
}
