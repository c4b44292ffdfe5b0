/*
 * Declares the typed views and bindable variables of the search list fragment's data-binding
 * layout. inflate passes the default component and the fragment_search_list layout to
 * ViewDataBinding.inflateInternal, which builds the concrete subclass. That subclass supplies the
 * abstract setters for loading, empty, query and hint. The protected fields below are where those
 * variable values live.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.widget.IRLSearchView;

public abstract class FragmentSearchListBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IRLSearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Variable storage is boxed and starts as null, so each variable reads null until a value is
   * set.
   */
  protected String hint;

  protected Boolean loadingFlag;

  protected View.OnClickListener clickListener;

  protected Boolean emptyFlag;

  protected String query;

  /**
   * Passes the binding component, root and observable-field count to the base class, then fixes
   * the nine resolved views in final fields.
   */
  protected FragmentSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View divider, ComposeView composeView, MaterialButton button,
      ShimmerFrameLayout shimmerLayout, LinearLayout searchLayout, RecyclerView recyclerView,
      IRLSearchView searchView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);

    this.container = container;

  this.divider = divider;

    this.composeView = composeView;

    this.button = button;

    this.shimmerLayout = shimmerLayout;

    this.searchLayout = searchLayout;

    this.recyclerView = recyclerView;

    this.searchView = searchView;

    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // Uses the default binding component; the deprecated overload takes an explicit one.
    return inflateInternal(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchListBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object _bindingComponent) {
    // Casts the runtime's result to this type. With attachToParent true, the inflated root is also
    // added to container.
    return (FragmentSearchListBinding)ViewDataBinding.inflateInternal
    (inflater, co.pridalor.android.R.layout.fragment_search_list, container, attachToParent, _bindingComponent);
  }

  /**
   * The flag setters take a nullable Boolean, so null is an accepted argument; how the
   * implementing subclass treats null is defined there.
   */
  public abstract void setLoading(@Nullable Boolean loadingFlag);

  public abstract void setEmpty(@Nullable Boolean emptyFlag);

  public abstract void setQuery(@Nullable String query);

  public abstract void setHint(@Nullable String hint);
}
