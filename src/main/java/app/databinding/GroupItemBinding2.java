/*
 * Binds the group_item layout, exposing its LinearLayout root, its title TextView and its
 * AvatarView. It declares four bindable variables: a Boolean flag, a String name, a GroupItem, and
 * a GroupActionListener held as mViewModel. The setters are abstract, so a concrete subclass
 * decides how each value reaches the views. Instances come from inflate, which goes through the
 * data-binding library with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.group2.GroupActionListener;

import co.pridalor.android.R;

import com.pridalor.core.model.items.GroupItem;
import com.pridalor.ui.widget.AvatarView;

public abstract class GroupItemBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final AvatarView avatar;

    /**
     * Kept as a boxed Boolean, so null is a possible value distinct from false.
     */
    @Bindable
    protected Boolean mFlag;

    @Bindable
    protected String mName;

    @Bindable
    protected GroupItem mItem;

    @Bindable
    protected GroupActionListener mViewModel;

    /**
     * The icon argument is stored as avatar. All three view references are final.
     */
    protected GroupItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root, TextView title, AvatarView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.title = title;
        this.avatar = icon;
    }

    public abstract void setFlag(@Nullable Boolean flag);

    public abstract void setName(@Nullable String name);

    public abstract void setItem(@Nullable GroupItem item);

    public abstract void setViewModel(@Nullable GroupActionListener viewModel);

    @NonNull
    public static GroupItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GroupItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent, @Nullable Object component) {
        // The returned object is the concrete subclass the library maps to group_item.
        return ViewDataBinding.<GroupItemBinding2>inflateInternal(inflater, R.layout.group_item, parent, attachToParent, component);
    }
}
