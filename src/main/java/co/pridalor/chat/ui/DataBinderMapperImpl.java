/*
 * Maps this module's two data-binding layouts to their generated binding classes, and lists the
 * mappers of other modules. A layout resource id first becomes a type code through layoutIds. The
 * view's root tag must then match the expected "layout/<name>_0" string before a binding is built.
 * The nested lookup classes answer the reverse questions: tag to layout id, and property id to
 * name.
 */
package co.pridalor.chat.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import binding.DateHeaderMediaItemBindingImpl;
import binding.Interaction;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to type code 1 or 2. SparseIntArray.get yields 0 for any id not
     * put here, and getDataBinder treats 0 as a layout it does not handle.
     */
    private static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(2);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.chat_media_item, 1);
        sparseIntArray.put(R.layout.date_header_media_item, 2);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Lists the mappers this one depends on: the base adapters library and the com.pridalor.ui
        // module.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.pridalor.ui.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // Example: R.layout.date_header_media_item gives 2, so the tag must be exactly
        // "layout/date_header_media_item_0" and a DateHeaderMediaItemBindingImpl is built. An
        // unknown id gives 0 and falls through to null.
        int bindingType = layoutIds.get(layoutId);
        if (bindingType > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (bindingType == 1) {
                if ("layout/chat_media_item_0".equals(tag)) {
                    return new Interaction(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chat_media_item is invalid. Received: " + tag);
            } else if (bindingType == 2) {
                if ("layout/date_header_media_item_0".equals(tag)) {
                    return new DateHeaderMediaItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for date_header_media_item is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Never builds a binding. It returns null for a null or empty array, an unknown layout or
        // a tagged first view, and it throws only for a known layout whose first view has no tag.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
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

    /**
     * Holder class, so this table is built only when convertBrIdToString first reads it; id 0 maps
     * to "_all" and other ids give null.
     */
    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/chat_media_item_0", R.layout.chat_media_item);
            sKeys.put("layout/date_header_media_item_0", R.layout.date_header_media_item);
        }
    }
}
