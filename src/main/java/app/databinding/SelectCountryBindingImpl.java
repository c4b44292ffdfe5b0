/*
 * Binds a country selection layout, attaching a toolbar navigation listener that dismisses the
 * bound fragment. setFragment stores the fragment and marks bit 0x1, but executeBindings acts only
 * on the full-bind bit 0x2. The listener is therefore attached once, and it reads mFragment when
 * tapped.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.click.IndexedClickListener;

@SuppressWarnings("unchecked")
public class SelectCountryBindingImpl extends SelectCountryBinding implements IndexedClickListener.IndexedClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The search view and list fill slots 2 and 3, which the constructor passes to the
        // superclass. Slots 0 and 1 are the root and toolbar.
        sViewsWithIds.put(co.pridalor.android.R.id.searchView, 2);
        sViewsWithIds.put(co.pridalor.android.R.id.recyclerViewCountries, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    @NonNull
    private final androidx.appcompat.widget.Toolbar toolbar;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener navigationClickListener;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SelectCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the bindings array for slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SelectCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never has work to
        // do.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.pridalor.ui.widget.IRLSearchView) bindings[2]
            );
        // The root field shadows the constructor's root parameter inside this constructor.
        // setRootTag below receives the parameter, not this field.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.navigationClickListener = new IndexedClickListener(this, 1);
        // Schedules the first pass, which attaches the navigation listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-bind bit, the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable co.pridalor.android.features.selectcountry.SelectCountryFragment Fragment) {
        // Bit 0x1 matches no test in executeBindings, so the rebind changes no view. The new
        // fragment is used at the next navigation tap. 33 is the id setVariable routes here.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so every change callback is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock so that bits set by a concurrent
            // setter start another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full bind attaches the listener, so it is set once per invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.toolbar.setNavigationOnClickListener(navigationClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // The fragment is read at tap time, and a null fragment makes the tap do nothing. The
        // position argument is not used.
        final co.pridalor.android.features.selectcountry.SelectCountryFragment fragmentToDismiss = this.mFragment;
        // fragmentToDismiss != null
        boolean fragmentToDismissJavaLangObjectNull = false;

        fragmentToDismissJavaLangObjectNull = (fragmentToDismiss) != (null);
        if (fragmentToDismissJavaLangObjectNull) {

            fragmentToDismiss.dismiss();
        }
    }
    /* dirty flags
        0x1L: fragment
        0x2L: all bindings
    */

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only id 33 is accepted. Any other id returns false without touching mFragment.
        boolean variableSet = true;
        if (33 == variableId) {
            setFragment((co.pridalor.android.features.selectcountry.SelectCountryFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
