/*
 * View binding for the fragment_invite_members layout, keeping typed references to a LinearLayout
 * root and eight required children. These include a toolbar, a search view, a shimmer placeholder,
 * a Compose chip row, a list and a next button. inflate creates the tree and defers to bind, which
 * resolves the children in a fixed order. bind either returns a fully populated binding or throws
 * at the first missing child.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.widget.IRLSearchView;

public final class InviteMembersBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout bottomActionView;

  public final ShimmerFrameLayout mShimmer;

  public final View memberChipDivider;

  public final ComposeView memberChips;

  public final MaterialButton nextButton;

  public final RecyclerView recyclerView;

  public final IRLSearchView searchView;

  public final Toolbar toolbar;

  private InviteMembersBinding(LinearLayout rootView, FrameLayout bottomActionView,
      ShimmerFrameLayout mShimmer, View memberChipDivider,
      ComposeView memberChips, MaterialButton nextButton,
      RecyclerView recyclerView, IRLSearchView searchView,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomActionView = bottomActionView;
    this.mShimmer = mShimmer;
    this.memberChipDivider = memberChipDivider;
    this.memberChips = memberChips;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InviteMembersBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that failed, and no
    // later lookup runs once one fails.
    missingId: {
      id = R.id.bottomActionView;
      FrameLayout bottomActionView = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionView == null) {
        break missingId;
      }

      id = R.id.mShimmer;
      ShimmerFrameLayout mShimmer = ViewBindings.findChildViewById(rootView, id);
      if (mShimmer == null) {
        break missingId;
      }

      id = R.id.memberChipDivider;
      View memberChipDivider = ViewBindings.findChildViewById(rootView, id);
      if (memberChipDivider == null) {
        break missingId;
      }

      id = R.id.memberChips;
      // A ComposeView is bound like any other child; this binding only locates it and sets no
      // content.
      ComposeView memberChips = ViewBindings.findChildViewById(rootView, id);
      if (memberChips == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      IRLSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind needs a LinearLayout root and raises
      // ClassCastException otherwise, but only after all eight children are found.
      return new InviteMembersBinding((LinearLayout) rootView, bottomActionView, mShimmer,
          memberChipDivider, memberChips, nextButton, recyclerView, searchView, toolbar);
    }
    // Example: a layout that lacks only the search view passes six lookups and stops at
    // R.id.searchView, and the exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static InviteMembersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so layout parameters come from parent without attaching the view. The
    // explicit addView attaches it only when asked, and a null parent is allowed only in that
    // case.
    View root = inflater.inflate(R.layout.fragment_invite_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
