/*
 * Binds the fragment_college_class layout, exposes its RecyclerView as classList, and holds a
 * CollegeClassFragment and a CollegeClassViewModel as bindable variables. The two setters are
 * abstract: a concrete subclass stores the values and updates the views. The static inflate
 * methods create the instance through the data-binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;
import co.pridalor.android.features.onboarding.edu.collegeclass.CollegeClassFragment;
import co.pridalor.android.features.onboarding.edu.collegeclass.CollegeClassViewModel;

public abstract class CollegeClassBinding extends ViewDataBinding {

    @Bindable
    protected CollegeClassFragment mFragment;

    @Bindable
    protected CollegeClassViewModel mViewModel;

    @NonNull
    public final RecyclerView classList;

    /**
     * The classes argument is kept as classList. The base constructor receives the binding
     * component, the root view and the count of observed fields.
     */
    protected CollegeClassBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView classes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classList = classes;
    }

    public abstract void setFragment(@Nullable CollegeClassFragment fragment);

    public abstract void setViewModel(@Nullable CollegeClassViewModel viewModel);

    @NonNull
    public static CollegeClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument overload with the library's default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CollegeClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent, @Nullable Object component) {
        // Returns the binding type mapped to fragment_college_class. attachToParent decides
        // whether the inflated root joins parent.
        return ViewDataBinding.<CollegeClassBinding>inflateInternal(inflater, R.layout.fragment_college_class, parent, attachToParent, component);
    }
}
