/*
 * Declares the binding shape for a layout with a fragment container and a toolbar, plus count,
 * presenter and listener variables that a concrete subclass binds through the three abstract
 * setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.invite.dialog.SelectFriendsBottomDialog;
import app.invite.dialog.SelectFriendsViewModel2;

public abstract class ContainerToolbarBinding extends ViewDataBinding {
    public final FragmentContainerView container;
    public final Toolbar toolbar;

    protected Integer mCount;
    protected SelectFriendsViewModel2 mPresenter;
    protected SelectFriendsBottomDialog mListener;

    /**
     * Stores the two views the subclass passes after view mapping. _localFieldCount goes to
     * ViewDataBinding to size its observable registrations.
     */
    protected ContainerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      FragmentContainerView container, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }

    public abstract void setCount(Integer count);

    public abstract void setPresenter(SelectFriendsViewModel2 presenter);

    public abstract void setListener(SelectFriendsBottomDialog listener);
}
