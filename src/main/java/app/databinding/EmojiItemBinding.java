/*
 * Binds the emoji_item layout and exposes its EmojiTextView as emojiText. It declares no bindable
 * variables. Both inflate overloads lead to the data-binding library, which returns the concrete
 * subclass for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import co.pridalor.android.R;

public abstract class EmojiItemBinding extends ViewDataBinding {

    @NonNull
    public final EmojiTextView emojiText;

    /**
     * The icon argument is stored as emojiText and stays fixed for the life of the binding.
     */
    protected EmojiItemBinding(Object _bindingComponent, View _root, int _localFieldCount, EmojiTextView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emojiText = icon;
    }

    @NonNull
    public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplies the default binding component from DataBindingUtil to the overload below.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EmojiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<EmojiItemBinding>inflateInternal(inflater, R.layout.emoji_item, parent, attachToParent, component);
    }
}
