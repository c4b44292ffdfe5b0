/*
 * Holds the members screen's views (a loading animation, a RecyclerView list and a search view)
 * and declares a MembersFragment and a MembersViewModel as bindable variables. Both setters are
 * abstract, so storing the values and updating the views is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.features.group.members.MembersFragment;
import co.pridalor.android.features.group.members.MembersViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.pridalor.ui.widget.IRLSearchView;

public abstract class MembersBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final RecyclerView membersList;

    @NonNull
    public final IRLSearchView searchView;

    @Bindable
    protected MembersFragment mFragment;

    @Bindable
    protected MembersViewModel mViewModel;

    protected MembersBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LottieAnimationView loadingAnimation,
            RecyclerView membersList,
            IRLSearchView searchView) {
        // The three view references are set once and never change. The base constructor receives
        // the component, the root view and the number of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.membersList = membersList;
        this.searchView = searchView;
    }

    public abstract void setFragment(@Nullable MembersFragment fragment);

    public abstract void setViewModel(@Nullable MembersViewModel viewModel);
}
