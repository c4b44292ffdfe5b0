/*
 * Shows a user in a list item. setUser stores the user and triggers a rebind that writes the
 * display name, avatar and subtitle. setSubscription and setBadgeCount only store their values for
 * later. One click listener on the container, attached on the full rebind, calls the
 * subscription's onUserRemoved with the current user and badge count.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.IndexedClickListener;
import app.avatar2.ImageViewsKt;
import co.pridalor.android.R;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.ui.databinding.TextViewKt;
import com.pridalor.ui.widget.UserImageView;
import subscription.ui.SubscriptionActionListener;

public class UserItemBinding extends CalSubscribeItemBinding implements IndexedClickListener.IndexedClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // mMainContent has an id but no expressions, so it is placed in slot 4 by id; slots 0 to 3
        // come from binding tags.
        sViewsWithIds.put(R.id.mMainContent, 4);
    }
    // listeners
    private final View.OnClickListener mCallback5;

    public UserItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are registered, so onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (UserImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.avatarImage.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Index 1 is the only one used, and onItemClick does not look at sourceId.
        mCallback5 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in both masks tested in executeBindings, so the first pass attaches the
                // listener and binds the user.
                mDirtyFlags = 0x10L;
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
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
    }
    @Override
    public void setUser(IRLUser User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setSubscription(SubscriptionActionListener Subscription) {
        this.subscription = Subscription;
        synchronized(this) {
            // 0x4 here and 0x2 in setBadgeCount appear in no mask, so changing the subscription or
            // the badge count redraws nothing. Their values are read only when the container is
            // clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setBadgeCount(Integer BadgeCount) {
        this.badgeCount = BadgeCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IRLUser user = this.user;

        // The listener never changes, so it is set only on a full rebind.
        if (((dirtyFlags & 0x10L) != 0)) {
            this.container.setOnClickListener(mCallback5);
        }
        // 0x11 is the user bit plus the full-rebind bit. For example, setUser alone sets 0x1,
        // which passes this test but not the one above, so only the three user views are
        // rewritten.
        if (((dirtyFlags & 0x11L) != 0)) {
            TextViewKt.setDisplayName(this.titleText, user);
            ImageViewsKt.loadUserAvatar(this.avatarImage, user);
            TextViewKt.setSubtitleText(this.subtitleText, user);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Values are read at click time, so a badge count set after binding still reaches
        // onUserRemoved. With no subscription the click does nothing; user or badgeCount may be
        // passed as null.
        IRLUser user = this.user;
        Integer badgeCount = this.badgeCount;
        SubscriptionActionListener subscription = this.subscription;
        if (subscription != null) {
            subscription.onUserRemoved(user , badgeCount);
        }
    }
    // dirty flags: 0x1 user, 0x2 badgeCount, 0x4 subscription, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 112, 66 and 79 map to user, subscription and badgeCount. Any other id returns false, and a
     * value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (112 == variableId) {
            setUser((IRLUser) variable);
        }
        else if (66 == variableId) {
            setSubscription((SubscriptionActionListener) variable);
        }
        else if (79 == variableId) {
            setBadgeCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
