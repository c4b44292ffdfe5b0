/*
 * Data binding for a single user image view that loads a friend's avatar. setFriend, or
 * setVariable with id 34, stores the friend, sets dirty bit 1 and requests a rebind.
 * executeBindings later clears the flags and calls loadUserAvatar whenever bit 1 (friend changed)
 * or bit 2 (full invalidation) is set. Because the constructor ends fully invalidated, the first
 * pass always loads the current friend, which may still be null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.avatar2.ImageViewsKt;

import com.pridalor.core.model.user.Friend;
import com.pridalor.ui.widget.UserImageView;

public class FriendImageBinding extends CelebratorUserAvatarItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags;
  private final UserImageView userImage;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public FriendImageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FriendImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mDirtyFlags = -1L;
    UserImageView userImageView = (UserImageView) bindings[0];
    this.userImage = userImageView;
    userImageView.setTag(null);
    setRootTag(root);
    // Replaces the -1 start value with bit 2, which the mask 3 in executeBindings picks up on the
    // first pass.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is no change to react
    // to.
    return false;
  }

  @Override
  public void setFriend(Friend friend) {
    this.mFriend = friend;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // The flags are read and cleared together under the lock. A setFriend that runs while
      // binding then sets a fresh bit and schedules another pass instead of being lost.
      this.mDirtyFlags = 0L;
    }
    Friend friend = this.mFriend;
    if ((dirtyFlags & 3L) != 0L) {
      ImageViewsKt.loadUserAvatar(this.userImage, friend);
    }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (34 == variableId) {
            setFriend((Friend) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
