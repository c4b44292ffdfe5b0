/*
 * Generated binding that maps the layout's views into the base-class fields and applies its two
 * variables. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings then snapshots and clears the bits and updates only the affected views.
 * Action-button clicks pass through an IndexedClickListener back to onItemClick, which forwards
 * them to the current ImagePickerPresenter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.click.IndexedClickListener;

import co.pridalor.android.R;

import picker.ImagePickerPresenter;

public class ToolbarRecyclerBindingImpl extends ToolbarRecyclerBinding implements IndexedClickListener.IndexedClickHandler {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 3 to 7 of the mapped array. Slots 0 to 2 (root layout, content frame
     * and action button) are absent here; they are the views whose tags the constructor clears.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks showEmptyState, bit 2 viewModel and bit 4 a full invalidate. The constructor's
     * -1 sets every bit.
     */
    private long dirtyFlags;
    private final View.OnClickListener mcallback0;

    static {
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.subtitleText, 4);
        viewsWithIds.put(R.id.recyclerView, 5);
        viewsWithIds.put(R.id.overlayFrame, 6);
        viewsWithIds.put(R.id.titleText, 7);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidate bit, which executeBindings treats as covering both the
            // visibility and the click listener.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // app.click.IndexedClickListener.IndexedClickHandler
    public final void onItemClick(int sourceId, View view) {
        // Reads the field at click time, so a presenter set after binding still gets clicks. With
        // no presenter, the click is dropped.
        ImagePickerPresenter imagePickerPresenter = this.viewModel;
        boolean hasViewModel = false;
        if (imagePickerPresenter != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            imagePickerPresenter.onActionButtonClick();
        }
    }

    @Override // app.ui.binding.ToolbarRecyclerBinding
    public void setViewModel(ImagePickerPresenter imagePickerPresenter) {
        this.viewModel = imagePickerPresenter;
        synchronized (this) {
            // Bit 2 is never tested in executeBindings(); the click handler reads viewModel at click time
            // instead.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(res.BindingIds.viewModel);
        super.requestRebind();
    }

    @Override // app.ui.binding.ToolbarRecyclerBinding
    public void setShowEmptyState(Boolean bool) {
        this.showEmptyState = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(res.BindingIds.showEmptyState);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean bool = this.showEmptyState;
        // Mask 5 selects the showEmptyState bit and the full-invalidate bit, so visibility is
        // recomputed after either one.
        long emptyStateDirty = dirty & 5;
        int contentVisibility = 0;
        if (emptyStateDirty != 0) {
            boolean showEmpty = ViewDataBinding.safeUnbox(bool);
            if (emptyStateDirty != 0) {
                if (showEmpty) {
                    dirty |= 16;
                } else {
                    dirty |= 8;
                }
            }
            if (showEmpty) {
                // 8 is View.GONE, and the default 0 is View.VISIBLE. For example, showEmptyState
                // true hides contentFrame, while false or null shows it.
                contentVisibility = 8;
            }
        }
        if ((dirty & 5) != 0) {
            this.contentFrame.setVisibility(contentVisibility);
        }
        // The listener is attached only on a full invalidate, which the constructor triggers, so
        // it is set at least once at creation.
        if ((dirty & 4) != 0) {
            this.actionButton.setOnClickListener(this.mcallback0);
        }
    }

    public ToolbarRecyclerBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 8 sizes the mapped array for slots 0 to 7, matching the highest index in viewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includes, viewsWithIds));
    }

    private ToolbarRecyclerBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Each cast must match its slot number: 0 is the root, 1 the content frame, 2 the action
        // button, and 3 to 7 come from viewsWithIds.
        super(dataBindingComponent, view, 0, (FrameLayout) objArr[1], (MaterialButton) objArr[2], (FrameLayout) objArr[6], (TextView) objArr[7], (RecyclerView) objArr[5], (ConstraintLayout) objArr[0], (Toolbar) objArr[3], (TextView) objArr[4]);
        this.dirtyFlags = -1;
        this.contentFrame.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Id 1 reaches onItemClick as sourceId, which ignores it.
        this.mcallback0 = new IndexedClickListener(this, 1);
        // Runs last so that mcallback0 already exists when the first executeBindings attaches it.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for ids this layout does not declare, telling the caller the variable was
        // not applied.
        boolean variableSet = true;
        if (res.BindingIds.viewModel == variableId) {
            setViewModel((ImagePickerPresenter) variable);
        }
        else if (res.BindingIds.showEmptyState == variableId) {
            setShowEmptyState((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
