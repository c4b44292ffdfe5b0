/*
 * Binds a birthday plan row. Setters store a value, set a dirty bit under the lock and request a
 * rebind, and executeBindings reads and clears the bits. The listener bit 0x1 is in no view mask
 * because the listener is read only at tap time. The plan bit 0x2 re-derives the avatar and the
 * formatted name. Clicks arrive through an IndexedClickListener with source id 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import app.avatar2.ImageViewsKt;
import app.click.IndexedClickListener;
import app.ui.plans.PlanSelectionListener;
import com.pridalor.core.model.event.Plan;
import com.pridalor.core.model.user.Friend;
import com.pridalor.ui.widget.UserImageView;

/**
 * Birthday mPlan row. The avatar and the "birthday of" text come from the mPlan's creator (the plan's birthday friend),
 * and a tap reports the mPlan.
 */
public class PlanBirthdayBinding extends BirthdayPlanItemBinding implements IndexedClickListener.IndexedClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The vertical divider has no binding expression, so it is mapped by id into slot 3.
        sViewsWithIds.put(R.id.vertical_divider, 3);
    }

    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1;

    public PlanBirthdayBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 root, 1 avatar, 2 name, 3 divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlanBirthdayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (UserImageView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[3]
        );
        this.root.setTag(null);
        this.avatar.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        this.mCallback = new IndexedClickListener(this, 1);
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
            // 0x4 is the full-rebind bit. The mask 0x6 means the mPlan changed or a full rebind is
            // pending.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setUser(PlanSelectionListener User) {
        this.mUser = User;
        synchronized (this) {
            // 0x1 is in neither mask of executeBindings, so this rebind updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setPlan(Plan Plan) {
        this.mPlan = Plan;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Worked case: setPlan sets 0x2, which hits 0x6 but not 0x4, so the avatar and text
        // refresh while the click listener is left in place.
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Plan _androidx_databinding_dataBinder_plan = this.mPlan;
        Friend BirthdayBuddy = null;
        Object birthdayBuddyName = null;
        String birthdayText = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // A null mPlan or null friend gives a null name, yet the string is still formatted and
            // the avatar is still loaded with null.
            BirthdayBuddy = _androidx_databinding_dataBinder_plan != null ? _androidx_databinding_dataBinder_plan.getCreator() : null;
            birthdayBuddyName = BirthdayBuddy != null ? BirthdayBuddy.getDisplayName() : null;
            // The display name fills the format argument of birthday_of, resolved through the name
            // view's resources.
            birthdayText = this.name.getResources().getString(R.string.birthday_of, birthdayBuddyName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is installed only on a full rebind.
            this.root.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewsKt.loadUserAvatar(this.avatar, BirthdayBuddy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, birthdayText);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Fields are read at tap time. A null listener drops the click, and a null mPlan is passed
        // through.
        PlanSelectionListener planListener0 = mUser;
        Plan plan0 = mPlan;
        if (planListener0 != null) {
            planListener0.onPlanSelected(plan0);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 66 sets the listener and id 78 the plan. Other ids return false.
        if (66 == variableId) {
            setUser((PlanSelectionListener) variable);
        }
        else if (78 == variableId) {
            setPlan((Plan) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
