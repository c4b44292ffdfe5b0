/*
 * Declares the typed views and two bound variables, a label string and a LegacyExploreSection, for
 * an explore-section item made of a title, a list and an action button. Both inflate overloads
 * pass R.layout.explore_section_invites_item to ViewDataBinding.inflateInternal, which builds the
 * view tree and returns its binding, cast to this type. The setters are abstract, so applying the
 * variables to the views is the job of a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import com.pridalor.core.model.explore.LegacyExploreSection;

public abstract class ExploreSectionInvitesItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final RecyclerView sectionList;
    @NonNull
    public final TextView titleText;
    /**
     * Protected storage for the values given to the setters, available to subclasses. Both start
     * as null.
     */
    protected String mLabel;
    protected LegacyExploreSection mSection;

    protected ExploreSectionInvitesItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton actionButton, RecyclerView sectionList, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.sectionList = sectionList;
        this.titleText = titleText;
    }

    public abstract void setLabel(@Nullable String label);

    public abstract void setSection(@Nullable LegacyExploreSection section);

    @NonNull
    public static ExploreSectionInvitesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent that DataBindingUtil holds for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExploreSectionInvitesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding created for this layout is this class or a subclass of it;
        // anything else fails with ClassCastException.
        return (ExploreSectionInvitesItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.explore_section_invites_item, root, attachToRoot, component);
    }
}
