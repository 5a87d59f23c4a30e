/*
 * Plays the same role for the auth module as the app-level mapper does for the app. It resolves no
 * layout itself and lists four dependency mappers: the base adapters mapper and the three core
 * modules.
 */
package com.teltatix.app.auth;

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
    // Returns 0 for every tag, including null or unknown ones, because no layout is registered in
    // this mapper.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the four mappers added. This is a subset of the app-level list, and
    // that list also contains this auth mapper.
    ArrayList arrayList = new ArrayList(4);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.teltatix.app.core.common.DataBinderMapperImpl());
    arrayList.add(new com.teltatix.app.core.network.DataBinderMapperImpl());
    arrayList.add(new com.teltatix.app.core.ui.DataBinderMapperImpl());
    return arrayList;
  }
}
