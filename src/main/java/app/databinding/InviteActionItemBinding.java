/*
 * Concrete binding for an invite action item: one MaterialButton whose selected state, label and
 * icon follow the bound variables, and whose clicks go to the bound handler. Each setter stores
 * its value, sets a dirty bit and requests a rebind. executeBindings later snapshots and clears
 * the bits, then updates only the button properties whose inputs changed. Handler, action and
 * invitee are never pushed to the view. onItemClick reads them at click time, so their latest
 * values apply without a rebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.features.createinvite.inviteaction.InviteActionFragmentHandler;
import co.pridalor.android.features.createinvite.inviteaction.InviteActionListener;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.IndexedClickListener;
import app.ui.items.InviteItem;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;

@SuppressWarnings("unused")
public class InviteActionItemBinding extends InviteActionBinding implements IndexedClickListener.IndexedClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final com.google.android.material.button.MaterialButton button;

    private final android.view.View.OnClickListener clickListener;
    /**
     * Starts as all ones, so hasPendingBindings is true until the constructor's invalidateAll
     * replaces it with the single full-refresh bit, 512.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings found one view, the button at index 0, and its binding tag is cleared. The click
     * listener is created before invalidateAll so the first binding pass can attach it.
     */
    private InviteActionItemBinding(DataBindingComponent root, @NonNull View view, @NonNull Object[] bindings) {
        super(root, view, 0);
        this.button = (com.google.android.material.button.MaterialButton) bindings[0];
        this.button.setTag(null);
        setRootTag(view);
        clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    public InviteActionItemBinding(DataBindingComponent root, @NonNull View view) {
        this(root, view, ViewDataBinding.mapBindings(root, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as every write to dirtyFlags, so the check sees a consistent value.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Position and view are ignored. A null handler makes the click do nothing, while a null
     * action or invitee is passed through unchanged.
     */
    @Override
    public final void onItemClick(int position, View view) {
        InviteItem invitee = this.mInvitee;
        InviteActionFragmentHandler.InviteAction action = this.mAction;
        InviteActionListener handler = this.mHandler;

        boolean handlerNotNull = handler != null;

        if (handlerNotNull) {
            handler.onInviteActionSelected(
                    action,
                    invitee);
        }
    }

    @Override
    public void setAction(@Nullable InviteActionFragmentHandler.InviteAction action) {
        this.mAction = action;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.mIcon = icon;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable InviteActionListener handler) {
        this.mHandler = handler;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setShowIcon(@Nullable Boolean showIcon) {
        this.mShowIcon = showIcon;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setInvitee(@Nullable InviteItem invitee) {
        this.mInvitee = invitee;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setIconResId(@Nullable Integer iconResId) {
        this.mIconResId = iconResId;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.mLabel = label;
        synchronized (this) {
            dirtyFlags |= 256L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean selected = false;
        String inviteLabel = null;
        Drawable drawable = null;

        // Reading and zeroing the flags under the lock means a setter that runs during binding
        // leaves its bit set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean showIcon = this.mShowIcon;
        Drawable inputDrawable = this.mIcon;
        String label = this.mLabel;

        // Each mask combines one variable's bit with the full-refresh bit 512: 513 is showIcon,
        // 544 is icon and 768 is label. For example, setLabel alone sets only bit 256, so the text
        // is reset while the selected state, listener and icon are skipped.
        if ((dirtyFlags & 513L) != 0L) {
            // safeUnbox turns a null showIcon into false.
            selected = safeUnbox(showIcon);
        }

        if ((dirtyFlags & 544L) != 0L) {
            drawable = inputDrawable;
        }

        if ((dirtyFlags & 768L) != 0L) {
            inviteLabel = label;
        }

        if ((dirtyFlags & 513L) != 0L) {
            BindingAdapterUtilsKt.setSelectedState(this.button, selected);
        }

        // Only the full refresh attaches the listener, because the listener object never changes.
        if ((dirtyFlags & 512L) != 0L) {
            this.button.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 768L) != 0L) {
            TextViewBindingAdapter.setText(this.button, inviteLabel);
        }

        if ((dirtyFlags & 544L) != 0L) {
            this.button.setIcon(drawable);
        }
    }

    /**
     * The ids match the ones each setter passes to notifyPropertyChanged. An unknown id returns
     * false, telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setAction((InviteActionFragmentHandler.InviteAction) variable);
        }
        else if (28 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (51 == variableId) {
            setHandler((InviteActionListener) variable);
        }
        else if (60 == variableId) {
            setShowIcon((Boolean) variable);
        }
        else if (62 == variableId) {
            setInvitee((InviteItem) variable);
        }
        else if (99 == variableId) {
            setIconResId((Integer) variable);
        }
        else if (106 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
