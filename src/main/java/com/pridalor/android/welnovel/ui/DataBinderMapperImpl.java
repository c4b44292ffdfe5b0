/*
 * Data-binding mapper for this module that binds no layouts of its own: both getDataBinder
 * overloads run a tag check and then return null. The id lookups cover only property id 0.
 * collectDependencies hands the data-binding library two further mappers. The static lookup tables
 * are filled once at class load and never changed afterward.
 */
package com.pridalor.android.welnovel.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The table is empty, so get returns its default 0 for every layoutId and the tag checks below
   * never throw.
   */
  private static final SparseIntArray layoutIdsRequiringTag = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if(layoutIdsRequiringTag.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return  null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below, in this order: the androidx base adapters
    // mapper, then the com.pridalor.ui module's mapper.
    List<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(2);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new com.pridalor.ui.DataBinderMapperImpl());
    return dependencies;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                       int layoutId) {
    // A null or empty array returns null before views[0] is read, since that read would throw on
    // an empty array.
    if (views == null || views.length == 0) {
        return null;
    }

    if (layoutIdsRequiringTag.get(layoutId) > 0 && views[0].getTag() == null) {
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
       * Only id 0 is registered, as "_all"; SparseArray.get returns null for any other id, and
       * convertBrIdToString passes that null through.
       */
      static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

      static {
          sKeys.put(0, "_all");
      }
  }

  private static class InnerLayoutIdLookup {
      /**
       * Created with capacity 0 and never given entries, so getLayoutId returns 0 for every
       * non-null tag as well as for null.
       */
      static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(0);
  }
}
