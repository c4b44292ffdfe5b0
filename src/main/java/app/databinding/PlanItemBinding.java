/*
 * Data binding for an invite row. It fills a name, a status icon, a plan title, the creator's
 * avatar and the creator's user name from one InviteItem. setItem and invalidateAll record dirty
 * bits and schedule a rebind. executeBindings later copies and clears those bits under the object
 * lock, walks item, plan and creator with null checks, and writes the values into the views.
 * setVariable sends variable id 49 to setItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

/**
 * Concrete binding for an invite row with six views. Its local field count is 0, so only
 * setItem or invalidateAll schedules a rebind.
 */
public class PlanItemBinding extends GroupInviteItemBinding {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id-mapped views, only
     * the six tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout container;
    private final com.pridalor.ui.widget.UserImageView avatar;
    private final android.widget.TextView nameText;
    private final android.widget.ImageView statusIcon;
    private final androidx.emoji.widget.EmojiTextView descriptionText;
    private final android.widget.TextView subtitleText;

    // bit 0 (0x1L): plan view model changed; bit 1 (0x2L): full rebind requested
    private long mDirtyFlags = -1;

    public PlanItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PlanItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Indices follow the order from mapBindings, not the field order: nameText is index 1
        // while avatar is index 4. Clearing each tag removes the marker that was used to find the
        // view.
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[2];
        this.statusIcon.setTag(null);
        this.descriptionText = (androidx.emoji.widget.EmojiTextView) bindings[3];
        this.descriptionText.setTag(null);
        this.avatar = (com.pridalor.ui.widget.UserImageView) bindings[4];
        this.avatar.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[5];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending item bit is replaced. The 0x3 mask in
                // executeBindings covers both bits, so nothing is skipped.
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
    public void setItem(@Nullable app.ui.items.InviteItem PlanViewModel) {
        // mItem is the inherited field that executeBindings reads; it is written before the dirty
        // bit is set.
        this.mItem = PlanViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 49 that setVariable matches.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing happen in one locked step. A setter that runs during binding
        // therefore sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.items.InviteItem presenter = mItem;
        int presenterStatus = 0;
        com.pridalor.core.model.event.Plan presenterPlan = null;
        java.lang.String presenterPlanName = null;
        com.pridalor.core.model.user.Friend presenterPlanCreator = null;
        java.lang.String presenterPlanCreatorUserName = null;

        // 0x3 means bit 0 or bit 1. After setItem (0x1) or invalidateAll (0x2) both this test and
        // the one below pass, so all five views are rebound together.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each level is read only if the one above it is non-null. A null mItem leaves
                // plan, name, creator and user name null and status at 0.
                if (presenter != null) {
                    // read presenter.plan
                    presenterPlan = presenter.getPlan();
                    // read presenter.status
                    presenterStatus = presenter.getStatus();
                }

                if (presenterPlan != null) {
                    // read presenter.plan.creator
                    presenterPlanCreator = presenterPlan.getCreator();
                    // read presenter.plan.title
                    presenterPlanName = presenterPlan.getTitle();
                }

                if (presenterPlanCreator != null) {
                    // read presenter.plan.creator.userName
                    presenterPlanCreatorUserName = presenterPlanCreator.getUserName();
                }
        }
        // With null inputs the views are still written: status 0, null strings and a null creator
        // reach the adapters.
        if ((dirtyFlags & 0x3L) != 0) {

            com.pridalor.ui.databinding.TextViewKt.setInvitePlan(this.nameText, presenter);
            app.avatar2.ImageViewsKt.setPlaceholderImage(this.statusIcon, presenterStatus, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.statusIcon.getContext(), R.drawable.ic_unsanswered_plan));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, presenterPlanName);
            app.avatar2.ImageViewsKt.loadUserAvatar(this.avatar, presenterPlanCreator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, presenterPlanCreatorUserName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable is not part of this layout.
        if (49 == variableId) {
            setItem((app.ui.items.InviteItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
