/*
 * Declares the single invite text view and two bound variables, a count and a
 * LegacyExploreSection, for an item built from R.layout.view_all_section_invites_item. The setters
 * are abstract, so writing the count and section into inviteText is the job of a concrete
 * subclass. The inflate overloads delegate to ViewDataBinding.inflateInternal, the shorter one
 * passing the default binding component.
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

import co.pridalor.android.R;

import com.pridalor.core.model.explore.LegacyExploreSection;

public abstract class ViewAllSectionInvitesItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull

    public final TextView inviteText;

    /**
     * A boxed Integer, so it starts as null and null stands for no count set. Subclass setters
     * store into this field and into mSection.
     */
    protected Integer mCount;

    protected LegacyExploreSection mSection;

    protected ViewAllSectionInvitesItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        TextView inviteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inviteText = inviteText;
    }

    public abstract void setCount(@Nullable Integer count);

    public abstract void setSection(@Nullable LegacyExploreSection section);

    @NonNull
    public static ViewAllSectionInvitesItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewAllSectionInvitesItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component) {
        // The cast assumes the binding created for this layout is this class or a subclass of it;
        // anything else fails with ClassCastException.
        return (ViewAllSectionInvitesItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_all_section_invites_item, root, attachToRoot, component);
    }
}
