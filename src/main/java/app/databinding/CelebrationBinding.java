/*
 * Abstract data-binding base for a layout with a LinearLayout root and a RecyclerView, exposing
 * both views as final fields that are fixed at construction. It also holds a CelebrationViewModel
 * and a CelebrationState as bound variables, stored through abstract setters that a concrete
 * subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.features.celebration.CelebrationViewModel;

import celebration.CelebrationState;

public abstract class CelebrationBinding extends  ViewDataBinding {


    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    protected CelebrationViewModel mViewModel;

    protected CelebrationState mState;


    protected CelebrationBinding(Object bindingComponent, View root, int localFieldCount
          , LinearLayout rootLayout
          , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(co.pridalor.android.features.celebration.CelebrationViewModel viewModel);

    public abstract void setState(CelebrationState state);

}
