/*
 * Holds typed references to the icon, label and trailing image of the cell_advanced_sheet_item
 * layout, which has a ConstraintLayout root. inflate builds the view tree and hands its root to
 * bind. bind can also wrap a tree that already exists; it looks each child up by id and creates
 * the object only when all three are present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.pridalor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdvancedSheetItemBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final TextView label;
	@NonNull
	public final ImageView nextButton;

	private AdvancedSheetItemBinding(@NonNull final ConstraintLayout rootView, @NonNull final ImageView icon, @NonNull final TextView label, @NonNull final ImageView nextButton) {
		this.rootView = rootView;
		this.icon = icon;
		this.label = label;
		this.nextButton = nextButton;
	}

	@NonNull
	public static AdvancedSheetItemBinding bind(@NonNull final View rootView) {
		// id always holds the view currently being looked up, so the exception names the first one
		// missing. For example, if icon is found but label is not, the message reports R.id.label
		// and nextBtn is never searched.
		int id = R.id.icon;
		final ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
		if (icon != null) {
			id = R.id.label;
			final TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
			if (label != null) {
				id = R.id.nextBtn;
				final ImageView nextButton = ViewBindings.findChildViewById(rootView, R.id.nextBtn);
				// The root must be a ConstraintLayout; any other root type throws
				// ClassCastException at this cast.
				if (nextButton != null) return new AdvancedSheetItemBinding((ConstraintLayout) rootView, icon, label, nextButton);
			}
		}

		throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
	}

	@NonNull
	public static AdvancedSheetItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToRoot false makes the inflater return the new row rather than
		// parent, and bind needs the row. Attaching is then done by hand, so a true attachToParent
		// needs a non-null parent.
		final View root = inflater.inflate(R.layout.cell_advanced_sheet_item, parent, false);
		if (attachToParent) parent.addView(root);
		return bind(root);
	}

	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}
}
