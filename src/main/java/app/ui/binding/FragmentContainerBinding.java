/*
 * Data-binding base for a layout holding a single FragmentContainerView. inflate supplies the
 * default binding component and delegates to inflateWithComponent, which inflates
 * LayoutIds.fragmentContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentContainerView;

import res.LayoutIds;

public abstract class FragmentContainerBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;

    public static FragmentContainerBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentContainerBinding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        // Passes a null parent and false for attach, so the caller has to add the returned root
        // view to a hierarchy itself.
        return (FragmentContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.fragmentContainer, null, false, obj);
    }

    protected FragmentContainerBinding(Object obj, View view, int layoutId, FragmentContainerView fragmentContainerView) {
        super(obj, view, layoutId);
        this.fragmentContainer = fragmentContainerView;
    }
}
