/*
 * Binds the activity_calendar_setting layout: a ConstraintLayout root with a FrameLayout content
 * area and a Toolbar. Both inflate overloads create the tree and pass its root to bind. bind
 * requires both children and throws a NullPointerException naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.pridalor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalendarSettingBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final FrameLayout mainContent;
	@NonNull
	public final Toolbar toolbar;

	private CalendarSettingBinding(@NonNull final ConstraintLayout rootView, @NonNull final FrameLayout mainContent, @NonNull final Toolbar toolbar) {
		this.rootView = rootView;
		this.mainContent = mainContent;
		this.toolbar = toolbar;
	}

	@NonNull
	public static CalendarSettingBinding bind(@NonNull final View rootView) {
		// Lookups run mMainContent first, then toolbar; if mMainContent is absent, toolbar is not
		// searched and the message names mMainContent.
		int id = R.id.mMainContent;
		final FrameLayout mainContent = ViewBindings.findChildViewById(rootView, R.id.mMainContent);
		if (mainContent != null) {
			id = R.id.toolbar;
			final Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
			if (toolbar != null) return new CalendarSettingBinding((ConstraintLayout) rootView, mainContent, toolbar);
		}

		throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
	}

	@NonNull
	public static CalendarSettingBinding inflate(@NonNull final LayoutInflater inflater) {
		// Passing no parent and false returns a detached root, so the caller must add getRoot() to
		// a window or parent itself.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CalendarSettingBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, boolean attachToParent) {
		// attachToRoot stays false so the inflater returns the layout's own root for bind. A true
		// attachToParent then adds it by hand and needs a non-null parent.
		final View root = inflater.inflate(R.layout.activity_calendar_setting, parent, false);
		if (attachToParent) parent.addView(root);
		return bind(root);
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
