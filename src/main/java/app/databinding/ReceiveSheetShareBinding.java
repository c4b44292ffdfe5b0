/*
 * Declares the data binding base for R.layout.receive_sheet_share. It keeps references to eight
 * views: app bar, collapsing toolbar, comment share view, toolbar, list, search view, sharing
 * object view and shimmer layout. It also declares bindable sheet and view model values and leaves
 * their setters abstract. The static inflate methods build the concrete binding through
 * inflateInternal, using DataBindingUtil's default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;
import co.pridalor.android.features.selrolin.SelroLinSheet;
import co.pridalor.android.features.selrolin.SelroLinViewModel;
import co.pridalor.android.view_objects.CommentShareView;
import co.pridalor.android.view_objects.SharingObjectView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.pridalor.ui.widget.IRLAppBarLayout;
import com.pridalor.ui.widget.IRLSearchView;

public abstract class ReceiveSheetShareBinding extends ViewDataBinding {
  @NonNull
  public final IRLAppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CommentShareView commentShare;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IRLSearchView searchView;

  @NonNull
  public final SharingObjectView sharingObject;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * mSheet and mViewModel are set only through the abstract setters, so a concrete subclass
   * decides which views react to them.
   */
  @Bindable
  protected SelroLinSheet mSheet;

  @Bindable
  protected SelroLinViewModel mViewModel;

  /**
   * The view references are assigned after the superclass constructor has stored the component,
   * the root and the local field count.
   */
  protected ReceiveSheetShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IRLAppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
      CommentShareView commentShare, MaterialToolbar toolbar, RecyclerView recyclerView,
      IRLSearchView searchView, SharingObjectView sharingObject, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.commentShare = commentShare;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.sharingObject = sharingObject;
    this.shimmerLayout = shimmerLayout;
  }

  public abstract void setSheet(@Nullable SelroLinSheet sheet);

  public abstract void setViewModel(@Nullable SelroLinViewModel viewModel);

  @NonNull
  public static ReceiveSheetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies DataBindingUtil's default component and forwards to the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiveSheetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view tree comes from R.layout.receive_sheet_share, and the result is typed as
    // ReceiveSheetShareBinding.
    return ViewDataBinding.<ReceiveSheetShareBinding>inflateInternal(inflater, R.layout.receive_sheet_share, root, attachToRoot, component);
  }

}
