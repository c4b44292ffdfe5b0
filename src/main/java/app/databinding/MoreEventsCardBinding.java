/*
 * Concrete binding for a card (MaterialCardView) holding a TextView and an ImageView, driven by a
 * count and a selected flag. Setters store the value, set one dirty bit (1 for count, 2 for
 * selected) and request a rebind. invalidateAll sets bit 4, which forces every update.
 * executeBindings applies only the updates whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridalor.ui.databinding.BindingAdapterUtilsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MoreEventsCardBinding extends MoreInviteItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final com.google.android.material.card.MaterialCardView card;

  @NonNull
  private final android.widget.ImageView image;

  @NonNull
  private final android.widget.TextView text;

  private long dirtyFlags = -1L;

  private MoreEventsCardBinding(DataBindingComponent root, @NonNull View view,
      @NonNull Object[] bindings) {
    super(root, view, 0);

    // Indices 0 to 2 are the card, text and image found by mapBindings; each binding tag is
    // cleared once resolved.
    this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.card.setTag(null);
    this.text = (android.widget.TextView) bindings[1];
    this.text.setTag(null);
    this.image = (android.widget.ImageView) bindings[2];
    this.image.setTag(null);

    setRootTag(view);

    invalidateAll();
  }

  public MoreEventsCardBinding(DataBindingComponent root, @NonNull View view) {
    this(root, view, ViewDataBinding.mapBindings(root, view, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  /**
   * These variable ids are shared by notifyPropertyChanged and setVariable, so both must change
   * together.
   */
  private static final int COUNT = 20;
  private static final int SELECTED = 53;

  @Override
  public void setCount(@Nullable Integer count) {
    this.mCount = count;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(COUNT);
    super.requestRebind();
  }

  @Override
  public void setSelected(@Nullable Boolean selected) {
    this.mSelected = selected;
    synchronized (this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(SELECTED);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;

    Integer countSafe = null;
    String eventsText = null;
    boolean selected = false;
    Boolean selectedSafe = null;

    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    countSafe = this.mCount;
    selectedSafe = this.mSelected;

    if ((dirtyFlags & 5L) != 0L) {
      // The count, possibly null, is passed as the format argument to the more_upcoming_events
      // string whenever bit 1 or 4 is set.
      eventsText = this.text.getResources().getString(co.pridalor.android.R.string.more_upcoming_events, countSafe);
    }

    // Mask 6 covers selected plus full refresh, and a null selected unboxes to false. Example:
    // setSelected(true) alone sets bit 2, so the text is enabled and the image gets true through
    // setVisibleOrGoneFlag. Because 5 & 2 is 0, the text is not reformatted.
    if ((dirtyFlags & 6L) != 0L) {
      selected = safeUnbox(selectedSafe);
    }

    if ((dirtyFlags & 5L) != 0L) {
      TextViewBindingAdapter.setText(this.text, eventsText);
    }

    if ((dirtyFlags & 6L) != 0L) {
      this.text.setEnabled(selected);
      BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.image, selected);
    }
  }

    /**
     * Unknown ids return false, so the caller learns the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (COUNT == variableId) {
            setCount((Integer) variable);
        }
        else if (SELECTED == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
