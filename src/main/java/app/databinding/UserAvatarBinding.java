/*
 * Declares the binding for a layout whose only exposed view is a user image view, with value and
 * count variables stored for a concrete subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pridalor.ui.widget.UserImageView;

public abstract class UserAvatarBinding extends ViewDataBinding {
    public final UserImageView avatar;

    protected Object mValue;
    protected Integer mCount;

    protected UserAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                UserImageView avatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
    }
}
