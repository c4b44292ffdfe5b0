/*
 * Data binding for a LinearLayout root holding a navigation toolbar, a title TextView, a search
 * view, a tab layout and a ViewPager2. It declares no variables and observes no fields, so its
 * binding pass only sets and clears a dirty bit. Its role is to collect the views and pass them to
 * the SheetInviteAttendeesBinding constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.pridalor.android.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.pridalor.ui.widget.IRLSearchView;
import com.pridalor.ui.widget.ScalableTabLayout;

public class ToolbarSearchTabsBindingImpl extends SheetInviteAttendeesBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewsWithIds;
	@NonNull
	private final LinearLayout rootLayout;
	private long dirtyFlags = -1L;

	static {
		includedLayouts = null;
		// Every child is mapped by id to indexes 1 to 5, while the root at index 0 is found by its
		// tag; mapBindings sizes the array to 6.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.toolbarNavigation, 1);
		viewsWithIds.put(R.id.toolbar, 2);
		viewsWithIds.put(R.id.searchView, 3);
		viewsWithIds.put(R.id.tabLayout, 4);
		viewsWithIds.put(R.id.viewPager, 5);
	}

	public ToolbarSearchTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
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
			// Bit 1 carries no data; it only keeps hasPendingBindings true until the next
			// executeBindings clears it.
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
			// Nothing is bound, so clearing the flags is the whole pass.
			dirtyFlags = 0;
			return;
		}
	}

	private ToolbarSearchTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		super(bindingComponent, root, 0, (IRLSearchView) bindings[3], (ScalableTabLayout) bindings[4], (TextView) bindings[2], (MaterialToolbar) bindings[1], (ViewPager2) bindings[5]);
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables are declared, so every id is rejected and the caller learns that nothing
        // was set.
        return false;
    }
}
