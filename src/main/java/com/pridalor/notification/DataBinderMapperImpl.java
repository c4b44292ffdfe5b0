package com.pridalor.notification;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapper for this module. It declares no layouts of its own and returns the base adapters mapper
 * and the com.pridalor.ui mapper as its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutIds;

  static {
    // The table is empty, so every lookup in getDataBinder gets the SparseIntArray default of 0.
    layoutIds = new SparseIntArray(0);
  }

  /**
   * List of mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pridalor.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Map view ID.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // With an empty table this is always 0, so the tag check is skipped and null is returned for
    // every layout.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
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
      static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

      static {
          sKeys.put(0, "_all");
      }
  }

  private static class InnerLayoutIdLookup {
      static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(0);
  }
}
