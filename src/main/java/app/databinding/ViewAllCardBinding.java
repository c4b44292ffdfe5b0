/*
 * Data binding for a view-all card whose root width follows a count. setCount() stores an Integer,
 * sets bit 2 and requests a rebind; invalidateAll() sets bit 4. executeBindings() takes and clears
 * the bits under the lock and applies the unboxed count as the root card's width when either bit
 * is set. setSection() only stores its value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import com.google.android.material.card.MaterialCardView;
import com.pridalor.core.model.explore.LegacyExploreSection;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;

public class ViewAllCardBinding extends ViewAllSectionInvitesItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // viewAllText fills slot 1; slot 0 is the root card, found by tag.
        viewsWithIds.put(R.id.viewAllText, 1);
    }

    // views
    @NonNull
    private final MaterialCardView rootCard;
    private long mDirtyFlags;

    public ViewAllCardBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    private ViewAllCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        // Set to -1 first, then replaced with 4 by invalidateAll() at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.rootCard = (MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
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
            // Bit 4 makes the first pass apply the width even if setCount() is never called.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setSection(@Nullable final LegacyExploreSection section) {
        // Sets no dirty bit and requests no rebind, so a new section changes nothing on screen by
        // itself.
        this.mSection = section;
    }

    @Override
    public void setCount(@Nullable final Integer _count) {
        mCount = _count;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // 120 is the same id setVariable() routes to setCount().
        this.notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Integer count = this.mCount;
        // safeUnbox turns a null count into 0. Example: count 3 with bit 2 set calls
        // setWidth(rootCard, 3); count null calls it with 0.
        final int width = ((dirtyFlags & 0x6L) != 0x0L) ? ViewDataBinding.safeUnbox(count) : 0;
        // 0x6 is bits 2 and 4, the only bits this class ever sets.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            BindingAdapterUtilsKt.setWidth(rootCard, width);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (120 == variableId) {
            // Any id other than 120 returns false, so the caller knows this binding does not hold
            // that variable.
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
