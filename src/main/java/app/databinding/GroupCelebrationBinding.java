/*
 * Abstract data binding base that exposes a LinearLayout as container and a Toolbar. It declares
 * fragment and view model variables through two abstract setters. The protected fields that hold
 * them are null until a value is assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.features.group.celebration.GroupCelebrationFragment;
import co.pridalor.android.features.group.celebration.GroupCelebrationViewModel;

public abstract class GroupCelebrationBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout container;
	@NonNull
	public final Toolbar toolbar;
	@Nullable
	protected GroupCelebrationViewModel mViewModel;
	@Nullable
	protected GroupCelebrationFragment mFragment;

	/**
	 * localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
	 */
	protected GroupCelebrationBinding(@Nullable Object bindingComponent, @NonNull View rootView, int localFieldCount, @NonNull LinearLayout linearLayout, @NonNull Toolbar toolbar) {
		super(bindingComponent, rootView, localFieldCount);
		container = linearLayout;
		this.toolbar = toolbar;
	}

	public abstract void setFragment(@Nullable GroupCelebrationFragment fragment);
	public abstract void setViewModel(@Nullable GroupCelebrationViewModel viewModel);
}
