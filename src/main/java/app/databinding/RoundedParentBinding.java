/*
 * Binds a layout whose single view is a RoundedParent root to a carousel action listener variable,
 * so that a click on the root calls the listener's add-more action. setViewModel stores the
 * listener and marks it dirty, invalidateAll schedules the full rebind that attaches the click
 * listener, and onItemClick reads the listener when the click happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import carousel.CarouselActionListener;

import app.click.IndexedClickListener;

import com.pridalor.core.widget.RoundedParent;

public class RoundedParentBinding extends PreviewMediaAddMoreItemBinding implements IndexedClickListener.IndexedClickHandler {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    private final View.OnClickListener clickListener;
    private long dirtyFlags;
    private final RoundedParent mboundView0;

    static {
        includes = null;
        // No ids are mapped, so mapBindings fills one slot, the root.
        viewIds = null;
    }

    public RoundedParentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    private RoundedParentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        this.mboundView0 = (RoundedParent) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A single IndexedClickListener, with this binding as its handler, is built once and
        // reused by every rebind.
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit, and executeBindings attaches the click listener only when it is set.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(CarouselActionListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 marks the listener change. executeBindings checks only bit 2, because the
            // listener is read at click time rather than bound to a view.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // For example, after construction the flags are 2, so the first pass attaches the click
        // listener. A later setViewModel leaves them at 1, and that pass does nothing.
        if ((2 & dirtyFlags) != 0) {
            this.mboundView0.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        CarouselActionListener carouselActionListener = this.mViewModel;
        // While no listener is set, the click is ignored.
        boolean viewModelJavaLangObjectnull = carouselActionListener != null;
        if (viewModelJavaLangObjectnull) {
            carouselActionListener.onClickAddMore();
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 66 maps to setViewModel, and a value that is not a CarouselActionListener fails on
        // the cast.
        if (66 == variableId) {
            setViewModel((CarouselActionListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
