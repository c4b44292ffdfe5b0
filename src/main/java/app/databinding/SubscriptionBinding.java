/*
 * Declares a binding that exposes a RecyclerView and a Toolbar. It holds three bindable values:
 * the subscription view model, the owning SubscriptionFragment and a loading flag. Each is set
 * through an abstract setter that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.features.subscription.SubscriptionFragment;

import subscription.ui.SubscriptionViewModel;

@SuppressWarnings("unchecked")
public abstract class SubscriptionBinding extends ViewDataBinding {

   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final Toolbar toolbar;
   @Bindable
   protected SubscriptionViewModel viewModel;
   @Bindable
   protected SubscriptionFragment fragment;
   /**
    * A boxed Boolean, so null is a possible state besides true and false.
    */
   @Bindable
   protected Boolean isLoading;


    protected SubscriptionBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , Toolbar toolbar
    ) {
        // Fields are assigned in parameter order; a subclass must pass the RecyclerView before the
        // Toolbar.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
            this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable SubscriptionViewModel viewModel);

    public abstract void setFragment(@Nullable SubscriptionFragment fragment);

    public abstract void setIsLoading(@Nullable Boolean isLoading);

}
