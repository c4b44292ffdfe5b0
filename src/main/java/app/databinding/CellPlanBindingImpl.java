/*
 * Implements the plan cell binding by tracking which bound values changed in mDirtyFlags. Title,
 * subtitle, image URL and selection setters each set one bit and request a rebind, while item and
 * index are only stored. executeBindings takes and clears the bits under a lock, then updates only
 * the image, checkbox and texts whose masks match. Nothing is observed, so no field change ever
 * triggers a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.avatar2.ImageViewsKt;
import app.ui.items.InviteItem;

@SuppressWarnings("unchecked")
public class CellPlanBindingImpl extends CellPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views fill slots 5 and 6 of the bindings array. Slots 0 to 4 are filled
        // without this table.
        sViewsWithIds.put(co.pridalor.android.R.id.bottomStatusIcon, 5);
        sViewsWithIds.put(co.pridalor.android.R.id.scopeItemImg, 6);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with the full-bind bit
     * 0x40.
     */
    private long mDirtyFlags = -1L;

    public CellPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 sizes the bindings array for slots 0 to 6, all of which the private constructor
        // hands to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on the five views that receive bound values. The status icon and scope
        // image keep theirs.
        this.image.setTag(null);
        this.container.setTag(null);
        this.checkBox.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-bind bit, which every mask in executeBindings includes, so the
                // first pass sets all four bound views.
                mDirtyFlags = 0x40L;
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
    public void setItem(@Nullable InviteItem Item) {
        // Only stores the item, with no dirty bit, notification or rebind, and setVariable has no
        // branch for it.
        this.mItem = Item;
    }
    @Override
    public void setIndex(int Index) {
        // Like setItem, this only stores the index and never triggers a rebind.
        this.mIndex = Index;
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Sets bit 0x8, and 108 is the id setVariable routes here. Each of the other three bound
        // setters follows the same pattern with its own bit and id.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(86);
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
            dirtyFlags = mDirtyFlags;
            // Copying and then clearing under the lock keeps a setter that runs during this pass
            // from losing its bit.
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        java.lang.Boolean selected = mSelected;
        boolean selectedBoolean = false;

        // 0x60 is 0x40 | 0x20: the selection is unboxed on a full bind or after setSelected.
        if ((dirtyFlags & 0x60L) != 0) {

                // A null Boolean is treated as false, so the checkbox is unchecked.
                if (selected != null) {
                    // read selected
                    selectedBoolean = selected.booleanValue();
                }
        }
        // 0x44 is 0x40 | 0x4. The URL, possibly null, is passed to ImageViewsKt.loadImage along
        // with three null arguments.
        if ((dirtyFlags & 0x44L) != 0) {

            ImageViewsKt.loadImage(this.image, imageUrl, null, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Uses the same 0x60 mask as the unboxing step, so selectedBoolean is always computed
            // before it is applied.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, selectedBoolean);
        }
        // 0x50 is 0x40 | 0x10, and 0x48 below is 0x40 | 0x8. For example, flags 0x10 update the
        // subtitle only.
        if ((dirtyFlags & 0x50L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    /* dirty flags
        0x4L: imageUrl
        0x8L: title
        0x10L: subtitle
        0x20L: selected
        0x40L: all bindings
    */

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Routes ids 108, 107, 47 and 86 to the four setters that mark dirty bits. Any other id,
        // including one for item or index, returns false.
        boolean variableSet = true;
        if (108 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (107 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (47 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (86 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
