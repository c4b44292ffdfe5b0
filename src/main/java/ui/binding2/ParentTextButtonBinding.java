/*
 * View binding for the parent_text_button layout, which is inflated straight into a
 * caller-supplied parent instead of having a root view of its own. inflate attaches the layout's
 * views to parent, then bind searches parent for the icon, rounded container, title and button.
 * The binding's root is therefore the parent passed in.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.pridalor.core.widget.RoundedParent;
import co.pridalor.android.R;

public final class ParentTextButtonBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundedParent parent;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton button;

  private ParentTextButtonBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull RoundedParent parent, @NonNull TextView title, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.icon = icon;
    this.parent = parent;
    this.title = title;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added directly into it; the explicit check
    // reports a null argument before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated views to parent, so no separate addView step follows.
    inflater.inflate(R.layout.parent_text_button, parent);
    // Binds parent rather than the return value of inflate, because the inflated views now live
    // inside parent.
    return bind(parent);
  }

  @NonNull
  public static ParentTextButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The icon field comes from id image and the button field from id title_button. Steps run in
      // this order, so an absent image is reported before the others.
      id = R.id.image;
      ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rounded_parent;
      RoundedParent parent = (RoundedParent) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_button;
      MaterialButton button = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container holding these children can
      // be bound.
      return new ParentTextButtonBinding(rootView, icon, parent, title, button);
    }
    // Reports the first absent id by its resource name in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
