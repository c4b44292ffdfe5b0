/*
 * Binds a dialog layout to a SelectOwnerGroupViewModel and to the owning dialog. The button in
 * slot 1 is enabled only while the view model's getOwnerGroup returns non-null, and clicking it
 * calls removeInvite on the current dialog. The view model is registered as observable field 0, so
 * its change notifications set dirty bits through onFieldChange and lead to executeBindings. The
 * dialog reference is read only when a click happens. invalidateAll's 0x8 bit both recomputes the
 * enabled state and installs the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;
import co.pridalor.android.features.createinvite.ownergroup.SelectOwnerGroupBottomDialog;
import co.pridalor.android.features.createinvite.ownergroup.SelectOwnerGroupViewModel;

import com.google.android.material.button.MaterialButton;

import app.click.IndexedClickListener;

public class SelectOwnerGroupDialogBinding extends SelectOwnerGroupBinding implements IndexedClickListener.IndexedClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // toolbar and groupRecycleView have no expressions but are mapped to slots 2 and 3 so the
        // superclass fields can be filled.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.groupRecycleView, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final MaterialButton mboundView1;
    private final View.OnClickListener mCallback68;

    private long mDirtyFlags = -1L;

    public SelectOwnerGroupDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the button, 2 the toolbar text and 3 the
        // recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SelectOwnerGroupDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable field, the view model, which setViewModel registers under
        // local ID 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // One IndexedClickListener sends clicks back to onItemClick with ID 1. It is created once
        // here and attached during the first executeBindings.
        this.mCallback68 = new IndexedClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * fieldId 0 means all properties changed and 87 is one specific property. Both mark the view
     * model dirty, and 0x1 and 0x4 both fall inside mask 0xd, so the enabled state is recomputed.
     * Any other property ID is ignored and returns false.
     */
    private boolean onChangeViewModel(SelectOwnerGroupViewModel ViewModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is registered, so it is the only case.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SelectOwnerGroupViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setDialog(@Nullable SelectOwnerGroupBottomDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // No binding reads the dialog bit. onItemClick reads this.mDialog at click time
            // instead.
            mDirtyFlags |= 0x2L;
        }
        // 33 is the variable ID that setVariable maps to setDialog.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        SelectOwnerGroupBottomDialog dialog = this.mDialog;
        boolean dialogJavaLangObjectNull = false;

        // A null dialog makes the click do nothing, so clicks before setDialog have no effect.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
            dialog.removeInvite();
        }
    }

    @Override
    public void setViewModel(@Nullable SelectOwnerGroupViewModel ViewModel) {
        // updateRegistration runs first: it stops listening to the previous view model and starts
        // listening to the new one on local field 0, so later property changes reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModel_selectedGroup_H = false;
        SelectOwnerGroupViewModel viewModel = this.mViewModel;
        Object viewModel_selectedGroup = null;

        // Mask 0xd is 0x1, 0x4 and 0x8 combined: a new view model, a change to its property 87, or
        // a full invalidate. After setDialog alone dirtyFlags is 0x2, so this block and the
        // enabled update are both skipped.
        if ((dirtyFlags & 0xdL) != 0) {
                // A null view model leaves viewModel_selectedGroup null, so the button ends up
                // disabled.
                if (viewModel != null) {
                    // read viewModel.selectedGroup
                    viewModel_selectedGroup = viewModel.getOwnerGroup();
                }

                // read viewModel.selectedGroup != null
                viewModel_selectedGroup_H = (viewModel_selectedGroup) != (null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setEnabled(viewModel_selectedGroup_H);
        }
        // The listener is set only on a full invalidation, since mCallback68 never changes after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback68);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 33 routes to setDialog and 118 to setViewModel; any other ID returns false.
        if (33 == variableId) {
            setDialog((SelectOwnerGroupBottomDialog) variable);
        }
        else if (118 == variableId) {
            setViewModel((SelectOwnerGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
