/*
 * Data binding for an invite actions layout variant with a mute toggle. setEnabled() stores a
 * Boolean, sets bit 1 and requests a rebind; invalidateAll() sets bit 2 for a full rebind.
 * executeBindings() takes and clears the bits under the lock and, when either is set, chooses the
 * text and icon of secondButton from the unboxed value. Two of the three buttons are located
 * through the id map and the third through its tag.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

public class MuteActionBinding extends InviteActionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.addPeopleButton, 2);
        viewsWithIds.put(R.id.shareButton, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public MuteActionBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots, matching the indices 0 to 3 read in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private MuteActionBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The slot order 2, 1, 3 follows the parent constructor's parameter order, not the order
        // of the slots.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[1]
                , (MaterialButton) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondButton.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 2, so the first pass applies text and icon even if
        // setEnabled is never called.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit; mask 0x3 in executeBindings treats it the same as a
            // change to enabled.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing observable is registered, so field changes never dirty this binding.
        return false;
    }

    @Override
    public void setEnabled(@Nullable final Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 56 is the same id setVariable() routes to setEnabled().
        this.notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and reset under the lock so a concurrent setEnabled() keeps its bit for the
            // next pass.
            this.mDirtyFlags = 0L;
        }
        final Boolean enabled = this.enabled;
        boolean offSet = false;
        String likeText = null;
        Drawable likeIcon = null;


        if ((dirtyFlags & 0x3L) != 0L) {
            // safeUnbox maps null to false, so a null enabled shows the mute text and
            // ic_mute_action. Example: enabled true gives R.string.unmute and ic_unmute_action.
            offSet = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x3L) != 0L) {
                if (offSet) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // Resources and context are taken from secondButton, the same view that receives the
            // values.
            likeText = secondButton.getResources().getString(offSet ? R.string.unmute : R.string.mute);


            likeIcon = offSet ?
                    AppCompatResources.getDrawable(secondButton.getContext(), R.drawable.ic_unmute_action) :
                    AppCompatResources.getDrawable(secondButton.getContext(), R.drawable.ic_mute_action);

        }

        // Text and icon are set together from the same boolean, so they never disagree.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.secondButton, likeText);
            this.secondButton.setIcon(likeIcon);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (56 == variableId) {
            // Any id other than 56 returns false so the caller knows this binding does not hold
            // that variable.
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
