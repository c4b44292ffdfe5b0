/*
 * Concrete binding on ActionButtonsBinding for a LinearLayout holding a continue button and a
 * cancel button. The public constructor has mapBindings collect the root and both buttons into a
 * three-slot array. The private constructor hands the buttons to the superclass, then
 * invalidateAll marks the binding dirty and asks for a rebind. With no variables, setVariable and
 * onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

/**
 * Has no bound variables, so executeBindings() only clears the flags.
 */
public class ContinueCancelBinding extends ActionButtonsBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Views with these ids fill slots 1 and 2 of the array from mapBindings, and slot 0 is the
        // root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.continueButton, 1);
        viewsWithIds.put(R.id.cancelButton, 2);
    }

    private final LinearLayout root;
    private long dirtyFlags = -1;

    public ContinueCancelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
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
            // Any non-zero value makes hasPendingBindings() return true, and bit 1 is the only
            // flag this binding sets.
            dirtyFlags = 1;
        }

        requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing lets hasPendingBindings() report false until invalidateAll() marks the binding dirty again.
            this.dirtyFlags = 0;
        }

    }

    private ContinueCancelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (MaterialButton)bindings[2]
              , (MaterialButton)bindings[1]
        );
        this.root = (LinearLayout)bindings[0];
        // Clears the root's tag once mapBindings has used it, and setRootTag then ties the root
        // view to this binding.
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }
}
