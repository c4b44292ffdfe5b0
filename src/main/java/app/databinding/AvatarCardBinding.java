/*
 * Data binding for a card that shows a name in a title view and passes a RecyclerView up to its
 * superclass. setName and setVariable record a change in the dirty flags and request a rebind.
 * executeBindings later takes and clears the flags under the lock and writes the name to the title
 * only when bit 0 or bit 1 is set. invalidateAll marks a full rebind, and the constructor calls
 * it, so the first pass always sets the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import com.google.android.material.card.MaterialCardView;

public class AvatarCardBinding extends MorePeopleItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the RecyclerView's id to slot 2 of the array that mapBindings fills. The
        // constructor reads slots 0 and 1 as the card and the title.
        sViewsWithIds.put(R.id.avatarsRecyclerView, 2);
    }

    private final MaterialCardView cardView;

    private final TextView titleView;

    // bit 0: name changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public AvatarCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 3 is the size of the bindings array, matching slots 0 to 2 read in the constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 1 alone is enough, since executeBindings tests both
            // bits with mask 3.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void setName(String name) {
        this.mName = name;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags = 0L;
        synchronized(this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String name = this.mName;
        // Mask 3 covers both bits, so either a name change or a full invalidation rewrites the
        // text. A null name is passed to setText unchanged.
        if ((flags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, name);
        }

    }

    private AvatarCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView)bindings[2]);
        this.cardView = (MaterialCardView)bindings[0];
        this.cardView.setTag((Object)null);
        this.titleView = (TextView)bindings[1];
        this.titleView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 20 is the same variable id that setName reports to notifyPropertyChanged. A non-String
        // value for it throws ClassCastException, and any other id returns false.
        if (20 == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
