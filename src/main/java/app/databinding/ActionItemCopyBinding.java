/*
 * Binds the action item layout's text, icon and enabled variables onto a root layout, an icon
 * image and a text view. Each setter stores its value, sets one bit in dirtyFlags under the object
 * lock and asks for a rebind. executeBindings later takes and clears all the bits at once and
 * updates only the views whose bits are set. setVariable lets generic callers reach the same
 * setters by numeric variable id.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.pridalor.android.R;

public class ActionItemCopyBinding extends ActionItemBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    @NonNull
    private final ImageView icon2;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView copiedText;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Only this view is mapped by id, into slot 3 of the bindings array; slots 0 to 2 are the
        // root, the icon and the text view bound in the constructor below.
        viewIds.put(R.id.copiedTextView, 3);
    }

    public ActionItemCopyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private ActionItemCopyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the view mapped by id above, becomes actionText in the base class.
        super(bindingComponent, root, 0, (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.icon2 = (ImageView) bindings[1];
        this.icon2.setTag(null);
        this.copiedText = (TextView) bindings[2];
        this.copiedText.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flags to 8 straight after the -1 above, so the first executeBindings runs every branch.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit, counts as a pending binding.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, since the local field count is 0, so no field change
        // can dirty this binding.
        return false;
    }

    @Override
    public void setText(String text) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new value.
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    // Dirty bits: 1 = text, 2 = icon, 4 = enabled, 8 = rebind everything.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long j;
        boolean safeEnabledJavaLangBooleanbooleanValueEnabledViewDataBindingconvertJavaLangBooleantoUnboxedboolean = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing the flags in one locked step means a setter that runs while the
            // views are being updated sets a fresh bit, which is kept for the next pass instead of
            // being cleared.
            this.dirtyFlags = 0;
        }
        String str = this.text;
        Drawable drawable = this.icon;
        Boolean bool = this.enabled;
        // Bit 1 or 8 selects the text. For example, after only setText the flags are 1: 1 & 9 is
        // 1, so the text is updated, while 1 & 12 and 1 & 10 are 0 and the other views are left
        // alone.
        if ((dirtyFlags & 9) != 0) {
            j = 1;
        } else {
            j = 0;
        }
        if ((dirtyFlags & 12) != 0) {
            // A null enabled unboxes to false, which leaves the root not clickable and the text
            // disabled.
            safeEnabledJavaLangBooleanbooleanValueEnabledViewDataBindingconvertJavaLangBooleantoUnboxedboolean = ViewDataBinding.safeUnbox(bool);
        }
        boolean safeEnabledJavaLangBooleanbooleanValueEnabled = safeEnabledJavaLangBooleanbooleanValueEnabledViewDataBindingconvertJavaLangBooleantoUnboxedboolean;
        if ((dirtyFlags & 12) != 0) {
            this.root.setClickable(safeEnabledJavaLangBooleanbooleanValueEnabled);
            this.copiedText.setEnabled(safeEnabledJavaLangBooleanbooleanValueEnabled);
        }
        if ((dirtyFlags & 10) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon2, drawable);
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.copiedText, str);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, and a value of the wrong type for a known id fails on the
        // cast.
        if (1 == variableId) {
            setText((String) variable);
        }
        else if (45 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (53 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
