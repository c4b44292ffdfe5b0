/*
 * Concrete binding on InviteMapFragmentBinding for a ConstraintLayout screen, with one Boolean
 * variable, flag, that drives the visibility of two views together. setFlag, reached directly or
 * through setVariable, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings reads and clears the flags under the lock and unboxes flag. If either bit was
 * set, it applies the same visibility value to firstButton and to spacer.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;

public class DirectionsBinding extends InviteMapFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The toolbar and directions button fill slots 3 and 4 of the five-slot array. Slot 0 is
        // the root, and mapBindings fills the other slots from views that carry binding tags.
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.directions, 4);
    }

    private final ConstraintLayout root;
    private long dirtyFlags = -1;

    public DirectionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is a full rebind and bit 1 is a flag change. executeBindings() tests mask 3, so either bit
            // triggers the update.
            dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public void setFlag(Boolean flag) {
        this.mFlag = flag;
        synchronized (this) {
            // ORing rather than assigning keeps bit 2 if a full rebind is already pending.
            dirtyFlags |= 1;
        }

        // Reports the change under the same variable id that setVariable matches, then schedules
        // the pass that runs executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing under one lock means a setFlag that arrives during the pass
            // sets its bit again and leads to another pass, so the change is not lost.
            this.dirtyFlags = 0;
        }

        Boolean flag = this.mFlag;

        boolean flagIsVisible = false;
        if ((dirtyFlags & 3) != 0) {


            // safeUnbox turns a null flag into false. Example: setFlag(null) sets bit 1,
            // dirtyFlags & 3 is 1, and both views receive false.
            flagIsVisible = ViewDataBinding.safeUnbox(flag);
        }

        if ((dirtyFlags & 3) != 0) {

            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.firstButton, flagIsVisible);
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.spacer, flagIsVisible);
        }
    }

    private DirectionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (MaterialButton)bindings[1]
              , (MaterialButton)bindings[4]
              , (Space)bindings[2]
              , (Toolbar)bindings[3]
        );
        // Clears the tags on the views this binding updates, once mapBindings has located them.
        this.firstButton.setTag(null);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
