/*
 * Turns an inflated view into its generated binding for the two layouts registered here, and lists
 * the seven mappers this one depends on. getDataBinder looks the layout resource ID up in
 * layoutIds, requires the root view's tag to be the exact layout tag string, and builds
 * FragmentHomeBinding or ItemContentBinding; layouts not registered here get null.
 */
package com.albezo.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import com.albezo.redsea.R;

import bindings.FragmentHomeBinding;
import bindings.ItemContentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout resource IDs to the local indices used by the switch in getDataBinder; sized for
   * its two entries.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  // Local indices: 1 = fragment_home, 2 = item_content
  static {
    layoutIds.put(R.layout.fragment_home, 1);
    layoutIds.put(R.layout.item_content, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.albezo.common.DataBinderMapperImpl());
    result.add(new com.albezo.local.DataBinderMapperImpl());
    result.add(new com.albezo.model.DataBinderMapperImpl());
    result.add(new com.albezo.navigation.DataBinderMapperImpl());
    result.add(new com.albezo.remote.DataBinderMapperImpl());
    result.add(new com.albezo.repository.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray returns 0 for a missing key, so any layout not registered above skips the
    // block and yields null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          // The tag must match exactly; a fragment_home view carrying any other tag, even the
          // item_content one, throws instead of returning null.
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/item_content_0".equals(tag)) {
            return new ItemContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only the first view's tag is checked, and neither registered layout is built from several
    // views, so this overload returns null after the check.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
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
}
