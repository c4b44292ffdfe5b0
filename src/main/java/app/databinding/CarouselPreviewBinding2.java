/*
 * Binds a carousel media preview card to three variables: a Boolean flag, a CarouselItemModel and
 * a CarouselActionListener. Each setter stores its value, ORs one bit into mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears the bits under the same lock and updates
 * only the views whose mask matches. Bit 0x8, set by invalidateAll, forces every view update and
 * is the only path that installs the two click listeners. Clicks on the card and on the action
 * button come back through onItemClick with index 1 or 2 and are passed to the listener together
 * with the current model.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.avatar2.ImageViewsKt;
import carousel.CarouselActionListener;
import app.click.IndexedClickListener;
import carousel.CarouselItemModel;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;
import com.pridalor.ui.databinding.TextViewKt;
import com.dalnebex.rximagepicker_extension.entity.Item;

public class CarouselPreviewBinding2 extends CarouselPreviewMediaBinding
        implements IndexedClickListener.IndexedClickHandler {
    /**
     * Both are null, so mapBindings locates the five views by their binding tags rather than
     * through an id table, and no layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final MaterialCardView cardView;
    private final ImageView imageView;
    private final MaterialButton actionButton;
    private final LinearLayout infoLayout;
    private final TextView subtitleView;
    // listeners
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    // Dirty flag value to track merged dirty bits.
    private long mDirtyFlags = -1L;

    /**
     * Maps five views from the inflated layout into an array indexed 0 to 4, which the private
     * constructor unpacks in that order.
     */
    public CarouselPreviewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CarouselPreviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has nothing to watch and
        // returns false.
        super(bindingComponent, root, 0);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.actionButton = (MaterialButton) bindings[2];
        this.actionButton.setTag(null);
        this.infoLayout = (LinearLayout) bindings[3];
        this.infoLayout.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        // Each view's mapping tag is cleared once it has been mapped, and setRootTag then tags the
        // root with this binding.
        setRootTag(root);
        // listeners
        firstClickListener = new IndexedClickListener(this, 1);
        secondClickListener = new IndexedClickListener(this, 2);
        // Runs last so that all views and listeners exist before the first rebind. It sets the
        // flags to 8, so the first executeBindings applies every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a setter or invalidateAll ran since executeBindings last cleared the
            // bits; the initial -1 also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: both masks in executeBindings include 0x8, so this one bit
            // already covers every update.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFlag(Boolean Flag) {
        this.mFlag = Flag;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 60 is the same id that setVariable routes to setFlag.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setMedia(CarouselItemModel Media) {
        this.mMedia = Media;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setMediaInfo(CarouselActionListener MediaInfo) {
        this.mMediaInfo = MediaInfo;
        synchronized (this) {
            // Bit 0x4 is in neither mask of executeBindings: a new listener changes no view and is
            // read only when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        switch (index) {
            case 1: {
                // localize variables for thread safety
                CarouselItemModel media = mMedia;
                CarouselActionListener mediaInfo = mMediaInfo;
                // A null listener drops the click; the model is passed on even when it is null.
                boolean mediaInfoJavaLangObjectNull = (mediaInfo) != (null);
                if (mediaInfoJavaLangObjectNull) {
                    mediaInfo.onItemSelected(media);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CarouselItemModel media = mMedia;
                CarouselActionListener mediaInfo = mMediaInfo;
                boolean mediaInfoJavaLangObjectNull = (mediaInfo) != (null);
                // Same null rule as index 1, but a click on the action button reports a removal
                // instead of a selection.
                if (mediaInfoJavaLangObjectNull) {
                    mediaInfo.onItemRemoved(media);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean flag = mFlag;
        CarouselItemModel media = mMedia;
        // 0x9 is flag bit 0x1 plus the full-refresh bit 0x8. Example: after setFlag alone the
        // flags are 0x1, and 0x1 & 0x9 = 0x1, so the border and the button are updated, while 0x1
        // & 0xa = 0 skips the media views.
        long flagDirty = dirtyFlags & 0x9L;
        boolean flagValue = false;
        if (flagDirty != 0L) {
            // safeUnbox turns a null flag into false.
            flagValue = ViewDataBinding.safeUnbox(flag);
        }
        // 0xa is media bit 0x2 plus 0x8.
        long mediaDirty = dirtyFlags & 0xaL;
        Uri uri = null;
        boolean infoVisible = false;
        long duration = 0L;
        if (mediaDirty != 0L) {
            // A null model or item keeps the defaults, so the image gets a null Uri, the info
            // layout gets false and the subtitle gets 0, replacing whatever the previous item had
            // shown.
            Item item = media != null ? media.getItem() : null;
            if (item != null) {
                uri = item.getContentUri();
                infoVisible = item.isVideo();
                duration = item.getDuration();
            }
        }
        // Only a full refresh reaches here, and no setter sets 0x8, so the listeners are installed
        // only after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.cardView.setOnClickListener(firstClickListener);
            this.actionButton.setOnClickListener(secondClickListener);
        }
        if (flagDirty != 0L) {
            // The flag drives both the card border, given the preview border dimension, and the
            // visibility of the action button.
            BindingAdapterUtilsKt.setStrokeWidthIf(this.cardView, flagValue,
                    this.cardView.getResources().getDimension(R.dimen.carousel_preivew_media_border_width));
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.actionButton, flagValue);
        }
        if (mediaDirty != 0L) {
            ImageViewsKt.loadImage(this.imageView, uri, null, null, null);
            // The info layout's visibility follows item.isVideo(), while the subtitle receives the
            // item's duration in either case.
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.infoLayout, infoVisible);
            TextViewKt.setElapsedTime(this.subtitleView, duration);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Unknown ids leave every variable untouched and return false; a value of the wrong type
        // for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (60 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (62 == variableId) {
            setMedia((CarouselItemModel) variable);
        }
        else if (66 == variableId) {
            setMediaInfo((CarouselActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
