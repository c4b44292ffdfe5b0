/*
 * Abstract data-binding base for the cell_event_action layout, holding three InviteActionBinding
 * children and declaring setters for a count, an InviteItem and an InviteActionListener. A
 * concrete subclass implements the setters and stores into the protected fields. bind() passes the
 * root view and layout id to ViewDataBinding.bind and casts the result.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.items.InviteItem;
import co.pridalor.android.R;
import co.pridalor.android.features.createinvite.inviteaction.InviteActionListener;

public abstract class CellEventActionBinding extends ViewDataBinding {

    // views
    @NonNull
    public final InviteActionBinding firstButton;
    @NonNull
    public final InviteActionBinding secondButton;
    @NonNull
    public final InviteActionBinding thirdButton;
    // variables
    @Nullable
    protected Integer count;
    @Nullable
    protected InviteItem eventData;
    @Nullable
    protected InviteActionListener inviteAction;

    /**
     * Called by a concrete subclass after it has mapped the three included button bindings;
     * localFieldsCount is passed straight to ViewDataBinding.
     */
    protected CellEventActionBinding(final Object component, final View root, final int localFieldsCount
            , @NonNull final InviteActionBinding firstButton
            , @NonNull final InviteActionBinding secondButton
            , @NonNull final InviteActionBinding thirdButton
    ) {
        super(component, root, localFieldsCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @NonNull
    public static CellEventActionBinding bind(@NonNull final View rootView) {
        // Uses the process-wide default DataBindingComponent, which may be null if none was set.
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CellEventActionBinding bind(@NonNull final View rootView, @Nullable final Object component) {
        // The cast assumes the binding created for R.layout.cell_event_action is a
        // CellEventActionBinding subtype; any other binding type throws ClassCastException here.
        return (CellEventActionBinding) ViewDataBinding.bind(component, rootView, R.layout.cell_event_action);
    }

    public abstract void setCount(@Nullable final Integer p0);

    public abstract void setEventData(@Nullable final InviteItem p0);

    public abstract void setInviteAction(@Nullable final InviteActionListener p0);
}
