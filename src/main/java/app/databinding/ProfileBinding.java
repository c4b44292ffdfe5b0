/*
 * Concrete data binding for a profile screen. It maps seventeen views into slots, hands all of
 * them to the MyProfileBinding parent, and performs one binding, tinting the swipe-refresh
 * progress background, whenever bit 0x1 is dirty. It declares no variables and observes no fields,
 * so only invalidateAll makes it pending again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.pridalor.android.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;
import com.pridalor.ui.widget.AvatarView;
import com.pridalor.ui.widget.IRLAppBarLayout;
import com.pridalor.ui.widget.UserImageView;

public class ProfileBinding extends MyProfileBinding {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.appBar, 2);
    viewIdMap.put(R.id.collapsingToolbar, 3);
    viewIdMap.put(R.id.toolbarImageView, 4);
    viewIdMap.put(R.id.emptyOtherUserGroup, 5);
    viewIdMap.put(R.id.profileImage, 6);
    viewIdMap.put(R.id.addImageLayout, 7);
    viewIdMap.put(R.id.emptyProfilePicture, 8);
    viewIdMap.put(R.id.addPhotoButton, 9);
    viewIdMap.put(R.id.emptyBackgroundOtherUserImage, 10);
    viewIdMap.put(R.id.emptyOtherUserImage, 11);
    viewIdMap.put(R.id.usernameTextView, 12);
    viewIdMap.put(R.id.toolbar, 13);
    viewIdMap.put(R.id.toolbarImage, 14);
    viewIdMap.put(R.id.toolbarTitle, 15);
    viewIdMap.put(R.id.recyclerViewPlans, 16);
  }

  /**
   * Starts at -1, so the binding counts as pending until it is first executed. invalidateAll
   * narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the total slot count, one more than the highest mapped index, 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIdMap));
  }

  private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent's parameter order differs from slot order. For example, slot 7 comes first and
    // slot 0, the coordinator, comes ninth. Reordering these arguments would assign views to the
    // wrong parent fields.
    super(bindingComponent, root, 0, (LinearLayout) bindings[7], (MaterialButton) bindings[9], (IRLAppBarLayout) bindings[2], (CollapsingToolbarLayout) bindings[3], (ImageView) bindings[10], (Group) bindings[5], (UserImageView) bindings[11], (UserImageView) bindings[8], (CoordinatorLayout) bindings[0], (ImageView) bindings[6], (RecyclerView) bindings[16], (SwipeRefreshLayout) bindings[1], (MaterialToolbar) bindings[13], (AvatarView) bindings[14], (LinearLayout) bindings[4], (EmojiTextView) bindings[15], (EmojiTextView) bindings[12]
    );
    // Clears the tags on the two views that mapBindings found by tag rather than by id.
    this.coordinator.setTag(null);
    this.refreshLayout.setTag(null);
    this.setRootTag(root);
    // invalidate flags to cache result
    invalidateAll();
  }

  /**
   * @inheritDoc
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return mDirtyFlags != 0;
    }
  }

  /**
   * @inheritDoc
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * @inheritDoc
   */
  @Override
  protected boolean onFieldChange(
    final int localFieldId, final Object object, final int fieldId) {
    return false;
  }

  /**
   * @inheritDoc
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
      if ((dirtyFlags & 0x1L) != 0) {
          // Runs only when bit 0x1 was dirty, that is, after invalidateAll, and passes true as the
          // adapter's second argument.
          BindingAdapterUtilsKt.setProgressBackgroundTint(this.refreshLayout, true);
      }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables exist for this layout, so every id returns false.
        return false;
    }
}
