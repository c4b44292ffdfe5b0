/*
 * Resolves data-binding classes for this module's one bound layout, permissions_dialog. Given a
 * layout id, getDataBinder checks the root view's tag and builds ChatOptionsBindingImpl.
 * getLayoutId maps that tag back to the layout id, and convertBrIdToString names the two property
 * ids. Layouts of other modules are left to the mappers that collectDependencies returns.
 */
package co.pridalor.android.permission.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ChatOptionsBindingImpl;
import co.pridalor.android.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout ids to the local binding index handled below.
    private final static SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.permissions_dialog, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Holds the mappers of the data-binding base adapters library and of the com.pridalor.ui
        // module, which the runtime can consult for ids not handled here.
        ArrayList<DataBinderMapper> names = new ArrayList<DataBinderMapper>(2);
        names.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        names.add(new com.pridalor.ui.DataBinderMapperImpl());
        return names;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // A layout of another module reads back as 0 here and falls through to the null return.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag is the one data binding writes on the root of this layout. Any other
                    // tag on a view inflated from permissions_dialog is rejected instead of bound.
                    if ("layout/permissions_dialog_0".equals(tag)) {
                        return new ChatOptionsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for permissions_dialog is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup, so views[0] below is always present.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The name of a data-binding property id of this module, or null for an id it does not use.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0 and 1.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * The layout id of a root tag such as "layout/name_0", or 0 for a tag of no layout of this
     * module.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "pollKey");
        }
    }

    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/permissions_dialog_0", R.layout.permissions_dialog);
        }
    }
}
