/*
 * Binds a group row from a GroupItem, a name string and a Boolean flag, and forwards a tap on the
 * root to a GroupActionListener along with the item. Setters store a value, set one dirty bit and
 * request a rebind. executeBindings reads and clears the bits, then recomputes derived values only
 * for the groups that changed. Bits 0x1 name, 0x2 item, 0x4 flag, 0x8 view model and 0x10 full
 * rebind come from setters and invalidateAll. Bits 0x20 to 0x100 are set inside executeBindings to
 * record which branch was taken. Nothing is observed, so the views change only through the
 * setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import app.click.IndexedClickListener;
import app.group2.GroupActionListener;
import app.ui.common.AvatarBinder;
import com.pridalor.core.model.event.Plan;
import com.pridalor.core.model.items.GroupItem;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;
import com.pridalor.ui.databinding.TextViewKt;
import com.pridalor.ui.widget.AvatarView;

import java.util.List;

public class GroupInfoBinding extends GroupItemBinding2 implements IndexedClickListener.IndexedClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // groupInfoLayout has no binding expression, so it is found by id and placed in slot 6 of
        // the seven-slot array.
        sViewsWithIds.put(R.id.groupInfoLayout, 6);
    }

    private final ConstraintLayout root2;
    private final ImageView imageView;
    private final TextView nameView;
    private final TextView locationView;
    private final View.OnClickListener clickListener;
    private long mDirtyFlags = -1;

    public GroupInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 root, 1 avatar, 2 title, 3 image, 4 name, 5 location, 6 groupInfoLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GroupInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots: none of the variables is observed.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (TextView) bindings[2]
                , (AvatarView) bindings[1]
        );
        this.title.setTag(null);
        this.avatar.setTag(null);
        this.root2 = (ConstraintLayout) bindings[0];
        this.root2.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.nameView = (TextView) bindings[4];
        this.nameView.setTag(null);
        this.locationView = (TextView) bindings[5];
        this.locationView.setTag(null);
        setRootTag(root);
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, the full-rebind bit, which every view mask in executeBindings contains.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setName(String Name) {
        this.mName = Name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setItem(GroupItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setFlag(Boolean Flag) {
        this.mFlag = Flag;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setViewModel(GroupActionListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in no view mask because no view reads the view model. onItemClick reads it at
            // tap time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String name = this.mName;
        final GroupItem item = this.mItem;
        final Boolean flag = this.mFlag;
        // 0x12 means the item changed or a full rebind is pending. Item-derived values are
        // computed only then.
        long itemDirtyFlags = dirtyFlags & 0x12L;
        boolean subtitleNull = true;
        String itemSubtitle = null;
        boolean imageVisible = false;
        String itemName;
        boolean itemSubtitleNull;
        int locationTextColor;
        if (itemDirtyFlags != 0) {
            List<Plan> itemPlans;
            if (item != null) {
                itemSubtitle = item.getSubtitle();
                itemName = item.getName();
                itemPlans = item.getUpcomingInvites();
            } else {
                itemName = null;
                itemPlans = null;
            }
            itemSubtitleNull = itemSubtitle == null;
            // A null item or a null plan list counts as zero plans.
            boolean hasPlans = (itemPlans != null ? itemPlans.size() : 0) > 0;
            if (itemDirtyFlags != 0) {
                dirtyFlags |= hasPlans ? 0x100L : 0x80L;
            }
            // With at least one upcoming invite, the location text gets the irl_ocean_400 colour.
            // Otherwise 0 is passed to setTextColorOrDefault.
            locationTextColor = hasPlans ? ViewDataBinding.getColorFromResource(this.locationView, R.color.irl_ocean_400) : 0;
        } else {
            itemName = null;
            locationTextColor = 0;
            // The itemName and locationTextColor defaults are reached only when 0x12 is clear, and
            // the views showing them are guarded by 0x12, so these defaults are never displayed.
            itemSubtitleNull = false;
        }
        // 0x16 means flag, item or full rebind: the image visibility depends on both the flag and
        // the item's subtitle.
        long flagDirtyFlags = dirtyFlags & 0x16L;
        boolean flagValue;
        if (flagDirtyFlags != 0) {
            // A null flag unboxes to false.
            flagValue = ViewDataBinding.safeUnbox(flag);
            if (flagDirtyFlags != 0) {
                // 0x40: flag is set, 0x20: flag is not set
                if (flagValue) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            flagValue = false;
        }
        // With the flag set, the subtitle is read again, so it is current even when only the flag
        // changed and the item block above was skipped.
        if ((dirtyFlags & 0x40L) != 0) {
            if (item != null) {
                itemSubtitle = item.getSubtitle();
            }
            if (itemSubtitle != null) {
                subtitleNull = false;
            }
        } else {
            subtitleNull = itemSubtitleNull;
        }
        long imageDirtyFlags = dirtyFlags & 0x16L;
        if (imageDirtyFlags != 0 && flagValue) {
            // Worked cases with the flag true: a null subtitle makes subtitleNull true, so the
            // title is gone and the image is visible. A non-null subtitle makes it false, so the
            // title shows the subtitle and the image is gone. With the flag false, the image stays
            // hidden.
            imageVisible = subtitleNull;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapterUtilsKt.setVisibleOrGone(this.title, !subtitleNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemSubtitle);
            AvatarBinder.bind(this.avatar, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemName);
            TextViewKt.setTextColorOrDefault(this.locationView, locationTextColor);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The click listener is attached only on a full rebind.
            this.root2.setOnClickListener(this.clickListener);
        }
        if (imageDirtyFlags != 0) {
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.imageView, imageVisible);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The location line shows the name variable, not an item field. Mask 0x11 means the
            // name changed or a full rebind is pending.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationView, name);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Fields are read at tap time. A null view model drops the click, while a null item is
        // still passed on.
        GroupActionListener viewModel0 = mViewModel;
        GroupItem item0 = mItem;
        if (viewModel0 != null) {
            viewModel0.onGroupItemSelected(item0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Each id maps to one setter, and unknown ids return false.
        if (99 == variableId) {
            setName((String) variable);
        }
        else if (35 == variableId) {
            setItem((GroupItem) variable);
        }
        else if (56 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (66 == variableId) {
            setViewModel((GroupActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
