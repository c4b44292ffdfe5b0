package co.pridalor.android.explore.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * This table is empty, and SparseIntArray.get returns 0 for a missing key, so no layout here
     * requires a tag.
     */
    private static final SparseIntArray TAG_REQUIRED_IDS = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // These are the mappers this one delegates to: the base adapters and the shared UI module.
        final ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.pridalor.ui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View view, final int layoutId) {
        final int requiredTag = TAG_REQUIRED_IDS.get(layoutId);
        // Throws only for a listed layout whose view has no tag. Every other case ends in null.
        if (requiredTag > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View[] views, final int layoutId) {
        // Returns null for null or empty input, for a layout not in the table, or when the first
        // view has a tag. It throws only for a listed layout whose first view has none.
        if (views == null || views.length == 0 || TAG_REQUIRED_IDS.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
