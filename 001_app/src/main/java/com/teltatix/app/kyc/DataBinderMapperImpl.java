/*
 * Supplies a data-binding mapper that resolves no layouts, tags or binding ids of its own and only
 * returns four dependency mappers, so lookups for this package must be answered by the base
 * adapters mapper and the three core module mappers.
 */
package com.teltatix.app.kyc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  static {
    new SparseIntArray(0);
  }

  /**
   * Returns null for every layout id, both here and in the array overload, so no binding is found
   * through this mapper itself.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below, and the list keeps their insertion
    // order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.teltatix.app.core.common.DataBinderMapperImpl());
    result.add(new com.teltatix.app.core.network.DataBinderMapperImpl());
    result.add(new com.teltatix.app.core.ui.DataBinderMapperImpl());
    return result;
  }
}
