/*
 * Abstract data binding base for a join-a-group cell. It holds the cell's action button, action
 * layout, title, subtitle and avatar views, plus the GroupItem that subclasses bind through
 * setItem. inflate supplies the library's default binding component, and inflateInternal inflates
 * cell_join_a_group_item through ViewDataBinding and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import com.pridalor.core.model.items.GroupItem;
import com.pridalor.ui.widget.AvatarView;
import com.pridalor.ui.widget.PillButton;

public abstract class JoinGroupItemBinding extends ViewDataBinding {
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    protected GroupItem item;

    /**
     * Stored apart from root, which goes to the superclass constructor.
     */
    public final View rootView;
    public final PillButton actionButton;
    public final LinearLayout actionLayout;
    public final TextView titleView;
    public final AvatarView avatarView;
    public final TextView subtitleView;

    protected JoinGroupItemBinding(Object bindingComponent, View root, int localFieldCount, View rootView, PillButton actionButton, LinearLayout actionLayout, TextView titleView, AvatarView avatarView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);

        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionLayout = actionLayout;
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.subtitleView = subtitleView;
    }

    public abstract void setItem(GroupItem item);

    public static JoinGroupItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static JoinGroupItemBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // Throws ClassCastException if the layout's generated binding is not this type;
        // attachToParent is passed through to the library unchanged.
        return (JoinGroupItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_join_a_group_item, parent, attachToParent, bindingComponent);
    }
}
