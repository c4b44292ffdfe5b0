/*
 * Data binding with no variables for a group preview card: it maps eight views and hands them to
 * the superclass, and its binding cycle only tracks and clears a dirty bit without touching any
 * view. The root card fills slot 0, and the seven inner views are found through the id table built
 * in the static block and placed in slots 1 to 7.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import com.google.android.material.card.MaterialCardView;

public class GroupItemBinding3 extends ChatGroupPreviewPlaceholderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.infoLayout, 1);
        sViewsWithIds.put(R.id.groupImage, 2);
        sViewsWithIds.put(R.id.groupInfo, 3);
        sViewsWithIds.put(R.id.groupTitle, 4);
        sViewsWithIds.put(R.id.chipEmojiTextView, 5);
        sViewsWithIds.put(R.id.groupMembersCount, 6);
        sViewsWithIds.put(R.id.joinButton, 7);
    }

    // Dirty flag value to track merged dirty bits.
    private long mDirtyFlags = -1L;

    public GroupItemBinding3(DataBindingComponent bindingComponent, View root) {
        // 8 is the array size: the root plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private GroupItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, so the slots are reordered
        // here; for example, slot 5 goes first and the card from slot 0 goes fifth.
        super(bindingComponent, root, 0, (ImageView) bindings[5],
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[3],
                (TextView) bindings[6],
                (MaterialCardView) bindings[0],
                (View) bindings[4],
                (LinearLayout) bindings[1],
                (View) bindings[7]);
        // Only the root card carried a mapping tag to clear, because the inner views were matched
        // by id.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used; it marks a pending rebind until executeBindings resets it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables or expressions, a rebind only clears the flags, after which
        // hasPendingBindings reports false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variable ids are accepted, so every call returns false.
        return false;
    }
}
