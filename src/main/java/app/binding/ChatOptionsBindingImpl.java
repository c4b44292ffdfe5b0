/*
 * Binds the pollKey variable into the title TextView of a LinearLayout that also holds a
 * RecyclerView. setPollKey and invalidateAll set bits in mDirtyFlags under a lock and then request
 * a rebind. executeBindings later takes and clears those bits in one locked step, and writes the
 * text only if a relevant bit was set. setVariable routes the pollKey variable id to setPollKey.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.BR;
import app.R;

public class ChatOptionsBindingImpl extends ChatOptionsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the list's view id to slot 2 of the array mapBindings fills; the constructor reads the
   * root from slot 0 and the title from slot 1.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.message_list, 2);
  }

  // views
  private final LinearLayout mboundView0;

  /**
   * Bit 0x1 means pollKey changed and bit 0x2 means a full rebind. Starting at -1 sets every bit,
   * so hasPendingBindings() reports pending work until the first executeBindings() runs.
   */
  private long mDirtyFlags = -1L;

  public ChatOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 3 is the length of the bindings array, matching the three slots the next constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ChatOptionsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // Schedules a first pass, so the title is set, to null, even if setPollKey is never called.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing folds any pending 0x1 bit into the full-rebind bit;
      // executeBindings handles both bits the same way.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field count is 0, so no observable field exists whose change could need a rebind.
    return false;
  }

  @Override
  public void setPollKey(String pollKey) {
    this.pollKey = pollKey;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.pollKey);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing in one locked step means a setPollKey during this pass either lands in
      // it or leaves a fresh bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String pollKey = this.pollKey;
    // 0x3 covers both bits; after invalidateAll the flags are 2, and 2 & 3 = 2, so the text is
    // set.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, pollKey);
    }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (BR.pollKey == variableId) {
            setPollKey((String) variable);
        }
        else {
            // False tells the caller this binding has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }
}
