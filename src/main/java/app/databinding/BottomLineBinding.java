/*
 * Binds a list row that is a framed button to an item, an expanded flag and a label. The label
 * becomes the button text, the expanded flag chooses the frame's background, and a tap on the
 * button calls onAction on the item. Each setter stores its value, sets a bit in dirtyFlags and
 * asks for a rebind. executeBindings then takes and clears the flags under the lock and updates
 * only the views whose inputs changed. invalidateAll sets the rebind-everything bit, so the first
 * pass also attaches the click listener.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.adapters.OnActionClickListener;
import app.click.IndexedClickListener;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;

public class BottomLineBinding extends ViewMoreItemBinding implements IndexedClickListener.IndexedClickHandler {
  private static final ViewDataBinding.IncludedLayouts sCallbacksUnused = null;
  private static final SparseIntArray sViewsWithIds = null;

  // bit 0: item, bit 1: expanded, bit 2: label, bit 3: rebind everything
  private long dirtyFlags = -1L;
  // views
  private final FrameLayout container;
  private final MaterialButton button;
  private final View.OnClickListener buttonClickListener;

  public BottomLineBinding(DataBindingComponent c, View root) {
    this(c, root, ViewDataBinding.mapBindings(c, root, 2, sCallbacksUnused, sViewsWithIds));
  }

  private BottomLineBinding(DataBindingComponent c, View root, Object[] map) {
    super(c
        , root, 0
    );
    this.container = (FrameLayout) map[0];
    this.container.setTag(null);
    this.button = (MaterialButton) map[1];
    this.button.setTag(null);
    setRootTag(root);
    // The index 1 comes back to onItemClick, which ignores it because this row has only one
    // clickable view.
    this.buttonClickListener = new IndexedClickListener(this, 1);
    // Runs in the constructor, so the first executeBindings sets the background, the text and the
    // listener even if no setter has been called.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // This assigns the flags instead of OR-ing them: bit 3 alone passes every mask in
        // executeBindings (0xa, 0x8 and 0xc), so no other bit is needed.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final void onItemClick(int index, View view) {
    // The field is read once into a local, so the null check and the call use the same reference.
    OnActionClickListener item = this.item;
    if (item != null) {
      item.onAction();
    }
  }

  @Override
  public void setItem(OnActionClickListener Item) {
    this.item = Item;
    synchronized (this) {
        dirtyFlags |= 0x1L;
    }
    // 66 is the id that setVariable routes to setItem, so both paths notify the same property.
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  public void setExpanded(Boolean Expanded) {
    this.expanded = Expanded;
    synchronized (this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public void setLabel(String Label) {
    this.label = Label;
    synchronized (this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared inside the lock, so a setter that runs during this pass
    // marks a new rebind and its change is not lost.
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    Boolean expanded = this.expanded;
    String label = this.label;
    Drawable containerBackground = null;
    // Mask 0xa is bit 1 (expanded) or bit 3 (full rebind). safeUnbox turns a null Boolean into
    // false, so a null expanded is treated like false.
    if ((dirtyFlags & 0xaL) != 0) {
        boolean baseExpanded = ViewDataBinding.safeUnbox(expanded);

        if((dirtyFlags & 0xaL) != 0) {
            if(baseExpanded) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // For example, expanded true loads bg_bottom_line; false or null leaves
        // containerBackground null, and that null is what setBackgroundDrawable receives.
        if (baseExpanded) {
            containerBackground = AppCompatResources.getDrawable(this.container.getContext(), R.drawable.bg_bottom_line);
        }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        BindingAdapterUtilsKt.setBackgroundDrawable(this.container, containerBackground);
    }
    // The listener is set only on a full rebind because it never changes after the constructor.
    if ((dirtyFlags & 0x8L) != 0) {
        this.button.setOnClickListener(buttonClickListener);
    }
    // Mask 0xc is bit 2 (label) or bit 3, so a new label or an invalidateAll resets the button
    // text.
    if ((dirtyFlags & 0xcL) != 0) {
        TextViewBindingAdapter.setText(this.button, label);
    }
  }

  /**
   * The layout registers no observable fields (local field count 0), so no field change needs a
   * rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    /**
     * An id not listed here returns false, which tells the caller the variable does not belong to
     * this layout.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (66 == variableId) {
            setItem((OnActionClickListener) variable);
        }
        else if (106 == variableId) {
            setLabel((String) variable);
        }
        else if (36 == variableId) {
            setExpanded((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
