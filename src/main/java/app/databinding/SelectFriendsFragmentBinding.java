/*
 * Abstract data-binding base for the fragment_select_friends layout. It stores six bound views,
 * including a toolbar, a search view, a shimmer and a friends list, and declares no variables.
 * Both inflate methods go through ViewDataBinding.inflateInternal with the layout id; the
 * three-argument form supplies DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.widget.IRLSearchView;

public abstract class SelectFriendsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ShimmerFrameLayout shimmerLoading;

  @NonNull
  public final RecyclerView friendsRecyclerView;

  @NonNull
  public final IRLSearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views arrive already found and are only stored; the local field count goes to the
   * superclass unchanged.
   */
  protected SelectFriendsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, MaterialButton actionButton, ShimmerFrameLayout shimmerLoading,
      RecyclerView friendsRecyclerView, IRLSearchView searchView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.actionButton = actionButton;
    this.shimmerLoading = shimmerLoading;
    this.friendsRecyclerView = friendsRecyclerView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SelectFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the call to the deprecated overload, which does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as type Object.
   */
  @NonNull
  @Deprecated
  public static SelectFriendsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; the result is typed as
    // this abstract class.
    return ViewDataBinding.<SelectFriendsFragmentBinding>inflateInternal(inflater, R.layout.fragment_select_friends, 
                root, attachToRoot, component);
  }
}
