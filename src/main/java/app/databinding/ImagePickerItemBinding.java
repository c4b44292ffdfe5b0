/*
 * Binds one photo-picker grid cell: a rounded image loaded from the item's content URI, and a
 * click listener that reports that URI to the selection callback. The setters for item and view
 * model record dirty bits and request a rebind. executeBindings then reads the flags once, loads
 * the image when the item or a full invalidation is pending, and attaches the click listener only
 * on a full invalidation. Clicks return through IndexedClickListener into onItemClick.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.avatar2.ImageViewsKt;
import carousel.CarouselItemModel;
import app.click.IndexedClickListener;
import photo.picker.PhotoSelectionListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dalnebex.rximagepicker_extension.entity.Item;

public class ImagePickerItemBinding extends RecentPhotoItemBinding implements IndexedClickListener.IndexedClickHandler {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewIdMap = null;

  // views
  @NonNull
  private final RoundedImageView imageView;
  // listeners
  private final View.OnClickListener clickListener;

  /**
   * Bit 0x1 marks the item, 0x2 the view model and 0x4 a full invalidation. Starting at -1 keeps
   * the binding pending until the first pass.
   */
  private long mDirtyFlags = -1L;

  public ImagePickerItemBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIdMap));
  }

  private ImagePickerItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.imageView = (RoundedImageView) bindings[0];
    this.imageView.setTag(null);
      this.setRootTag(root);
      // The listener is created once here and attached to the image in executeBindings under the
      // 4L check.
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
        // Only bit 0x4 is set, but the image check tests 5L, so a full invalidation reloads the
        // image as well as attaching the listener.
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
    CarouselItemModel item = this.item;
    PhotoSelectionListener callback = this.viewModel;

      // Nothing is reported if the callback, the item or the item's picker entry is null.
      if (callback != null && item != null) {
        Item pickerItem = item.getItem();
        if (pickerItem != null) {
          callback.onPhotoSelected(pickerItem.getContentUri());
        }
      }
  }

  /**
   * @inheritDoc
   */
  @Override
  public void setItem(@Nullable CarouselItemModel Item) {
    this.item = Item;
    synchronized (this) {
        mDirtyFlags |= 0x1L;
    }
    // 62 is the item id that setVariable also routes here.
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  /**
   * @inheritDoc
   */
  @Override
  public void setViewModel(@Nullable PhotoSelectionListener Callback) {
    this.viewModel = Callback;
    synchronized(this) {
      // Bit 0x2 is tested by no branch in executeBindings; onItemClick reads the callback field at
      // click time instead.
      mDirtyFlags |= 0x2L;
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
    CarouselItemModel item = this.item;
    // item.item.contentUri
    Uri itemUri = null;

    // 5L covers the item (0x1) and a full invalidation (0x4). For example, setItem alone gives
    // flags 0x1, which passes here but fails the 4L listener check.
    if ((dirtyFlags & 5L) != 0) {
        Item pickerItem = null;
        if (item != null) {
          // read item.item
          pickerItem = item.getItem();
        }

            if (pickerItem != null) {
                itemUri = pickerItem.getContentUri();
            }
    }
        if ((dirtyFlags & 4L) != 0) {
            this.imageView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 5L) != 0) {
            // A null itemUri is passed when the item or its picker entry is missing.
            ImageViewsKt.loadImage(this.imageView, itemUri, null, null, null);
        }
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for any id other than 62 (item) or 66 (view model), which tells the caller
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (62 == variableId) {
            setItem((CarouselItemModel) variable);
        }
        else if (66 == variableId) {
            setViewModel((PhotoSelectionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
