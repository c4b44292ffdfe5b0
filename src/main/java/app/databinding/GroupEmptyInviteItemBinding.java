/*
 * Abstract data binding base for an empty-group invite item with a single button. The button is
 * bound from two nullable Boolean flags, which subclasses apply through the abstract setters.
 * inflate passes the library's default binding component to inflateInternal, which inflates
 * group_empty_invite_item through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

public abstract class GroupEmptyInviteItemBinding extends ViewDataBinding {
    /**
     * Boolean wrappers, so each flag can be null as well as true or false.
     */
    protected Boolean inviteSent;
    protected Boolean inviteEnabled;

    public final MaterialButton button;

    protected GroupEmptyInviteItemBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton button) {
        super(bindingComponent, root, localFieldCount);

        this.button = button;
    }

    public abstract void setInviteSent(Boolean inviteSent);
    public abstract void setInviteEnabled(Boolean inviteEnabled);

    public static GroupEmptyInviteItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GroupEmptyInviteItemBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast assumes that the layout's generated binding is this type; otherwise it throws
        // ClassCastException.
        return (GroupEmptyInviteItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.group_empty_invite_item, parent, attachToParent, bindingComponent);
    }
}
