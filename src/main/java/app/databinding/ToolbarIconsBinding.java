/*
 * Gives typed access to three ImageViews, back, close and toolbarIcon, under a FrameLayout root.
 * Only bind is offered, so the caller supplies a tree that already contains these ids.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import co.pridalor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarIconsBinding implements ViewBinding {

	@NonNull
	private final FrameLayout root;
	@NonNull
	public final ImageView back;
	@NonNull
	public final ImageView close;
	@NonNull
	public final ImageView toolbarIcon;

	private ToolbarIconsBinding(@NonNull final FrameLayout root, @NonNull final ImageView back, @NonNull final ImageView close, @NonNull final ImageView toolbarIcon) {
		this.root = root;
		this.back = back;
		this.close = close;
		this.toolbarIcon = toolbarIcon;
	}

	@NonNull
	public static ToolbarIconsBinding bind(@NonNull final View rootView) {
		// Lookups run back, close, toolbarIcon, and id tracks the current one. The exception names
		// the first missing view, and the later ones are not searched.
		int id = R.id.back;
		final ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
		if (back != null) {
			id = R.id.close;
			final ImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
			if (close != null) {
				id = R.id.toolbarIcon;
				final ImageView toolbarIcon = ViewBindings.findChildViewById(rootView, R.id.toolbarIcon);
				// The root must be a FrameLayout; another type throws ClassCastException.
				if (toolbarIcon != null) return new ToolbarIconsBinding((FrameLayout) rootView, back, close, toolbarIcon);
			}
		}

		throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
	}

	@NonNull
	@Override
	public FrameLayout getRoot() {
		return root;
	}
}
