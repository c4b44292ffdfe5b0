/*
 * Fills a group row from one GroupItem: the avatar is bound from the item and the subtitle shows
 * the item's name. Setting the item, through setItem or setVariable with id 35, raises bit 0x1,
 * notifies property 35 and schedules a rebind. executeBindings copies and clears the flags and
 * pushes the item to both views. The constructor maps seven view slots, passes six of them to the
 * superclass and marks everything dirty, so the first pass runs even when no item is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GroupItemBinding extends JoinGroupItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(co.pridalor.android.R.id.linearLayout4, 3);
        sViewsWithIds.put(co.pridalor.android.R.id.membersCount, 4);
        sViewsWithIds.put(co.pridalor.android.R.id.joinButton, 5);
        sViewsWithIds.put(co.pridalor.android.R.id.divider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public GroupItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of slots, indexes 0 to 6, that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GroupItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 6, 5, 3, 4, 1 and 2 in that order. The slot numbers must
        // agree with the entries in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (com.pridalor.ui.widget.PillButton) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.pridalor.ui.widget.AvatarView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.avatarView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the invalidate bit. The 0x3 masks in executeBindings include it,
                // so the item is pushed again.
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
    public void setItem(@Nullable com.pridalor.core.model.items.GroupItem Item) {
        // The item is stored before its bit is raised, so a pass that sees 0x1 reads the new item.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 35 is the same property id that setVariable maps to the item.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pridalor.core.model.items.GroupItem item = this.item;
        java.lang.String ItemName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves ItemName null, so the subtitle is given null text and
                // AvatarBinder receives null.
                if (item != null) {
                    // read item.name
                    ItemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views update under the same 0x3 mask, so setting a new item and invalidating
            // everything have the same effect.
            app.ui.common.AvatarBinder.bind(this.avatarView, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, ItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false.
        if (35 == variableId) {
            setItem((com.pridalor.core.model.items.GroupItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
