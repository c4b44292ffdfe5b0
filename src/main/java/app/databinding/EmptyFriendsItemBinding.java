/*
 * Declares the binding for the empty_friends_item layout, exposing an action button and an
 * empty-state text view. It holds five bindable values: title, subtitle, user and friend items,
 * and a visibility flag. Concrete subclasses store these through the abstract setters. The static
 * inflate overloads build an instance through ViewDataBinding.inflateInternal, and the short form
 * supplies DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.social.DataItem;

import chat.view.ProfileSelectionListener;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unchecked")
public abstract class EmptyFriendsItemBinding extends ViewDataBinding {

   @NonNull
   public final MaterialButton actionButton;
   @NonNull
   public final TextView emptyText;


    /**
     * Protected, so the implementing subclass can read and write these values while binding; each
     * may be null, matching the setter parameters.
     */
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;
    @Bindable
    protected ProfileSelectionListener userItem;
    @Bindable
    protected DataItem friendItem;
    @Bindable
    protected Boolean isVisible;

    protected EmptyFriendsItemBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialButton actionButton
        , TextView emptyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
            this.emptyText = emptyText;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setUser(@Nullable ProfileSelectionListener userItem);

    public abstract void setFriend(@Nullable DataItem friendItem);

    public abstract void setIsVisible(@Nullable Boolean isVisible);

    @NonNull
    public static EmptyFriendsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewContainer, boolean attachToViewContainer) {
        return inflate(inflater, viewContainer, attachToViewContainer, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EmptyFriendsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewContainer, boolean attachToViewContainer, @Nullable Object bindingComponent) {
        // Casts the library's result; the layout id passed here decides which binding the library
        // creates.
        return (EmptyFriendsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.empty_friends_item, viewContainer, attachToViewContainer, bindingComponent);
    }
}
