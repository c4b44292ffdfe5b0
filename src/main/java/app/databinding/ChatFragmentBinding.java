/*
 * Concrete data binding for a chat screen layout. It maps five views out of the inflated tree,
 * passes four of them to the CarouselPreviewBinding parent and keeps the rounded root for itself.
 * It declares no variables and observes no fields. Its only binding work adds a divider to the
 * media list whenever bit 0x1 is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.emoji.widget.EmojiEditText;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar2.RecyclerViewDividersKt;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;
import com.pridalor.core.widget.RoundedParent;

public class ChatFragmentBinding extends CarouselPreviewBinding {
  @Nullable
  private static final IncludedLayouts includes = null;

  /**
   * Maps the three child ids to slots 2 to 4 of the bindings array; slots 0 and 1 are not in the
   * map and are the root and the media list, whose tags are cleared after mapping.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.chatActionLayout, 2);
    viewIdMap.put(R.id.commentEditText, 3);
    viewIdMap.put(R.id.sendButton, 4);
  }
  // views
  @NonNull
  private final RoundedParent roundedParent;

  /**
   * Starts with every bit set, so the binding counts as pending until the first executeBindings.
   * invalidateAll then narrows it to bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public ChatFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }

  private ChatFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the slots in the order 2, 3, 1, 4 (action layout, edit text, media list,
    // send button), so reordering these arguments would put the wrong views into the parent's
    // fields.
    super(bindingComponent, root, 0, (LinearLayout) bindings[2], (EmojiEditText) bindings[3], (RecyclerView) bindings[1], (MaterialButton) bindings[4]
    );
    this.roundedParent = (RoundedParent) bindings[0];
    this.roundedParent.setTag(null);
    this.mediaList.setTag(null);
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
        // Bit 0x1 is the only flag this binding uses, and it triggers the divider setup in
        // executeBindings.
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
        // Flags are read and cleared under the lock, so an invalidate that arrives during the pass
        // sets them again for the next one.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
      if ((dirtyFlags & 0x1L) != 0) {
          // Runs only when bit 0x1 was dirty, that is, after an invalidateAll such as the one in
          // the constructor.
          RecyclerViewDividersKt.addHorizontalDivider(mediaList, AppCompatResources.getDrawable(mediaList.getContext(), R.drawable.space_divider_6dp));
      }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared for this layout, so every id is rejected.
        return false;
    }
}
