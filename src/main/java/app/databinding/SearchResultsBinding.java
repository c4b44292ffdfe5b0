/*
 * Data-binding implementation for a search list screen. Four setters store the hint, loading,
 * empty and query values; each sets its own dirty bit, notifies its property id and requests a
 * rebind, and setVariable routes those ids to them. executeBindings copies and clears the bits and
 * derives the search layout's background and elevation from loading. It writes the subtitle text,
 * the search view's visibility flag and query hint, and the button's click listener only where the
 * matching bit or the full-rebind bit 0x20 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pridalor.ui.databinding.BindingAdapterUtilsKt;

public class SearchResultsBinding extends FragmentSearchListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final TextView subtitleView;

    /**
     * Bits: 0x1 query, 0x2 empty, 0x4 click listener, 0x8 loading, 0x10 hint, 0x20 everything; -1
     * marks all of them pending before the first pass.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 9 are found by id; slots 0 to 4 come from layout tags, and slot 1,
        // subtitleView, is kept in this class.
        sViewsWithIds.put(co.pridalor.android.R.id.toolbar, 5);
        sViewsWithIds.put(co.pridalor.android.R.id.divider, 6);
        sViewsWithIds.put(co.pridalor.android.R.id.infoBanner, 7);
        sViewsWithIds.put(co.pridalor.android.R.id.mShimmer, 8);
        sViewsWithIds.put(co.pridalor.android.R.id.recyclerView, 9);
    }

    public SearchResultsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
        public void setHint (@Nullable String hint) {
            this.hint = hint;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(108);
            super.requestRebind();
        }

        @Override
        public void setLoading ( @Nullable Boolean loading){
            // The value is stored in loadingFlag, and setEmpty likewise writes emptyFlag.
            this.loadingFlag = loading;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(57);
            super.requestRebind();
        }

        @Override
        public void setEmpty (@Nullable Boolean empty) {
            this.emptyFlag = empty;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(84);
            super.requestRebind();
        }

        @Override
        public void setQuery (@Nullable String query) {
            // The query is used below as the search view's query hint, while hint fills
            // subtitleView.
            this.query = query;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(85);
            super.requestRebind();
        }

        @Override
        public boolean hasPendingBindings () {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void invalidateAll () {
            synchronized(this) {
                // 0x20 is included in every test below, so a full pass also runs the two writes
                // that only it triggers.
                mDirtyFlags = 0x20L;
            }
            requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter called during the pass
            // sets a fresh bit rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String query = this.query;
        java.lang.Boolean empty = this.emptyFlag;
        // The click listener is read from the base-class field clickListener; no setter in this
        // class sets bit 0x4, so it is reapplied on the initial pass or after invalidateAll.
        android.view.View.OnClickListener goBack = this.clickListener;
        java.lang.Boolean loading = this.loadingFlag;
        java.lang.String hint = this.hint;
        boolean emptyBoolean = false;
        boolean loadingBoolean = false;
        if ((dirtyFlags & 0x22L) != 0) {
            emptyBoolean = ViewDataBinding.safeUnbox(empty);
        }
        long dirtyFlagsOrLoading = dirtyFlags & 0x28L;
        android.graphics.drawable.Drawable toolbarBackgroundEmptyViewHasEmptyDrawableViewToolbarBackgroundInt0editTextBgViewCornerRadiusSheet = null;
        float toolbarBackgroundEmptyViewHasEmptyCornerRadiusViewToolbarCornerRadiusInt0CornerRadiusNone = 0;
        if (dirtyFlagsOrLoading != 0) {
            // safeUnbox maps null to false, so setLoading(null) behaves like not loading.
            loadingBoolean = ViewDataBinding.safeUnbox(loading);
            if((dirtyFlagsOrLoading != 0)) {
                if(loadingBoolean) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            // Example: loading false loads sheet_background and reads the margin_small dimension;
            // loading true leaves the drawable null and reads margin_none. Both values are applied
            // together in the block guarded by the same 0x28 mask.
            if(!loadingBoolean) {
                toolbarBackgroundEmptyViewHasEmptyDrawableViewToolbarBackgroundInt0editTextBgViewCornerRadiusSheet = AppCompatResources.getDrawable(this.searchLayout.getContext(), co.pridalor.android.R.drawable.sheet_background);
            }
            if(loadingBoolean) {
                    toolbarBackgroundEmptyViewHasEmptyCornerRadiusViewToolbarCornerRadiusInt0CornerRadiusNone = this.searchLayout.getResources().getDimension(co.pridalor.android.R.dimen.margin_none);
            } else {
                    toolbarBackgroundEmptyViewHasEmptyCornerRadiusViewToolbarCornerRadiusInt0CornerRadiusNone = this.searchLayout.getResources().getDimension(co.pridalor.android.R.dimen.margin_small);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full pass runs this block: it calls setVisibleOrGoneFlag on container with
            // false and disables button.
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.container, false);
            this.button.setEnabled(false);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapterUtilsKt.setSafeOnClick(this.button, goBack);
        }
        if (dirtyFlagsOrLoading != 0) {
            BindingAdapterUtilsKt.setBackgroundDrawable(this.searchLayout, toolbarBackgroundEmptyViewHasEmptyDrawableViewToolbarBackgroundInt0editTextBgViewCornerRadiusSheet);
            // setElevation exists only from API 21, so older devices keep the background change
            // but skip the elevation.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.searchLayout.setElevation(toolbarBackgroundEmptyViewHasEmptyCornerRadiusViewToolbarCornerRadiusInt0CornerRadiusNone);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, hint);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // A null empty value counts as false and reaches setVisibleOrGoneFlag as false.
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.searchView, emptyBoolean);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.searchView.setQueryHint(query);
        }
    }

    private SearchResultsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root ,
           Object[]bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[3], (android.view.View) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[7], (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8], (android.widget.LinearLayout) bindings[0], (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.pridalor.ui.widget.IRLSearchView) bindings[2], (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Clears the layout tags on the tagged views; invalidateAll then marks every bit so the
        // first pass writes them all.
        this.container.setTag(null);
        this.button.setTag(null);
        this.searchLayout.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than these four returns false; a value of the wrong type fails its cast
        // with ClassCastException.
        if (108 == variableId) {
            setHint((String) variable);
        }
        else if (57 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (84 == variableId) {
            setEmpty((Boolean) variable);
        }
        else if (85 == variableId) {
            setQuery((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
