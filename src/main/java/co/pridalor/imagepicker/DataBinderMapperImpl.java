/*
 * Maps this module's two data-binding layouts to their generated binding classes. getDataBinder
 * turns a layout id into a small internal number through INTERNAL_LAYOUT_IDS. It then requires the
 * view's tag to equal the expected "layout/…_0" string, throwing on a missing or wrong tag, and
 * returns null for layouts it does not own. collectDependencies lists the base-adapters mapper as
 * a dependency. convertBrIdToString and getLayoutId give reverse lookups from property ids and
 * root tags.
 */
package co.pridalor.imagepicker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.FragmentContainerBindingImpl;
import app.ui.binding.ToolbarRecyclerBindingImpl;

import java.util.ArrayList;
import java.util.List;

import co.pridalor.android.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key, so internal ids start at 1 and 0 means the
     * layout does not belong here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_IDS.put(R.layout.activity_image_picker, 1);
        INTERNAL_LAYOUT_IDS.put(R.layout.fragment_image_picker, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> results = new ArrayList<>(1);
        results.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return results;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.fragment_image_picker gives 2, and an unknown layout gives 0 and falls
        // through to null.
        int internalId = INTERNAL_LAYOUT_IDS.get(layoutId);
        if(internalId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch(internalId) {
                case 1:
                    if("layout/activity_image_picker_0".equals(tag)) {
                        // The activity_image_picker layout is bound by
                        // FragmentContainerBindingImpl. The tag check above rules out a view
                        // inflated from another layout.
                        return new FragmentContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_picker is invalid. Received: " + tag);
                case 2:
                    if("layout/fragment_image_picker_0".equals(tag)) {
                        return new ToolbarRecyclerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_image_picker is invalid. Received: " + tag);
                default:
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Never builds a binding. It only throws when a layout of this module has a first view
        // with no tag, and returns null in every other case.
        if (view != null && view.length != 0 && INTERNAL_LAYOUT_IDS.get(layoutId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * The name of a data-binding property id of this module, or null for an id it does not use.
     */
    @Override
    public String convertBrIdToString(int localId) {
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
        /**
         * Key 0 is "_all", and keys 1 and 2 are the properties showEmptyState and viewModel.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "showEmptyState");
            sKeys.put(2, "viewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/activity_image_picker_0", R.layout.activity_image_picker);
            sKeys.put("layout/fragment_image_picker_0", R.layout.fragment_image_picker);
        }
    }
}
