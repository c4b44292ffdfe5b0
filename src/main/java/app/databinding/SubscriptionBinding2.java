/*
 * Concrete data binding for a layout with a LinearLayout root, a toolbar, a RecyclerView and one
 * MaterialButton. The button gets a click listener that calls navigateBack on the fragment
 * variable. Its visibility follows isLoading: shown when true, gone when false or null. Each
 * setter records a dirty bit, notifies the property and requests a rebind, and executeBindings
 * later reads and clears the bits and updates only the affected views. The bits are 0x1 for an
 * observed view model change, 0x2 for fragment, 0x4 for isLoading and 0x8 for a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.click.IndexedClickListener;
import co.pridalor.android.R;
import co.pridalor.android.features.subscription.SubscriptionFragment;
import com.google.android.material.button.MaterialButton;
import subscription.ui.SubscriptionViewModel;

public class SubscriptionBinding2 extends SubscriptionBinding implements IndexedClickListener.IndexedClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the toolbar and RecyclerView IDs to slots 2 and 3 of the array that mapBindings
     * returns. Slot 0 is the root and slot 1 the button, and those two are found by their binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.subcriptionsRV, 3);
    }

    // views
    @NonNull
    private final MaterialButton button;

    @NonNull
    private final LinearLayout rootLayout;

    @Nullable
    private final View.OnClickListener clickListener0;

    // Bit flags of the bindings that still have to be executed.
    private long mDirtyFlags = -1L;


    public SubscriptionBinding2(@NonNull DataBindingComponent a_Component, @NonNull View a_Root) {
        this(a_Component, a_Root, ViewDataBinding.mapBindings(a_Component, a_Root, 4, sIncludes, sViewsWithIds));
    }

    private SubscriptionBinding2(@NonNull DataBindingComponent a_Component, @NonNull View a_Root, @NonNull Object[] a_Bound) {
        // A local field count of 1 reserves observable slot 0, which onFieldChange treats as the
        // SubscriptionViewModel.
        super(a_Component,
                a_Root,
                1,

                (RecyclerView) a_Bound[3],
                (Toolbar) a_Bound[2]);

        this.rootLayout = (LinearLayout) a_Bound[0];
        this.rootLayout.setTag(null);

        this.button = (MaterialButton) a_Bound[1];
        this.button.setTag(null);

        // listeners
        this.clickListener0 = new IndexedClickListener(this, 1);

        setRootTag(a_Root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int a_LocalFieldId, Object a_Value, int a_Type) {
        if (a_LocalFieldId != 0) {
            return false;
        }

        return this.onSubscriptionChanged((SubscriptionViewModel) a_Value, a_Type);
    }

    private boolean onSubscriptionChanged(SubscriptionViewModel a_ViewModel, int a_Type) {
        // Only change type 0 marks bit 0x1 and reports the change as handled; any other type
        // returns false.
        if (a_Type == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long l_DirtyFlags = 0;
        int l_JVisibilityBoolean = 0;

        synchronized (this) {
            l_DirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        Boolean l_IsInteractive = this.isLoading;

        // The mask 0xc means isLoading (0x4) or a full invalidate (0x8). For example,
        // setIsLoading(null) leaves 0x4, and safeUnbox(null) is false, so the button becomes GONE.
        // Meanwhile 0x4 & 0x8 = 0, so the existing click listener is kept.
        if ((l_DirtyFlags & 0xcL) != 0) {
            boolean l_IsVisible = ViewDataBinding.safeUnbox(l_IsInteractive);

            if ((l_DirtyFlags & 0xcL) != 0) {
                if (l_IsVisible) {
                    l_DirtyFlags |= 0x20L;
                } else {
                    l_DirtyFlags |= 0x10L;
                }
            }

            if (l_IsVisible) {
                l_JVisibilityBoolean = View.VISIBLE;
            } else {
                l_JVisibilityBoolean = View.GONE;
            }
        }

        if ((l_DirtyFlags & 0x8L) != 0) {
            // The listener is installed only on a full invalidate, which happens at construction
            // and on any later invalidateAll.
            this.button.setOnClickListener(this.clickListener0);
        }

        if ((l_DirtyFlags & 0xcL) != 0) {
            this.button.setVisibility(l_JVisibilityBoolean);
        }
    }

    @Override
    public void setIsLoading(@Nullable Boolean a_Loading) {
        this.isLoading = a_Loading;

        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable SubscriptionFragment a_Fragment) {
        this.fragment = a_Fragment;

        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SubscriptionViewModel a_ViewModel) {
        // Only stores the reference; no dirty bit is set, and no rebind or property notification
        // follows.
        this.viewModel = a_ViewModel;
    }

    @Override
    public final void onItemClick(int a_Position, View a_View) {
        // The fragment is read at click time, so one set after construction is used. If fragment
        // is null, the click does nothing.
        SubscriptionFragment l_Fragment = this.fragment;
        boolean l_HasFragment = l_Fragment != null
                ? true
                : false;

        if (l_HasFragment) {
            l_Fragment.navigateBack();
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones the two setters pass to notifyPropertyChanged. Any other id
        // returns false, telling the caller the variable is not handled here.
        if (58 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (33 == variableId) {
            setFragment((SubscriptionFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
