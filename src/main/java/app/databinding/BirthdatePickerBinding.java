/*
 * Binds a birthdate screen whose root is a LinearLayout and exposes its date picker, confirm
 * button and title text as fields. Callers either inflate the layout through inflate or hand an
 * already inflated root to bind. Either way, bind finds the three children, and a missing child
 * makes the whole bind fail with its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

public final class BirthdatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final MaterialButton setDateButton;

  @NonNull
  public final TextView toolbarTitle;

  private BirthdatePickerBinding(@NonNull LinearLayout rootView, @NonNull DatePicker datePicker,
      @NonNull MaterialButton setDateButton, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.setDateButton = setDateButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthdatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that the call returns the layout's own
    // root rather than the parent, which is what bind needs. Attaching happens afterwards by hand,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.birthdate_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthdatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. Any break out of this block therefore
    // leaves id holding the first child that was not found, checked in the order picker, button,
    // title.
    missingId: {
      id = R.id.mBirthdatePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.mSetDateBtn;
      MaterialButton setDateButton = ViewBindings.findChildViewById(rootView, id);
      if (setDateButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new BirthdatePickerBinding((LinearLayout) rootView, datePicker, setDateButton,
          toolbarTitle);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
