/*
 * Gives typed access to the item_preview_link layout's thumbnail, title and description, either by
 * inflating the layout or by binding a view that is already inflated. Both inflate overloads end
 * in bind, so every instance has passed the same lookup and null check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.pridalor.android.R;

/**
 * The links tab's cell for a link with a preview picture: the picture, the title and the address.
 */
public final class ItemPreviewLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  /**
   * Private, so an instance exists only after bind has found all three children.
   */
  private ItemPreviewLinkBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumbnail,
      @NonNull TextView title, @NonNull TextView description) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against, and the view is
   * not attached anywhere.
   */
  @NonNull
  public static ItemPreviewLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate returns the parent rather than
    // the new root when it attaches itself. The parent is still passed so that it supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_preview_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root comes from the inflater's result, so bind sees the same tree a caller would pass to
    // it.
    return bind(root);
  }

  @NonNull
  public static ItemPreviewLinkBinding bind(@NonNull View rootView) {
    // findViewById searches the root and all of its descendants.
    ImageView thumbnail = rootView.findViewById(R.id.thumbnail);
    TextView title = rootView.findViewById(R.id.title);
    TextView description = rootView.findViewById(R.id.description);
    // One message covers all three views, so it does not say which one is absent.
    if (thumbnail == null || title == null || description == null) {
      throw new NullPointerException("Missing required view in item_preview_link");
    }
    // The cast throws ClassCastException when the layout's root is not a LinearLayout.
    return new ItemPreviewLinkBinding((LinearLayout) rootView, thumbnail, title, description);
  }
}
