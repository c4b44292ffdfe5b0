/*
 * Binds a shimmer placeholder whose ShimmerFrameLayout root takes its start margin from showLabel
 * and its width from currentItems, while closeIcon takes its height from maxItems. Each setter
 * stores its value, sets its own dirty bit and requests a rebind. executeBindings consumes the
 * bits and runs only the adapters whose masks they hit. No observable fields are registered, so
 * only the setters and invalidateAll cause updates.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;

public class ShimmerInfoBindingImpl extends ExplorePlanPlaceholderBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewsWithIds;
	@NonNull
	private final ShimmerFrameLayout shimmerLayout;
	/**
	 * Bit 1 means maxItems, 2 showLabel, 4 currentItems and 8 full invalidation. executeBindings
	 * may also add 16 or 32 to its local copy.
	 */
	private long dirtyFlags = -1L;

	static {
		includedLayouts = null;
		// Views with ids go to indexes 2 to 6 of the bindings array. Indexes 0 and 1, the root and
		// closeIcon, are found through their binding tags, and mapBindings sizes the array to 7.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.infoLayout, 2);
		viewsWithIds.put(R.id.mTopView, 3);
		viewsWithIds.put(R.id.creatorTextView, 4);
		viewsWithIds.put(R.id.mActionContainerV, 5);
		viewsWithIds.put(R.id.mShareBtn, 6);
	}

	public ShimmerInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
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
			dirtyFlags = 8L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setMaxItems(Integer spacing) {
		this.mMaxItems = spacing;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(46);
		super.requestRebind();
	}

	@Override
	public void setShowLabel(Boolean compact) {
		this.mShowLabel = compact;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(55);
		super.requestRebind();
	}

	@Override
	public void setCurrentItems(Integer width) {
		this.mCurrentItems = width;
		synchronized (this) {
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(48);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long flags;
		synchronized (this) {
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}
		final Integer maxItems = mMaxItems;
		final Boolean showLabel = mShowLabel;
		final Integer currentItems = mCurrentItems;
		int currentItemsValue = 0;
		// Mask 9 means maxItems changed or everything was invalidated. safeUnbox turns a null
		// Integer into 0, so an unset maxItems gives closeIcon a height of 0.
		final int maxItemsValue = (flags & 9L) != 0L ? ViewDataBinding.safeUnbox(maxItems) : 0;
		final long showLabelFlags = flags & 10L;
		final float paddingRight;
		if (showLabelFlags != 0L) {
			// A null showLabel unboxes to false and selects R.dimen.zero; true selects
			// R.dimen.margin_medium. Either value is read with getDimension from the root's
			// resources.
			final boolean showLabelValue = ViewDataBinding.safeUnbox(showLabel);
			if (showLabelFlags != 0L) {
				// Records which margin branch was taken
				flags |= showLabelValue ? 32L : 16L;
			}
			final Resources resources;
			final int dimenId;
			if (showLabelValue) {
				resources = shimmerLayout.getResources();
				dimenId = R.dimen.margin_medium;
			} else {
				resources = shimmerLayout.getResources();
				dimenId = R.dimen.zero;
			}
			paddingRight = resources.getDimension(dimenId);
		} else {
			paddingRight = 0.0f;
		}
		// Mask 12 is bit 4 or 8. For example, setCurrentItems(120) alone leaves flags 4, so only
		// setWidth runs with 120 and the margin and height keep their values.
		final long currentItemsFlags = flags & 12L;
		if (currentItemsFlags != 0L) {
			currentItemsValue = ViewDataBinding.safeUnbox(currentItems);
		}
		if ((flags & 10L) != 0L) {
			BindingAdapterUtilsKt.setMarginStartDp(shimmerLayout, paddingRight);
		}
		if (currentItemsFlags != 0L) {
			BindingAdapterUtilsKt.setWidth(shimmerLayout, currentItemsValue);
		}
		if ((flags & 9L) != 0L) {
			BindingAdapterUtilsKt.setHeight(closeIcon, maxItemsValue);
		}
	}

	private ShimmerInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		// The superclass receives the views at indexes 4, 2, 5, 6, 3 and 1 in that order, with 0
		// local fields since nothing is observed.
		super(bindingComponent, root, 0, (View) bindings[4], (LinearLayout) bindings[2], (LinearLayout) bindings[5], (ImageView) bindings[6], (LinearLayout) bindings[3], (ImageView) bindings[1]);
		shimmerLayout = (ShimmerFrameLayout) bindings[0];
		shimmerLayout.setTag(null);
		closeIcon.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (46 == variableId) {
            setMaxItems((Integer) variable);
        }
        else if (55 == variableId) {
            setShowLabel((Boolean) variable);
        }
        else if (48 == variableId) {
            setCurrentItems((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
