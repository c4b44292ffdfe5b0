/*
 * Binds a sheet layout to a SelroLinViewModel, observing the model itself and two of its
 * StateFlows. The constructor resolves nine views, five of them found by id through sViewsWithIds.
 * setViewModel and the change callbacks set dirty bits. executeBindings then recomputes the share
 * bar, comment and sharing controls, and app bar behaviour. Each flow it reads is re-registered
 * there, so later emissions mark the matching bit. Only setViewModel changes what is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import co.pridalor.android.R;
import co.pridalor.android.features.selrolin.SelroLinSheet;
import co.pridalor.android.features.selrolin.SelroLinViewModel;
import co.pridalor.android.view_objects.CommentShareView;
import co.pridalor.android.view_objects.SharingObjectView;

import app.avatar2.AppBarExtensionsKt;
import app.ui.TextUtilsKt;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;

import java.util.List;

@SuppressWarnings("unused")
public class SelroLinFragmentBinding extends ReceiveSheetShareBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 8 of the bindings array for views that have ids but no
     * expressions. Slots 0 to 3 are the tagged views that carry expressions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.collapsingToolbar, 4);
        sViewsWithIds.put(R.id.searchView, 5);
        sViewsWithIds.put(R.id.mToolbar, 6);
        sViewsWithIds.put(R.id.shimmerLoading, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // 1: shared list, 2: search query, 4: view model, 0x10: view model property 88, 0x20: everything
    private long dirtyFlags = -1L;

    private SelroLinFragmentBinding(DataBindingComponent root, @NonNull View view, @NonNull Object[] bindings) {
        // The 3 gives the base class three observable slots: 0 for the channel id flow, 1 for the
        // search query flow and 2 for the view model.
        super(root, view, 3,
                (com.pridalor.ui.widget.IRLAppBarLayout) bindings[1],
                (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4],
                (CommentShareView) bindings[3],
                (com.google.android.material.appbar.MaterialToolbar) bindings[6],
                (androidx.recyclerview.widget.RecyclerView) bindings[8],
                (com.pridalor.ui.widget.IRLSearchView) bindings[5],
                (SharingObjectView) bindings[2],
                (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]);

        // Only the four views with expressions have binding tags to clear.
        this.appBar.setTag(null);
        this.commentShare.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sharingObject.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    public SelroLinFragmentBinding(DataBindingComponent root, @NonNull View view) {
        this(root, view, ViewDataBinding.mapBindings(root, view, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Returning true tells the base class the change affects this binding, which then
        // schedules a rebind. Slot numbers match those used at registration.
        switch (localFieldId) {
            case 0:
                return onSharedListChanged((kotlinx.coroutines.flow.StateFlow<List<String>>) object, fieldId);
            case 1:
                return onSearchQueryChanged((kotlinx.coroutines.flow.MutableStateFlow<String>) object, fieldId);
            case 2:
                return onModelChanged((SelroLinViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onSharedListChanged(kotlinx.coroutines.flow.StateFlow<List<String>> flow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSearchQueryChanged(kotlinx.coroutines.flow.MutableStateFlow<String> flow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelChanged(SelroLinViewModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 88) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SelroLinViewModel viewModel) {
        // Registering slot 2 before storing moves observation from the previous model to the new
        // one; passing null drops the registration.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SelroLinViewModel viewModel = this.mViewModel;
        boolean searchQueryEmpty;
        boolean sharedListNotEmpty;
        String shareText;
        boolean canComment;

        // 0x37 combines every bit this method acts on. Each view update below is guarded by the
        // same mask as its computation, so a result left at its default because its mask is clear
        // is never applied.
        if ((dirtyFlags & 0x37L) != 0L) {
            // 0x25 is shared list, view model and full refresh. The flow is fetched again and
            // re-registered in slot 0, so a new model's flow replaces the old subscription.
            long sharedListFlags = dirtyFlags & 0x25L;
            if (sharedListFlags != 0L) {
                kotlinx.coroutines.flow.StateFlow<List<String>> sharedList;
                if (viewModel != null) {
                    sharedList = viewModel.getChannelIds();
                } else {
                    sharedList = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, sharedList);
                List<String> sharedListValue;
                if (sharedList != null) {
                    sharedListValue = sharedList.getValue();
                } else {
                    sharedListValue = null;
                }
                // A null view model, flow or list counts as size 0. Example: two ids give size 2,
                // so commentShare gets true for visibility and the share_seperately text. One id
                // gives true with share, and none gives false while still setting the share text.
                int sharedListSize;
                if (sharedListValue != null) {
                    sharedListSize = sharedListValue.size();
                } else {
                    sharedListSize = 0;
                }
                boolean sharedListSizeGt1 = sharedListSize > 1;
                sharedListNotEmpty = sharedListSize > 0;
                if (sharedListFlags != 0L) {
                    dirtyFlags |= sharedListSizeGt1 ? 128L : 64L;
                }
                shareText = this.commentShare.getResources().getString(
                        sharedListSizeGt1 ? R.string.share_seperately : R.string.share);
            } else {
                shareText = null;
                sharedListNotEmpty = false;
            }

            // 0x34 is model property 88, view model and full refresh; with no view model,
            // canComment is false.
            if ((dirtyFlags & 0x34L) != 0L && viewModel != null) {
                canComment = viewModel.isSharingMetaDataItem();
            } else {
                canComment = false;
            }

            // 0x26 is search query, view model and full refresh, and the query flow is
            // re-registered in slot 1.
            if ((dirtyFlags & 0x26L) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow<String> searchQuery;
                if (viewModel != null) {
                    searchQuery = viewModel.getSearchQuery();
                } else {
                    searchQuery = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, searchQuery);
                searchQueryEmpty = !TextUtilsKt.isNonEmpty(searchQuery != null ? searchQuery.getValue() : null);
            } else {
                searchQueryEmpty = false;
            }
        } else {
            sharedListNotEmpty = false;
            canComment = false;
            shareText = null;
            searchQueryEmpty = false;
        }

        if ((dirtyFlags & 0x26L) != 0L) {
            AppBarExtensionsKt.applyCustomBehavior(this.appBar, searchQueryEmpty);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.commentShare, sharedListNotEmpty);
            this.commentShare.setShareText(shareText);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            // The same flag enables commenting on commentShare and drives sharingObject's
            // visibility.
            this.commentShare.setCanComment(canComment);
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.sharingObject, canComment);
        }
    }

    /**
     * Only stores the sheet; it sets no dirty bit and sends no notification or rebind, so setting
     * it changes no view.
     */
    @Override
    public void setSheet(@Nullable SelroLinSheet sheet) {
        this.mSheet = sheet;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 116 is the id setViewModel notifies with; any other id returns false.
        if (116 == variableId) {
            setViewModel((SelroLinViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
