/*
 * Abstract data binding for the invite_actions_item layout, exposing its three MaterialButtons and
 * an enabled variable. Both inflate overloads end in ViewDataBinding.inflateInternal. It inflates
 * the layout, creates the concrete binding for it, and returns it cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

public abstract class InviteActionsBinding extends ViewDataBinding {

	@NonNull
	public final MaterialButton firstButton;
	@NonNull
	public final MaterialButton secondButton;
	@NonNull
	public final MaterialButton thirdButton;
	/**
	 * Null until a value is assigned, so code reading it must allow for an unset state.
	 */
	@Nullable
	protected Boolean enabled;

	protected InviteActionsBinding(@Nullable Object bindingComponent, @NonNull View rootView, int localFieldCount, @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton) {
		super(bindingComponent, rootView, localFieldCount);
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.thirdButton = thirdButton;
	}

	@NonNull
	public static InviteActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Supplies DataBindingUtil's app-wide default component, so callers need the deprecated
		// four-argument overload only to pass a specific component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static InviteActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (InviteActionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.invite_actions_item, root, attachToRoot, bindingComponent);
	}

	public abstract void setEnabled(@Nullable Boolean enabled);
}
