/*
 * Binds user_calendar_item, a LinearLayout row holding one MaterialCheckBox with id mCalendarCb.
 * inflate builds the row detached and binds it. bind on an existing view throws a
 * NullPointerException naming mCalendarCb if the checkbox is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.pridalor.android.R;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserCalendarItemBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;
	@NonNull
	public final MaterialCheckBox calendarCheckBox;

	private UserCalendarItemBinding(@NonNull final LinearLayout rootView, @NonNull final MaterialCheckBox calendarCheckBox) {
		this.rootView = rootView;
		this.calendarCheckBox = calendarCheckBox;
	}

	@NonNull
	public static UserCalendarItemBinding bind(@NonNull final View rootView) {
		final MaterialCheckBox calendarCheckBox = ViewBindings.findChildViewById(rootView, R.id.mCalendarCb);
		// The root must be a LinearLayout; another root type throws ClassCastException.
		if (calendarCheckBox != null) return new UserCalendarItemBinding((LinearLayout) rootView, calendarCheckBox);

		throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mCalendarCb));
	}

	@NonNull
	public static UserCalendarItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, boolean attachToParent) {
		// Inflating with false returns the row itself, which bind needs. When attachToParent is
		// true the row is added by hand, so parent must then be non-null.
		final View root = inflater.inflate(R.layout.user_calendar_item, parent, false);
		if (attachToParent) parent.addView(root);
		return bind(root);
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}
}
