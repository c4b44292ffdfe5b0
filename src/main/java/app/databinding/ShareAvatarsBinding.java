/*
 * Concrete binding on AttendeesItemBinding for a LinearLayout with an avatar RecyclerView, a share
 * button and a text view that shows the title variable. setTitle, reached directly or through
 * setVariable, stores the title, sets dirty bit 1 and requests a rebind, while invalidateAll sets
 * bit 2. executeBindings reads and clears the flags under the lock and writes the title into
 * linkView when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

public class ShareAvatarsBinding extends AttendeesItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // These ids fill slots 2 and 3 of the four-slot array. Slot 0 is the root, and slot 1, the
        // link text view, is found by mapBindings from its binding tag.
        viewsWithIds.put(R.id.avatarsRecyclerView, 2);
        viewsWithIds.put(R.id.shareButton, 3);
    }

    private final LinearLayout root;
    private final TextView linkView;
    /**
     * -1 sets every bit, so the first executeBindings() pass treats all values as changed.
     */
    private long dirtyFlags = -1;

    public ShareAvatarsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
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
            // Bit 2 means a full rebind. executeBindings() tests mask 3, so either this bit or a title change
            // (bit 1) refreshes the link text.
            dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // ORing rather than assigning keeps a pending full rebind in bit 2 from being dropped.
            dirtyFlags |= 1;
        }

        // Uses the same variable id that setVariable matches, then asks for the pass that runs
        // executeBindings.
        notifyPropertyChanged(113);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock lets a setTitle that arrives during the pass set bit 1
            // again, so the later value is applied by another pass.
            this.dirtyFlags = 0;
        }

        String title = this.title;

        if ((dirtyFlags & 3) != 0) {

            // Example: setTitle("Invite") sets bit 1, dirtyFlags & 3 is 1, and linkView receives
            // the new text; a pass with no flags set leaves the text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkView, title);
        }
    }

    private ShareAvatarsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (RecyclerView)bindings[2]
              , (MaterialButton)bindings[3]
        );
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        this.linkView = (TextView)bindings[1];
        this.linkView.setTag(null);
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
        if (113 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
