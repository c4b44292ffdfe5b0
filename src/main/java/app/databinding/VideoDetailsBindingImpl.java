/*
 * Binds a video screen: a PlayerView, a MaterialButton and a ProgressBar inside a FrameLayout.
 * setPlaying and setLoading control the visibility of the button and progress bar through dirty
 * bits that executeBindings consumes. A click on the button goes through an IndexedClickListener
 * to onItemClick, which asks the current fragment to restart playback. The fragment is read at
 * click time, so changing it rebinds no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;
import co.pridalor.android.features.createinvite.VideoDetailsFragment;

import app.click.IndexedClickListener;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;

public class VideoDetailsBindingImpl extends VideoDetailsBinding implements IndexedClickListener.IndexedClickHandler {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewsWithIds;
	@NonNull
	private final FrameLayout container;
	@NonNull
	private final View.OnClickListener clickListener;
	/**
	 * Bit 1 means fragment, 2 mPlaying, 4 mLoading and 8 full invalidation. Bit 1 is in no mask,
	 * so setFragment only records a pending rebind.
	 */
	private long dirtyFlags = -1L;

	static {
		includedLayouts = null;
		viewsWithIds = new SparseIntArray();
		// Only playerView is found by id, at index 3; the root, button and progress bar at indexes
		// 0 to 2 are found by their binding tags.
		viewsWithIds.put(R.id.playerView, 3);
	}

	public VideoDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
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
	public final void onItemClick(int position, View view) {
		final VideoDetailsFragment fragment = this.mFragment;
		// With no fragment set the click does nothing; position and view are not used.
		final boolean fragmentNotNull = (fragment) != (null);
		if (fragmentNotNull) {
			fragment.restartPlayback();
		}
	}

	@Override
	public void setFragment(@Nullable VideoDetailsFragment fragment) {
		this.mFragment = fragment;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(33);
		super.requestRebind();
	}

	@Override
	public void setLoading(@Nullable Boolean enabled) {
		// Stored in mLoading under bit 4, which drives progressBar visibility.
		this.mLoading = enabled;
		synchronized (this) {
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(52);
		super.requestRebind();
	}

	@Override
	public void setPlaying(@Nullable Boolean loading) {
		// Stored in mPlaying under bit 2, which drives button visibility, inverted.
		this.mPlaying = loading;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(59);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		final long flags;
		synchronized (this) {
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}
		final Boolean loading = this.mPlaying;
		final Boolean enabled = this.mLoading;
		final long loadingFlags = flags & 10L;
		boolean enabledValue = false;
		// Mask 10 is bit 2 or 8. A null mPlaying unboxes to false, so notLoading is true and the
		// button shows; mPlaying true hides it.
		final boolean notLoading = loadingFlags != 0L ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(loading))) : false;
		final long enabledFlags = flags & 12L;
		if (enabledFlags != 0L) {
			// Mask 12 is bit 4 or 8; a null mLoading unboxes to false and hides the progress bar.
			enabledValue = ViewDataBinding.safeUnbox(enabled);
		}
		if (loadingFlags != 0L) {
			BindingAdapterUtilsKt.setVisibleOrGoneFlag(button, notLoading);
		}
		if ((flags & 8L) != 0L) {
			// The same listener object serves every click, so it is attached only on full
			// invalidation.
			button.setOnClickListener(clickListener);
		}
		if (enabledFlags != 0L) {
			BindingAdapterUtilsKt.setVisibleOrGoneFlag(progressBar, enabledValue);
		}
	}

	private VideoDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		super(bindingComponent, root, 0, (MaterialButton) bindings[1], (PlayerView) bindings[3], (ProgressBar) bindings[2]);
		container = (FrameLayout) bindings[0];
		container.setTag(null);
		button.setTag(null);
		progressBar.setTag(null);
		setRootTag(root);
		// clickListener is final and created once here, with this binding as its handler;
		// executeBindings attaches it under bit 8.
		clickListener = new IndexedClickListener(this, 1);
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (33 == variableId) {
            setFragment((VideoDetailsFragment) variable);
        }
        else if (52 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (59 == variableId) {
            setPlaying((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
