/*
 * Resolves the detail module's layouts to their binding classes. getDataBinder turns a global
 * layout id into a local index and checks the root view's tag against the layout's expected tag.
 * It then builds ContentListBindingImpl or NativeAdItemBindingImpl. Layouts outside this module
 * get null, a tag mismatch throws, and the dependencies name the base adapters' mapper and the
 * model module's mapper.
 */
package com.albezo.detail;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.detail.LayoutIds;
import app.ui.binding.ContentListBindingImpl;
import app.ui.binding.NativeAdItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Local indices: 1 = the detail screen, 2 = one detail tab
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(LayoutIds.layoutDetailTab, 1);
    layoutIds.put(LayoutIds.layoutDetailAd, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.albezo.model.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why local indices start at 1 and
    // only values above 0 count as this module's layouts.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          if ("layout/fragment_detail_0".equals(tag)) {
            return new ContentListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/fragment_detail_tab_0".equals(tag)) {
            return new NativeAdItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_tab is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Every tag gets 0 here, so this mapper resolves no layout id from a tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
