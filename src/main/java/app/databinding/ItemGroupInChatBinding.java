/*
 * Binds the group-in-chat item layout. It exposes the avatar view and declares name, status and
 * data variables whose setters a subclass implements. The inflate overloads inflate that layout
 * and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import com.pridalor.ui.widget.AvatarView;

public abstract class ItemGroupInChatBinding extends ViewDataBinding {
    public final AvatarView avatar;

    /**
     * mData is typed Object, so this binding puts no type limit on what setData receives. Like
     * mName and mStatus, it is left for the subclass setters to fill.
     */
    protected Object mData;

    protected String mName;

    protected String mStatus;

    protected ItemGroupInChatBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AvatarView avatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
    }

    public abstract void setName(String name);

    public abstract void setData(Object data);

    public abstract void setStatus(String status);

    public static ItemGroupInChatBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGroupInChatBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ((ItemGroupInChatBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_group_in_chat, root, attachToRoot, component));
    }
}
