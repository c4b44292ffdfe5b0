/*
 * Wraps a layout made of a single AppCompatTextView, so root and textView refer to the same view
 * object.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class SingleTextViewBinding implements ViewBinding {

	@NonNull
	private final AppCompatTextView root;
	@NonNull
	public final AppCompatTextView textView;

	private SingleTextViewBinding(@NonNull final AppCompatTextView root, @NonNull final AppCompatTextView textView) {
		this.root = root;
		this.textView = textView;
	}

	@NonNull
	public static SingleTextViewBinding bind(@NonNull final View rootView) {
		// A null root fails at once with a NullPointerException; a root of any other type throws
		// ClassCastException at the cast.
		if (rootView == null) throw new NullPointerException("rootView");
		final AppCompatTextView rootTextView = (AppCompatTextView) rootView;
		return new SingleTextViewBinding(rootTextView, rootTextView);
	}

	@NonNull
	@Override
	public AppCompatTextView getRoot() {
		return root;
	}
}
