/*
 * Concrete binding for a single RoundedImageView that loads a filter's URL and reports clicks to a
 * photo selection listener. setFilter sets dirty bit 1 and setPhoto sets bit 2, each followed by a
 * rebind request; invalidateAll sets bit 4. executeBindings reloads the image only when bit 1 or 4
 * is set and attaches the click listener only on a full refresh. The listener object is read at
 * click time, so changing it needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.IndexedClickListener;
import app.avatar2.ImageViewsKt;
import app.ui.items.UrlItem;
import com.makeramen.roundedimageview.RoundedImageView;
import photo.picker.PhotoSelectionListener;

public class RoundedImageBinding extends FilterPhotoItemBinding implements IndexedClickListener.IndexedClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RoundedImageView imageView;

    private final android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1L;

    private RoundedImageBinding(DataBindingComponent root, @NonNull View view, @NonNull Object[] bindings) {
        super(root, view, 0);

        this.imageView = (com.makeramen.roundedimageview.RoundedImageView) bindings[0];
        this.imageView.setTag(null);

        setRootTag(view);
        // Created before invalidateAll so the first binding pass can attach it.
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    public RoundedImageBinding(DataBindingComponent root, @NonNull View view) {
        this(root, view, ViewDataBinding.mapBindings(root, view, 1, sIncludes, sViewsWithIds));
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
     * These variable ids are shared by notifyPropertyChanged and setVariable.
     */
    private static final int FILTER = 62;
    private static final int PHOTO = 66;

    /**
     * The click is forwarded only when both the listener and the filter are set. The filter's URL
     * string is parsed into a Uri for the callback, and position and view are ignored.
     */
    @Override
    public final void onItemClick(int position, View view) {
        UrlItem filter = this.filter;
        PhotoSelectionListener photo = this.photo;

        boolean photoNotNull = photo != null;
        boolean filterNotNull = filter != null;

        if (photoNotNull && filterNotNull) {
            photo.onPhotoSelected(
                    android.net.Uri.parse(filter.getUrl()));
        }
    }

    @Override
    public void setFilter(@Nullable UrlItem filter) {
        this.filter = filter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(FILTER);
        super.requestRebind();
    }

    @Override
    public void setPhoto(@Nullable PhotoSelectionListener photo) {
        this.photo = photo;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(PHOTO);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String photoUri = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        UrlItem filter = this.filter;

        // Mask 5 is filter plus full refresh. A null filter leaves photoUri null, and that null is
        // still passed to loadImage.
        if ((dirtyFlags & 5L) != 0L && filter != null) {
            photoUri = filter.getUrl();
        }

        // Mask 4 only: setFilter or setPhoto alone never re-attaches the listener. Example:
        // setPhoto alone sets bit 2, so 5 & 2 and 4 & 2 are both 0 and neither the image nor the
        // listener is touched.
        if ((dirtyFlags & 4L) != 0L) {
            this.imageView.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 5L) != 0L) {
            ImageViewsKt.loadImage(imageView, photoUri, null, null, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (FILTER == variableId) {
            setFilter((UrlItem) variable);
        }
        else if (PHOTO == variableId) {
            setPhoto((PhotoSelectionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
