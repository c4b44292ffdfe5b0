/*
 * Binds an empty-state row from the title, subtitle, Boolean visibility, ProfileSelectionListener
 * and DataItem held by EmptyFriendsItemBinding. The row consists of a text view, an action button
 * and the root LinearLayout. Setters raise one dirty bit each (friend 0x1, user 0x2, visible 0x4,
 * title 0x8, subtitle 0x10) and request a rebind. executeBindings updates only the views whose
 * bit, or the full-rebind bit 0x20, is set. The button is shown only while a listener is set, and
 * a click forwards the current friend to that listener through IndexedClickListener and
 * onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.click.IndexedClickListener;
import app.social.DataItem;

import chat.view.ProfileSelectionListener;

import com.pridalor.ui.databinding.BindingAdapterUtilsKt;

public class ButtonTextBinding extends EmptyFriendsItemBinding implements IndexedClickListener.IndexedClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener mCallback8;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ButtonTextBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three slots: 0 is the root LinearLayout, 1 emptyText and 2 actionButton, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ButtonTextBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.actionButton.setTag(null);
        this.emptyText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new IndexedClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any other pending bits, which loses nothing because every mask
                // in executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Both fields are read once per click, so a null listener makes the click a no-op, while a
     * null friend is still passed to onProfileSelected.
     */
    @Override
    public final void onItemClick(final int sourceId, final View callbackArg_0) {
        // localize variables for thread safety
        // friend
        DataItem friend = friendItem;
        // user
        ProfileSelectionListener user = userItem;
        // user != null
        boolean userJavaLangObjectNull = (user) != (null);
        if (userJavaLangObjectNull) {
            user.onProfileSelected(friend);
        }
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setFriend(@Nullable app.social.DataItem Friend) {
        this.friendItem = Friend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // No view depends on friend, so this only changes what the next click sends.
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable chat.view.ProfileSelectionListener User) {
        this.userItem = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(@Nullable java.lang.Boolean Visible) {
        this.isVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // value of user
        ProfileSelectionListener user = userItem;
        // value of visible
        java.lang.Boolean visible = isVisible;
        // value of title
        java.lang.String title = this.title;
        // value of subtitle
        java.lang.String subtitle = this.subtitle;
        // Example: after setUser(listener) the pending bits are 0x2, so userDirtyFlags is 0x2 and
        // the button is shown; after setUser(null) the same bit hides it again.
        long userDirtyFlags = dirtyFlags & 0x22L;
        // unboxed value of visible
        boolean visibleBoolean = false;
        // the action button is shown only when a listener is set
        boolean showActionButton = userDirtyFlags != 0 && user != null;
        long visibleDirtyFlags = dirtyFlags & 0x24L;
        if (visibleDirtyFlags != 0) {
            // A null isVisible unboxes to false, so the whole row then receives false.
            visibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(visible);
        }
        if (userDirtyFlags != 0) {
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.actionButton, showActionButton);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Title and subtitle go through TextViewBindingAdapter.setText, which leaves the view
            // alone when the text is unchanged.
            TextViewBindingAdapter.setText(this.actionButton, title);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            BindingAdapterUtilsKt.setSafeOnClick(this.actionButton, mCallback8);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, subtitle);
        }
        if (visibleDirtyFlags != 0) {
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.mboundView0, visibleBoolean);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 11, 26, 62, 73 or 119 returns false, telling the caller the layout has
        // no such variable.
        if (11 == variableId) {
            setTitle((String) variable);
        }
        else if (26 == variableId) {
            setSubtitle((String) variable);
        }
        else if (62 == variableId) {
            setFriend((app.social.DataItem) variable);
        }
        else if (73 == variableId) {
            setUser((chat.view.ProfileSelectionListener) variable);
        }
        else if (119 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
