/*
 * Supplies the data binding mappers of the modules this app depends on, so that binding lookups
 * are answered by those mappers. This mapper resolves no layout itself: both getDataBinder forms
 * return null, getLayoutId returns 0 and convertBrIdToString returns null. Only
 * collectDependencies carries content.
 */
package com.teltatix.app;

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
   * Returns null for every component, view and layoutId, so a binding can only come from one of
   * the mappers listed in collectDependencies.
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
    // The capacity of 9 matches the nine mappers added below. The list keeps the order of the add
    // calls, beginning with the base adapters mapper and ending with the stilib one.
    ArrayList arrayList = new ArrayList(9);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.teltatix.app.auth.DataBinderMapperImpl());
    arrayList.add(new com.teltatix.app.core.common.DataBinderMapperImpl());
    arrayList.add(new com.teltatix.app.core.network.DataBinderMapperImpl());
    arrayList.add(new com.teltatix.app.core.ui.DataBinderMapperImpl());
    arrayList.add(new com.teltatix.app.geolocation.DataBinderMapperImpl());
    arrayList.add(new com.teltatix.app.order.DataBinderMapperImpl());
    arrayList.add(new com.teltatix.app.registry.DataBinderMapperImpl());
    arrayList.add(new com.teltatix.app.stilib.DataBinderMapperImpl());
    return arrayList;
  }
}
