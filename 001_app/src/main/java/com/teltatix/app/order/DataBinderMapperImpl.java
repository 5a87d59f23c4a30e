/*
 * Data-binding mapper for the order package that maps no layout of its own: both getDataBinder
 * overloads return null, getLayoutId returns 0 and convertBrIdToString returns null for any input.
 * Its only content is collectDependencies, which returns the four mappers of other packages that
 * are consulted alongside it.
 */
package com.teltatix.app.order;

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
    // A fresh list is built on every call, with its capacity sized to the four entries added
    // below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.teltatix.app.core.common.DataBinderMapperImpl());
    result.add(new com.teltatix.app.core.network.DataBinderMapperImpl());
    result.add(new com.teltatix.app.core.ui.DataBinderMapperImpl());
    return result;
  }
}
