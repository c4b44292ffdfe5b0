/*
 * Implements IntegerDataBinding for a layout made of a LinearLayout holding a ProgressBar.
 * setIntegerValue and invalidateAll only record dirty bits under the object's lock and request a
 * rebind. executeBindings later takes those bits, clears them and pushes the stored Integer into
 * the ProgressBar. The constructor runs mapBindings, clears the view tags and forces one full pass
 * so the bar starts in a known state.
 */
package app.avatar2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import resources.BR;

public class ProgressDataBindingImpl extends IntegerDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 marks a new value and bit 2 a full rebind requested by invalidateAll. executeBindings applies the progress when
     * either bit is set.
     */
    private long mDirtyFlags;

    private final LinearLayout container;

    @NonNull
    private final ProgressBar progressBar;

    public ProgressDataBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for an array of two views. The private constructor takes index 0 as
        // the LinearLayout and index 1 as the ProgressBar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The rebind is requested outside the synchronized block, so the lock is not held while
        // the framework schedules the pass.
        requestRebind();
    }

    @Override
    public void setIntegerValue(@Nullable Integer value) {
        // mValue is written before the dirty bit is set. A pass that reads the bit therefore also
        // sees the new value.
        this.mValue = value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // notifyPropertyChanged tells any property listeners about the change under
        // BR.integerValue, and then a rebind is scheduled.
        notifyPropertyChanged(BR.integerValue);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            // The flags are read and cleared in one locked step. A setIntegerValue that arrives
            // during the pass sets bit 1 again and gets its own rebind instead of being lost.
            this.mDirtyFlags = 0L;
        }
        Integer num = this.mValue;
        int progress = 0;
        if ((flags & 3) != 0) {
            // safeUnbox maps a null Integer to 0. For example, setIntegerValue(null) leads to
            // setProgress(0), while setIntegerValue(40) sets bit 1, and 1 & 3 is nonzero, so
            // setProgress(40) runs.
            progress = ViewDataBinding.safeUnbox(num);
        }
        if ((flags & 3) != 0) {
            this.progressBar.setProgress(progress);
        }
    }

    private ProgressDataBindingImpl(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        // All bits stay set during setup. invalidateAll then leaves only bit 2, so the first pass sets
        // progress from mValue even while it is still null.
        this.mDirtyFlags = -1L;
        this.container = (LinearLayout) bindings[0];
        // Each mapped view's tag is cleared after it is taken out of the bindings array.
        this.container.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        // setRootTag associates this binding with the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.integerValue is accepted. Any other id leaves the binding unchanged and returns
        // false, and a non-Integer value throws ClassCastException at the cast.
        if (BR.integerValue == variableId) {
            setIntegerValue((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
