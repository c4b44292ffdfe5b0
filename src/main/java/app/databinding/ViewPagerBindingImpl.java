/*
 * Data binding for a layout made only of a ViewPager2, which is both the root and the pager field.
 * It has no variables and observes nothing, so the dirty-flag cycle carries no data. The binding's
 * job is to hand the pager to the PreviewMediaBinding constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public class ViewPagerBindingImpl extends PreviewMediaBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewsWithIds;
	private long dirtyFlags = -1L;

	static {
		includedLayouts = null;
		viewsWithIds = null;
	}

	public ViewPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// viewsWithIds is null, so mapBindings finds the single view, index 0, by its tag, in an
		// array of size 1.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 1 only keeps hasPendingBindings true until executeBindings clears it.
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	private ViewPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		super(bindingComponent, root, 0, (ViewPager2) bindings[0]);
		pager.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }
}
