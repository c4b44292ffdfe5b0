/*
 * Data binding for the share sheet. setViewModel() registers the view model in observable slot 1
 * and sets bit 2; executeBindings() then registers the view model's selected StateFlow in slot 0,
 * so later emissions set bit 1 through onFieldChange(). From the size of the selected list it
 * shows or hides commentShare and picks its text; a full rebind, bit 8, also adds a vertical
 * divider to the recycler. setShareSheet() only stores its value and schedules no rebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar2.RecyclerViewDividersKt;
import app.social.DataItem;
import co.pridalor.android.R;
import co.pridalor.android.features.sharing.ShareSheet;
import co.pridalor.android.features.sharing.ShareSheetViewModel;
import co.pridalor.android.view_objects.CommentShareView;

import com.pridalor.ui.databinding.BindingAdapterUtilsKt;

import java.util.List;

public class ShareSheetBinding2 extends ShareSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // placeholder_layout fills slot 3 and toolbar slot 4; slots 1 and 2, the recycler and
        // commentShare, are found by tag.
        viewsWithIds.put(R.id.placeholder_layout, 3);
        viewsWithIds.put(R.id.toolbar, 4);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ShareSheetBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private ShareSheetBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Two local observable slots: 0 for the selected StateFlow and 1 for the view model,
        // matching the switch in onFieldChange.
        super(bindingComponent, root, 2
                , (CommentShareView) bindings[2]
                , (RecyclerView) bindings[1]
                , (bindings[3] != null) ? ShimmerMainBinding.bind((View) bindings[3]) : null
                , (TextView) bindings[4]
        );
        this.commentShare.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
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
            // Bit 8 is inside the 0xB mask and is the only bit that adds the divider, so the first
            // pass after construction does both.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the registration slot, and any slot other than 0 or 1 reports no change.
        switch (localFieldId) {
            case 0: {
                return this.onShareTargetsChanged((kotlinx.coroutines.flow.StateFlow<List<DataItem>>) object, fieldId);
            }
            case 1: {
                return this.onViewModelChanged((ShareSheetViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onShareTargetsChanged(final kotlinx.coroutines.flow.StateFlow<List<DataItem>> shareTargets, final int fieldId) {
        // Only fieldId 0 dirties the binding; any other fieldId returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(final ShareSheetViewModel viewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setShareSheet(@Nullable final ShareSheet shareSheet) {
        // Sets no dirty bit and requests no rebind; no binding expression in executeBindings reads
        // this value.
        this.shareSheet = shareSheet;
    }

    @Override
    public void setViewModel(@Nullable final ShareSheetViewModel viewModel) {
        // Registers the new model in slot 1 before storing it, so change callbacks follow the
        // current view model.
        this.updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // 116 is the same id setVariable() routes to setViewModel().
        this.notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ShareSheetViewModel viewModel = this.viewModel;
        boolean isVisible = false;
        String hastagText = null;

        final RecyclerView view;
        final Drawable drawable1;


        // 0xB is bits 1, 2 and 8: a new flow value, a new view model, or a full rebind.
        if ((dirtyFlags & 0xBL) != 0x0L) {
            int size=0;
            final kotlinx.coroutines.flow.StateFlow<List<DataItem>> shareTargets;
            if (viewModel != null) shareTargets = viewModel.getSelected();
            else shareTargets = null;
            // Re-registered on every such pass, so replacing the view model moves the slot 0
            // listener to the new model's flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, shareTargets);

            List<DataItem> listShareTargets= shareTargets!=null?shareTargets.getValue():null;
            if (listShareTargets != null) {
                size =listShareTargets.size();
            }

            // Example: 0 selected items hide commentShare; 1 item shows it with R.string.share; 3
            // items show it with R.string.share_seperately. A null view model or a null list
            // counts as size 0.
            isVisible= size>0;
            final boolean isMultiple=size>1;

            if ((dirtyFlags & 0xBL) != 0x0L) {
                if (isMultiple) {
                    dirtyFlags|=0x20L;
                }
                else {
                    dirtyFlags|=0x10L;
                }
            }

            hastagText= (isMultiple)
                    ? this.commentShare.getResources().getString(R.string.share_seperately)
                    : this.commentShare.getResources().getString(R.string.share);
        }
        if ((dirtyFlags & 0xBL) != 0x0L) {
            // Visibility and text are applied together from the same snapshot of the list.
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(commentShare, isVisible);
            commentShare.setShareText(hastagText);
        }
        // Bit 8 is set only by invalidateAll(), so each call adds one more divider to the
        // recycler.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            view = this.recyclerView;
            drawable1 = AppCompatResources.getDrawable(view.getContext(), R.drawable.line_with_padding_16dp);

            RecyclerViewDividersKt.addVerticalDivider(view, drawable1);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (116 == variableId) {
            setViewModel((ShareSheetViewModel) variable);
        }
        else {
            // Any id other than 116 returns false, so the caller knows this binding does not hold
            // that variable.
            variableSet = false;
        }
        return variableSet;
    }
}
