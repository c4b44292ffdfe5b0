/*
 * Concrete data binding for the recent-chats screen that turns a view model's search query into
 * the empty-state views. setViewModel and setFragment store their variable, set a dirty bit and
 * request a rebind. The view model is also observed as local field 1 and its query LiveData as
 * field 0, and changes to either set further bits through onFieldChange. executeBindings reads and
 * clears the bits under the lock, then updates only the views those bits affect. The fragment is
 * read only when the retry button is clicked and IndexedClickListener calls onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.avatar2.AppBarExtensionsKt;
import app.avatar2.RecentChatsViewRequestShimmerBinding;
import app.click.IndexedClickListener;
import app.ui.TextUtilsKt;

import co.pridalor.android.R;
import co.pridalor.android.features.recentchats.RecentChatsFragment;
import co.pridalor.android.features.recentchats.RecentChatsViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;
import com.pridalor.ui.widget.IRLAppBarLayout;

public class RecentChatsBinding extends RecentChatsFragmentBinding implements IndexedClickListener.IndexedClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps layout ids to slots 8 to 14 of the bindings array. The constructor reads slots 0 to 7 as
   * the root and the tagged views, for 15 slots in all.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.retryView, 8);
    sViewsWithIds.put(R.id.collapsingToolbar, 9);
    sViewsWithIds.put(R.id.searchView, 10);
    sViewsWithIds.put(R.id.recyclerView, 11);
    sViewsWithIds.put(R.id.shimmer, 12);
    sViewsWithIds.put(R.id.placeholder, 13);
    sViewsWithIds.put(R.id.emptyView, 14);
  }
  // views
  @NonNull
  private final CoordinatorLayout rootLayout;
  @NonNull
  private final ImageView emptyIcon;
  @NonNull
  private final TextView emptyTitle;
  @NonNull
  private final TextView titleText;
  @NonNull
  private final TextView subtitleText;
  @NonNull
  private final MaterialButton retryButton;
  // listeners
  private final View.OnClickListener retryClickListener;
  /**
   * Dirty bits: 0x1 means the query LiveData changed, 0x2 the view model was set or changed, 0x4
   * the fragment was set, and 0x10 a full invalidate. Bits 0x20 to 0x100 are set during
   * executeBindings to record which query branch was taken.
   */
  private long dirtyFlags = -1L;
  public RecentChatsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private RecentChatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (IRLAppBarLayout) bindings[1]
        , (CollapsingToolbarLayout) bindings[9]
        , (LinearLayout) bindings[14]
        , (ImageView) bindings[13]
        , (RecyclerView) bindings[11]
        , bindings[8] != null ? RecentChatsViewRequestShimmerBinding.bind((View) bindings[8]): null
        , (SearchView) bindings[10]
        , (ShimmerFrameLayout) bindings[12]
        , (SwipeRefreshLayout) bindings[2]
        );
    this.appBar.setTag(null);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.emptyIcon = (ImageView) bindings[3];
    this.emptyIcon.setTag(null);
    this.emptyTitle = (TextView) bindings[4];
    this.emptyTitle.setTag(null);
    this.titleText = (TextView) bindings[5];
    this.titleText.setTag(null);
    this.subtitleText = (TextView) bindings[6];
    this.subtitleText.setTag(null);
    this.retryButton = (MaterialButton) bindings[7];
    this.retryButton.setTag(null);
    this.swipeRefresh.setTag(null);
    setRootTag(root);
    // listeners
    retryClickListener = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 16 is bit 0x10, which makes the next executeBindings run both the query-dependent block
        // and the one-time setup of the click listener and refresh tint.
        dirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setFragment(@Nullable RecentChatsFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    // 33 and 116 are the same property ids that setVariable recognises for fragment and viewModel.
    notifyPropertyChanged(33);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable RecentChatsViewModel ViewModel) {
    // Registers the new view model as observed local field 1, replacing any earlier registration,
    // so its property changes reach onFieldChange case 1.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(116);
    super.requestRebind();
  }
  @Override
  public void setElevation(@Nullable Float Offset) {
    this.mElevation = Offset;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelQuery((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModel((RecentChatsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelQuery(androidx.lifecycle.MutableLiveData<String> ViewModelQuery, int fieldId) {
    // Only field id 0 sets bit 0x1 and returns true, which tells the base class to request a
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(RecentChatsViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change that arrives during the rebind
      // sets fresh bits for another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RecentChatsViewModel viewModel = this.mViewModel;
    String viewModelQueryGetValue = null;
    LiveData<String> viewModelQuery = null;
    boolean hasQuery = false;
    boolean noQuery = false;
    String titleTextString = null;
    String noResultsForString = null;
    String subtitleTextString = null;

    if ((dirtyFlags & 0x13L) != 0) {
        if (viewModel != null) {
            // read viewModel.query
            viewModelQuery = viewModel.getSearchQuery();
        }
        // Re-registering with this pass's LiveData moves observation to a new query object when
        // the view model changes, and drops it when the view model is null.
        updateLiveDataRegistration(0, viewModelQuery);

        if (viewModelQuery != null) {
            // read viewModel.query.getValue()
            viewModelQueryGetValue = viewModelQuery.getValue();
        }

        hasQuery = TextUtilsKt.isNonEmpty(viewModelQueryGetValue);
        if ((dirtyFlags & 0x13L) != 0) {
            if (hasQuery) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }
        noQuery = !hasQuery;
        // Example: if isNonEmpty returns true for the query "abc", the title shows no_results, the
        // subtitle shows no_results_for formatted with "abc", emptyTitle gets a true flag, and
        // emptyIcon and retryButton get false. Otherwise the title is no_chats and the subtitle is
        // empty_chat_tab.
        titleTextString = titleText.getResources().getString(hasQuery ? R.string.no_results : R.string.no_chats);
    }
    // Bit 0x40 is set just above only when hasQuery is true, so the formatted string is built only
    // in that case.
    if ((dirtyFlags & 0x40L) != 0) {
        noResultsForString = subtitleText.getResources().getString(R.string.no_results_for, viewModelQueryGetValue);
    }
    if ((dirtyFlags & 0x13L) != 0) {
        subtitleTextString = !hasQuery ? subtitleText.getResources().getString(R.string.empty_chat_tab) : noResultsForString;
    }
    if ((dirtyFlags & 0x13L) != 0) {
        // The app bar, emptyIcon and retryButton receive noQuery while emptyTitle receives
        // hasQuery, so the two groups always get opposite flags.
        AppBarExtensionsKt.applyCustomBehavior(this.appBar, noQuery);
        BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.emptyIcon, noQuery);
        BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.emptyTitle, hasQuery);
        TextViewBindingAdapter.setText(this.titleText, titleTextString);
        TextViewBindingAdapter.setText(this.subtitleText, subtitleTextString);
        BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.retryButton, noQuery);
    }
    // Runs only after invalidateAll, so the click listener and refresh tint are set once per full
    // invalidation rather than on every query change.
    if ((dirtyFlags & 0x10L) != 0) {
        this.retryButton.setOnClickListener(retryClickListener);
        BindingAdapterUtilsKt.setProgressBackgroundTint(this.swipeRefresh, true);
    }
  }
  @Override
  public final void onItemClick(int sourceIndex, android.view.View callbackArg0) {
    // localize variables for thread safety
        // fragment
        RecentChatsFragment fragment = this.mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // The fragment is copied into a local and null-checked, so with no fragment set a retry
        // click does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.openInviteMembers(0L);
        }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for any id other than 33 or 116, telling callers the variable is not part
        // of this layout.
        boolean variableSet = true;
        if (33 == variableId) {
            setFragment((RecentChatsFragment) variable);
        }
        else if (116 == variableId) {
            setViewModel((RecentChatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
