/*
 * View binding for the suggested_groups_expandable_item layout. Its LinearLayout root holds a
 * header, an expand image, a divider, a Compose link, a list and a shimmer placeholder. bind
 * resolves those six children in a fixed order and returns a binding only when every one exists;
 * otherwise it throws with the name of the first missing id. inflate builds the tree and delegates
 * to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class PeltaTraBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View divider;

  public final ComposeView exploreLink;

  public final LinearLayout header;

  public final ImageView imgExpand;

  public final RecyclerView recyclerView;

  public final ShimmerFrameLayout shimmer;

  private PeltaTraBinding(LinearLayout rootView, View divider,
      ComposeView exploreLink, LinearLayout header,
      ImageView imgExpand, RecyclerView recyclerView,
      ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.divider = divider;
    this.exploreLink = exploreLink;
    this.header = header;
    this.imgExpand = imgExpand;
    this.recyclerView = recyclerView;
    this.shimmer = shimmer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PeltaTraBinding bind(View rootView) {
    int id;
    // A break from any check below jumps past the return to the throw, with id naming the lookup
    // that found nothing.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.exploreLink;
      ComposeView exploreLink = ViewBindings.findChildViewById(rootView, id);
      if (exploreLink == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgExpand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, so a wrong root type surfaces only after all six
      // children are found.
      return new PeltaTraBinding((LinearLayout) rootView, divider, exploreLink, header,
          imgExpand, recyclerView, shimmer);
    }
    // Example: with the shimmer view absent, five lookups succeed, id is R.id.shimmer, and the
    // message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PeltaTraBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the view. addView below attaches it when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.suggested_groups_expandable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
