/*
 * Holds the views of the birthday_plan_item layout as fields and declares setters for a
 * PlanSelectionListener and a Plan, which a concrete subclass must implement to push those values
 * into the views. Callers create an instance through inflate, which goes through the data-binding
 * library with the default component, and then call setUser and setPlan.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.plans.PlanSelectionListener;

import co.pridalor.android.R;

import com.pridalor.core.model.event.Plan;
import com.pridalor.ui.widget.UserImageView;

public abstract class BirthdayPlanItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final UserImageView avatar;

    @NonNull
    public final TextView name;

    @Bindable
    protected PlanSelectionListener mUser;

    @Bindable
    protected Plan mPlan;

    /**
     * The icon argument becomes the avatar field. The four view references are fixed at
     * construction and never reassigned.
     */
    protected BirthdayPlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, UserImageView icon, TextView name, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.divider = divider;
        this.avatar = icon;
        this.name = name;
    }

    public abstract void setUser(@Nullable PlanSelectionListener user);

    public abstract void setPlan(@Nullable Plan plan);

    @NonNull
    public static BirthdayPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses whatever component DataBindingUtil currently holds as its default, so any binding
        // adapters registered there apply to this item.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BirthdayPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates birthday_plan_item and returns the concrete binding for it.
        // When attachToParent is true, the new view is added to parent.
        return ViewDataBinding.<BirthdayPlanItemBinding>inflateInternal(inflater, R.layout.birthday_plan_item, parent, attachToParent, component);
    }
}
