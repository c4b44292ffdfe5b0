/*
 * Binds the invite_activity layout. inflate creates the view tree, and bind finds the placeholder,
 * the fragment container, the shimmer, the toolbar and the toolbar title by id. The placeholder is
 * not kept as a plain view but wrapped in an UpcomingChatItemBinding, so its inner views are
 * reached through that nested binding. The root FrameLayout is stored twice: as the private root
 * returned by getRoot and as the public rootFrame field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.pridalor.ui.widget.IRLToolbarTitle;

public final class InviteActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final UpcomingChatItemBinding placeholderBinding;

  @NonNull
  public final FragmentContainerView mainContent;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final IRLToolbarTitle toolbarTitle;

  private InviteActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame,
      @NonNull UpcomingChatItemBinding placeholderBinding,
      @NonNull FragmentContainerView mainContent, @NonNull ShimmerFrameLayout loadingShimmer,
      @NonNull MaterialToolbar toolbar, @NonNull IRLToolbarTitle toolbarTitle) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.placeholderBinding = placeholderBinding;
    this.mainContent = mainContent;
    this.loadingShimmer = loadingShimmer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invite_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself serves as rootFrame, so no lookup is needed. The cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.eventPlaceHolder;
      View eventPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (eventPlaceHolder == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives the placeholder view
      // that was found.
      UpcomingChatItemBinding placeholderBinding = UpcomingChatItemBinding.bind(eventPlaceHolder);

      id = R.id.mainContent;
      FragmentContainerView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.shimmerLoading;
      ShimmerFrameLayout loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitleLayout;
      IRLToolbarTitle toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new InviteActivityBinding((FrameLayout) rootView, rootFrame, placeholderBinding,
          mainContent, loadingShimmer, toolbar, toolbarTitle);
    }
    // Reached only through a break, when id holds the first required child that was not found.
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
