/*
 * Declares a binding over three nested InviteActionBinding views, the center, left and right
 * buttons, and six variables: a view model, a context, a fragment, an InviteItem listener, a
 * Boolean flag and a callback. Subclasses implement every setter. This class only stores the
 * nested bindings handed to its constructor.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.features.createinvite.inviteaction.InviteActionViewModel;

public abstract class InviteActionButtonsBinding extends ViewDataBinding {

	// views
	@NonNull
	public final InviteActionBinding centerButton;
	@NonNull
	public final InviteActionBinding leftButton;
	@NonNull
	public final InviteActionBinding rightButton;
	// variables
	protected InviteActionViewModel viewModel;
	protected Context context;
	protected co.pridalor.android.features.createinvite.inviteaction.EventActionFragment fragment;
	protected app.ui.items.InviteItem listener;
	/**
	 * This is a boxed Boolean, so null is a third possible value besides true and false.
	 */
	protected java.lang.Boolean flag;
	protected co.pridalor.android.features.createinvite.inviteaction.InviteActionListener callback;

	/**
	 * The three nested bindings share one type, so swapping center, left and right in a call
	 * compiles but binds the wrong buttons.
	 */
	protected InviteActionButtonsBinding(java.lang.Object _bindingComponent, @NonNull View root, int localFieldCount
	    , @NonNull InviteActionBinding centerButton
	    , @NonNull InviteActionBinding leftButton
	    , @NonNull InviteActionBinding rightButton
	) {
		super(_bindingComponent, root, localFieldCount);
		this.centerButton = centerButton;
		this.leftButton = leftButton;
		this.rightButton = rightButton;
	}

	/**
	 * All six setters take null, and subclasses decide how each value reaches the nested buttons.
	 */
	public abstract void setViewModel(@Nullable InviteActionViewModel viewModel);
	public abstract void setContext(@Nullable Context context);
	public abstract void setFragment(@Nullable co.pridalor.android.features.createinvite.inviteaction.EventActionFragment fragment);
	public abstract void setListener(@Nullable app.ui.items.InviteItem listener);
	public abstract void setFlag(@Nullable java.lang.Boolean flag);
	public abstract void setCallback(@Nullable co.pridalor.android.features.createinvite.inviteaction.InviteActionListener callback);
}
