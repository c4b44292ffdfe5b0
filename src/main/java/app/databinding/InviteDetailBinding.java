/*
 * Binds an invite detail row of three included action buttons to an invite item, an action
 * listener and a count. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits, pushes just the affected values into
 * the three child bindings, and then runs the children's own pending bindings. The constructor
 * ends with invalidateAll, so the first pass also applies each button's fixed action, icon and
 * label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;
import co.pridalor.android.features.createinvite.inviteaction.InviteActionFragmentHandler;
import co.pridalor.android.features.createinvite.inviteaction.InviteActionListener;

import com.pridalor.core.model.event.Plan;

import app.ui.items.InviteItem;

public class InviteDetailBinding extends CellEventActionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bits: 0x1, 0x2 and 0x4 for the included bindings, 0x8 eventData, 0x10 count, 0x20
     * inviteAction, and 0x40 for a full invalidation. Starting at -1 marks everything dirty until
     * the constructor's invalidateAll resets it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Index 0 is the root ConstraintLayout and indexes 1 to 3 are three includes of
        // invite_detail_action_item; no other views are looked up by ID, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"invite_detail_action_item", "invite_detail_action_item", "invite_detail_action_item"}, new int[]{1, 2, 3}, new int[]{R.layout.invite_detail_action_item, R.layout.invite_detail_action_item, R.layout.invite_detail_action_item});
        sViewsWithIds = null;
    }

    public InviteDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InviteDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per included binding, matching ids 0
        // to 2 in onFieldChange; the children are passed in index order 3, 1, 2.
        super(bindingComponent, root, 3
                , (InviteActionBinding) bindings[3]
                , (InviteActionBinding) bindings[1]
                , (InviteActionBinding) bindings[2]
        );
        this.setContainedBinding(this.firstButton);
        this.setContainedBinding(this.secondButton);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is only needed by mapBindings to find the view, so it is cleared once the
        // view is bound.
        this.mboundView0.setTag(null);
        this.setContainedBinding(this.thirdButton);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked under the lock, then each child in turn; any single pending
        // child is enough to return true.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.secondButton.hasPendingBindings()) {
            return true;
        }
        if (this.thirdButton.hasPendingBindings()) {
            return true;
        }
        if (this.firstButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is 0x40, the full-invalidation bit. Every mask tested in executeBindings includes
            // 0x40, so the next pass reapplies everything.
            this.mDirtyFlags = 64;
        }
        this.secondButton.invalidateAll();
        this.thirdButton.invalidateAll();
        this.firstButton.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeJoinItem((InviteActionBinding) object, fieldId);
            case 1:
                return this.onChangeInterestItem((InviteActionBinding) object, fieldId);
            case 2:
                return this.onChangeNextTimeItem((InviteActionBinding) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole included binding
    private boolean onChangeJoinItem(InviteActionBinding JoinItem, int fieldId) {
        // Any other field id is ignored, and false tells the caller no rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInterestItem(InviteActionBinding InterestItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNextTimeItem(InviteActionBinding NextTimeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setEventData(@Nullable InviteItem eventData) {
        this.eventData = eventData;
        synchronized (this) {
            // The field is stored before the bit is set, so the next executeBindings reads the new
            // value; 62 is the same id setVariable routes here.
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setInviteAction(@Nullable InviteActionListener inviteAction) {
        this.inviteAction = inviteAction;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and resetting the bits under the lock means a setter running during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final InviteItem eventDataValue = this.eventData;
        final Integer countValue = this.count;
        final InviteActionListener inviteActionValue = this.inviteAction;
        final int visibitity;
        {
            Plan plan = null;
            // 0x48 means eventData changed or a full invalidation. A null item or null plan counts
            // as public and leaves the button visible; only a plan whose isPublic returns false
            // gives GONE.
            if ((dirtyFlags & 0x48) != 0) {
                if (eventDataValue != null) {
                    plan = eventDataValue.getPlan();
                }
                final boolean planPrivate = plan != null ? !plan.isPublic() : false;
                if ((dirtyFlags & 0x48) != 0L) {
                    if (planPrivate)
                        dirtyFlags |= 0x1000L;
                    else

                        dirtyFlags |= 0x800;

                }
                visibitity = planPrivate ? View.GONE : View.VISIBLE;
            } else
                visibitity = View.VISIBLE;

        }

        // single bits of the count mark which action is selected
        boolean firstSelected = false;
        boolean secondSelected = false;
        boolean thirdSelected = false;
        int firstStatus = 0;
        int secondStatus = 0;
        int thirdStatus = 0;
        // 0x50 means count changed or a full invalidation. safeUnbox turns a null count into 0, so
        // nothing is selected. Bits 0x4, 0x10 and 0x80 select the first, second and third button;
        // for example, count 20 (0x14) selects the first and second but not the third.
        if ((dirtyFlags & 0x50) != 0L) {
            final int countFlags = ViewDataBinding.safeUnbox(countValue);
            thirdSelected = (countFlags & 0x80) > 0;
            secondSelected = (countFlags & 0x10) > 0;
            firstSelected = (countFlags & 4) > 0;
            if ((dirtyFlags & 0x50) != 0L) {
                dirtyFlags |= thirdSelected ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x50) != 0L) {
                dirtyFlags |= secondSelected ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x50) != 0L) {
                dirtyFlags |= firstSelected ? 0x400L : 0x200L;
            }
            thirdStatus = thirdSelected ? 128 : 4096;
            secondStatus = secondSelected ? 16 : 8;
            firstStatus = firstSelected ? 4 : 2;
        }

        // 0x60 means inviteAction changed or a full invalidation; all three buttons get the same
        // listener.
        if ((dirtyFlags & 0x60) != 0L) {
            this.firstButton.setHandler(inviteActionValue);
            this.secondButton.setHandler(inviteActionValue);
            this.thirdButton.setHandler(inviteActionValue);
        }
        // Only the third button's root takes the computed visibility, while all three receive the
        // same item.
        if ((dirtyFlags & 0x48) != 0) {
            this.thirdButton.getRoot().setVisibility(visibitity);
            this.firstButton.setInvitee(eventDataValue);
            this.secondButton.setInvitee(eventDataValue);
            this.thirdButton.setInvitee(eventDataValue);
        }
        if ((dirtyFlags & 0x50) != 0L) {
            this.firstButton.setShowIcon(firstSelected);
            this.secondButton.setShowIcon(secondSelected);
            this.thirdButton.setShowIcon(thirdSelected);
        }
        // Action, icon and label do not depend on any variable, so they are set only on a full
        // invalidation such as the one in the constructor.
        if ((dirtyFlags & 0x40) != 0L) {
            this.firstButton.setAction(InviteActionFragmentHandler.InviteAction.JOIN);
            this.firstButton.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_joined_plan_selector));
            this.firstButton.setLabel(this.getRoot().getResources().getString(R.string.join));
            this.secondButton.setAction(InviteActionFragmentHandler.InviteAction.INTEREST);
            this.secondButton.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_interested_plan_selector));
            this.secondButton.setLabel(this.getRoot().getResources().getString(R.string.interested));
            this.thirdButton.setAction(InviteActionFragmentHandler.InviteAction.NEXT_TIME);
            this.thirdButton.setIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_next_time_plan_selector));
            this.thirdButton.setLabel(this.getRoot().getResources().getString(R.string.next_time));
        }
        // The children run after this pass so they process, in the same pass, the values just set
        // on them.
        ViewDataBinding.executeBindingsOn(this.secondButton);
        ViewDataBinding.executeBindingsOn(this.thirdButton);
        ViewDataBinding.executeBindingsOn(this.firstButton);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones each setter notifies; any other id changes nothing and returns
        // false.
        if (62 == variableId) {
            setEventData((InviteItem) variable);
        }
        else if (66 == variableId) {
            setInviteAction((InviteActionListener) variable);
        }
        else if (99 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
