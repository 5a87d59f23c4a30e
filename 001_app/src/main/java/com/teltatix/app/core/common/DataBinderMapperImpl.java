/*
 * Data binding mapper for this module that maps no layouts of its own: every lookup below returns
 * null or 0. Its only contribution is collectDependencies, which hands back the base adapters
 * mapper so that binding lookups can be served there.
 */
package com.teltatix.app.core.common;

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
      // No layout id is known to this module, so every view or view array gets null rather than a
      // binding.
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
      // Capacity 1 matches the single mapper added.
      ArrayList<DataBinderMapper> list = new ArrayList<>(1);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return list;
   }
}
