/*
 * Binds a suggested-group list row: the avatar and title come from the group, and a click on the
 * row container reports the group to the listener. setGroup and setViewModel set dirty bits and
 * request a rebind. executeBindings reads and clears those bits, rebinds the avatar and title when
 * the group or a full invalidation is pending, and attaches the click listener only on a full
 * invalidation. Clicks come back through IndexedClickListener into onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.click.IndexedClickListener;
import app.group2.GroupActionListener;
import app.ui.common.AvatarBinder;

import com.pridalor.core.model.group.IRLSuggestedGroup;
import com.pridalor.core.model.group.SuggestedGroup;
import com.pridalor.ui.widget.AvatarView;

public class SuggestedGroupItemBinding2 extends SuggestedGroupItemBinding implements IndexedClickListener.IndexedClickHandler {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = null;

  // views
  @NonNull
  private final LinearLayout container;
  @NonNull
  private final TextView titleView;
  // listeners
  private final View.OnClickListener clickListener;

  /**
   * Bit 0x1 marks the view model, 0x2 the group and 0x4 a full invalidation. Starting at -1 keeps
   * the binding pending until the first pass.
   */
  private long mDirtyFlags = -1L;

  public SuggestedGroupItemBinding2(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: 0 is the container root, 1 the avatar handed to the parent, and 2 the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
  }

  private SuggestedGroupItemBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AvatarView) bindings[1]
    );
    this.avatar.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
      this.setRootTag(root);
      // Created once here and attached to the container only in the 4L branch of executeBindings.
      this.clickListener = new IndexedClickListener(this, 1);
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
        // Only 0x4 is set, but the group check uses 6L, so a full invalidation also rebinds the
        // avatar and title.
        mDirtyFlags = 4;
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

  @Override
  public final void onItemClick(int position, View view) {
    // localize variables for thread safety
    GroupActionListener listener = this.viewModel;
    SuggestedGroup group = this.group;

      // A null group is still passed to the listener; only a missing listener skips the call.
      if (listener != null) {
        listener.onSuggestedGroupSelected(group);
      }
  }

  /**
   * @inheritDoc
   */
  @Override
  public void setGroup(@Nullable SuggestedGroup Group) {
    this.group = Group;
    synchronized (this) {
        mDirtyFlags |= 0x2L;
    }
    // 35 is the group id that setVariable also routes here.
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  /**
   * @inheritDoc
   */
  @Override
  public void setViewModel(@Nullable GroupActionListener Listener) {
    this.viewModel = Listener;
    synchronized(this) {
      // Bit 0x1 is tested by no branch in executeBindings; onItemClick reads the listener field at
      // click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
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
    SuggestedGroup group = this.group;
    // group.irlSuggestedGroup.title
    String groupTitle = null;

    // 6L means the group changed (0x2) or a full invalidation (0x4). For example, setGroup alone
    // gives 0x2, which passes here but fails the 4L listener check.
    if ((dirtyFlags & 6L) != 0) {
        // group.irlSuggestedGroup
        IRLSuggestedGroup groupIrlSuggestedGroup = null;
        if (group != null) {
          // read group.irlSuggestedGroup
          groupIrlSuggestedGroup = group.getIrlSuggestedGroup();
        }

            if (groupIrlSuggestedGroup != null) {
                    // groupTitle stays null when the group or its irlSuggestedGroup is null, and
                    // that null is passed to setText.
                    groupTitle = groupIrlSuggestedGroup.getTitle();
            }
    }
        if ((dirtyFlags & 6L) != 0) {
            // The avatar binder receives the whole group, including null.
            AvatarBinder.bind(this.avatar, group);
            TextViewBindingAdapter.setText(this.titleView, groupTitle);
        }
        if ((dirtyFlags & 4L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // 35 is the group and 66 the view model, matching the ids the setters pass to
        // notifyPropertyChanged. Any other id returns false.
        boolean variableSet = true;
        if (35 == variableId) {
            setGroup((SuggestedGroup) variable);
        }
        else if (66 == variableId) {
            setViewModel((GroupActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
