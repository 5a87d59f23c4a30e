package com.teltatix.app.core.common;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
   static {
      // The array is created and dropped, so no layout table is kept.
      new SparseIntArray(0);
   }

   @Override
   public final List<DataBinderMapper> collectDependencies() {
      // Capacity 1 matches the single mapper added.
      ArrayList<DataBinderMapper> list = new ArrayList<>(1);
      list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return list;
   }
}
