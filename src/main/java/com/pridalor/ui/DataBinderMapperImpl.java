/*
 * Maps this module's three layouts to their generated binding classes, both from layout resource
 * ids and from root-view tags. The data-binding framework calls getDataBinder with a layout id;
 * the id is first turned into a local index from 1 to 3, and then the view's tag is checked before
 * the matching binding is built. collectDependencies adds the mappers of two other modules, so the
 * framework also consults them for layouts this one does not know. The two nested lookup classes
 * supply the reverse maps for property ids and tags.
 */
package com.pridalor.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;


import app.avatar2.ProgressDataBindingImpl;
import app.avatar2.TextDataBindingImpl;
import app.avatar2.TitledListBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each R.layout id to a local index from 1 to 3; a missing key reads as 0, which means
     * the layout does not belong to this module.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(3);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new co.pridalor.imagepicker.DataBinderMapperImpl());
        return arrayList;
    }

    static {
        layoutIds.put(R.layout.download_media_dialog, 1);
        layoutIds.put(R.layout.fragment_select_from_multiple, 2);
        layoutIds.put(R.layout.title_dialog_layout, 3);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // An unknown layout id gives 0 and falls to the final null, which leaves the framework
        // free to try a dependency mapper.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag != null) {
                // The tag must equal "layout/<name>_0" exactly; a view with another tag fails with
                // an exception that names the layout and the tag it received.
                if (localizedLayoutId == 1) {
                    if ("layout/download_media_dialog_0".equals(tag)) {
                        return new ProgressDataBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for download_media_dialog is invalid. Received: " + tag);
                } else if (localizedLayoutId == 2) {
                    if ("layout/fragment_select_from_multiple_0".equals(tag)) {
                        return new TitledListBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_from_multiple is invalid. Received: " + tag);
                } else if (localizedLayoutId != 3) {
                    return null;
                } else {
                    if ("layout/title_dialog_layout_0".equals(tag)) {
                        return new TextDataBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for title_dialog_layout is invalid. Received: " + tag);
                }
            } else {
                throw new RuntimeException("view must have a tag");
            }
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        // This multi-view form never builds a binding. It returns null for a null or empty array,
        // an unknown layout, or a tagged first view, and it throws only when the first view of a
        // known layout has no tag.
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
     * Java initializes this nested class on first use, so the table is filled the first time
     * convertBrIdToString runs. Index 0 is the catch-all "_all" entry.
     */
    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(4);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "integerValue");
            sKeys.put(2, "stringValue");
            sKeys.put(3, "title");
        }
    }

    /**
     * Its keys must match the tag strings tested in getDataBinder; both are keyed by the same
     * three layouts.
     */
    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/download_media_dialog_0", R.layout.download_media_dialog);
            sKeys.put("layout/fragment_select_from_multiple_0", R.layout.fragment_select_from_multiple);
            sKeys.put("layout/title_dialog_layout_0", R.layout.title_dialog_layout);
        }
    }
}
