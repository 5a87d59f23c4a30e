/*
 * Data binding mapper for this module that resolves no layouts of its own; each lookup method
 * returns null or 0. collectDependencies lists the base adapters mapper and the common and network
 * module mappers, so bindings must come through those dependencies.
 */
package com.teltatix.app.core.ui;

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
      // Capacity 3 matches the three mappers added below. The common and network mappers list the
      // base adapters mapper again in their own dependencies.
      ArrayList<DataBinderMapper> list = new ArrayList<>(3);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      list.add(new com.teltatix.app.core.common.DataBinderMapperImpl());
      // The network mapper itself depends on the common mapper, so that mapper appears on more
      // than one path.
      list.add(new com.teltatix.app.core.network.DataBinderMapperImpl());
      return list;
   }
}
