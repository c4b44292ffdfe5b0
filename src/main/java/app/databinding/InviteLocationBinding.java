/*
 * Shows one selectable invite location: a radio button driven by the selected flag, a name text
 * set from the whole location and an address label that hides when the address is empty. Setters
 * store their values, set a dirty bit and request a rebind, and executeBindings applies only the
 * parts whose bits are set. A click anywhere on the root row calls the handler's
 * onLocationSelected with the location held at click time. No view shows the handler, so its bit
 * triggers a rebind that changes nothing on screen.
 */
package app.databinding;

import android.view.View;

public class InviteLocationBinding extends app.databinding.LocationItemBinding implements app.click.IndexedClickListener.IndexedClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 selected, 0x2 location, 0x4 handler, 0x8 full refresh; 0x10 and 0x20 record on the
     * snapshot whether isNonEmpty rejected or accepted the address.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView locationLabel;
    @androidx.annotation.NonNull
    private final android.view.View.OnClickListener mClickListener;

    public InviteLocationBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots, all found by binding tag: the root at 0, the radio button at 1, the name at
        // 2 and the address label at 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InviteLocationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            );
        this.nameText.setTag(null);
        this.radioButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.locationLabel = (android.widget.TextView) bindings[3];
        this.locationLabel.setTag(null);
        setRootTag(root);
        // Index 1 is handed back to onItemClick, which ignores it because the row has a single
        // click target.
        mClickListener = new app.click.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
    public final void onItemClick(int index, @androidx.annotation.NonNull android.view.View view) {
        // handler
        invite.location.ui.InviteLocationListener handlerOnLocationSelectedLocation = this.mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // location
        com.pridalor.core.model.event.InviteLocation locationLocal = this.mLocation;

        handlerJavaLangObjectNull = (handlerOnLocationSelectedLocation) != (null);
        if (handlerJavaLangObjectNull) {

            // The location may be null here, and that null is passed on unchanged.
            handlerOnLocationSelectedLocation.onLocationSelected(locationLocal);
        }
    }
    @Override
    public void setSelected(@androidx.annotation.Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setHandler(@androidx.annotation.Nullable invite.location.ui.InviteLocationListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setLocation(@androidx.annotation.Nullable com.pridalor.core.model.event.InviteLocation Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.mSelected;
        com.pridalor.core.model.event.InviteLocation location = this.mLocation;
        int viewLocationAddressIsNonEmptyViewVISIBLEViewGONE = android.view.View.VISIBLE;
        boolean viewSelectedBoolean00 = false;
        boolean viewBindingAdaptersA10 = false;
        java.lang.String viewLocationAddress00 = null;

        // 0x9 is the selected bit plus the full-refresh bit; safeUnbox turns a null Boolean into
        // false, so an unset selection shows an unchecked button.
        if ((dirtyFlags & 0x9L) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
            viewSelectedBoolean00 = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        // 0xa is the location bit plus the full-refresh bit. A null location leaves the address
        // null; the label keeps its VISIBLE default only when isNonEmpty accepts the address,
        // otherwise it becomes GONE.
        if ((dirtyFlags & 0xaL) != 0) {

            if (location != null) {
                // read location.address
                viewLocationAddress00 = location.getAddress();
            }

                viewBindingAdaptersA10 = app.ui.TextUtilsKt.isNonEmpty(viewLocationAddress00);
            if((dirtyFlags & 0xaL) != 0) {
                if(viewBindingAdaptersA10) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            if (!viewBindingAdaptersA10) {
                // read View.GONE
                viewLocationAddressIsNonEmptyViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // setLocation receives the whole location, null included, rather than a single field.
            com.pridalor.ui.databinding.TextViewKt.setLocation(this.nameText, location);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationLabel, viewLocationAddress00);
            this.locationLabel.setVisibility(viewLocationAddressIsNonEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, viewSelectedBoolean00);
        }
        // The listener is attached only on a full refresh, which the constructor guarantees once.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(mClickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id, so values arrive only through the typed setters.
        return false;
    }
}
