/*
 * View binding whose layout is inflated straight into a parent supplied by the caller, so that
 * parent serves as the root. bind finds the avatar, subtitle and title views below the given view,
 * and inflate requires a parent, inflates into it, and then binds that parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.pridalor.ui.widget.AvatarView;

public final class SharingObjectBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed in.
   */
  private final View rootView;

  public final AvatarView previewImageView;

  public final TextView subtitleView;

  public final TextView titleView;

  private SharingObjectBinding(View rootView, AvatarView previewImageView,
      TextView subtitleView, TextView titleView) {
    this.rootView = rootView;
    this.previewImageView = previewImageView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * No cast is applied to the root, so any View with these three descendants can be bound.
   */
  public static SharingObjectBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.previewImageView;
      AvatarView previewImageView = ViewBindings.findChildViewById(view, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(view, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleView = ViewBindings.findChildViewById(view, id);
      if (titleView == null) {
        break missingId;
      }

      return new SharingObjectBinding(view, previewImageView, subtitleView, titleView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SharingObjectBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A null parent would leave no view to inflate into or to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent; its return value is not
    // kept, because bind searches from parent.
    inflater.inflate(R.layout.sharing_object_view, parent);
    return bind(parent);
  }
}
