/*
 * Supplies this module's data-binding lookups: collectDependencies names the base-adapters mapper
 * so it is searched as well, and both getDataBinder methods consult layoutIds. The table is
 * created empty and nothing in this class fills it, so every lookup yields SparseIntArray's
 * default of 0, the tag check is skipped and both getDataBinder methods return null.
 */
package com.albezo.model;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseIntArray layoutIds = new SparseIntArray( 0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added below.
        ArrayList<DataBinderMapper> result= new ArrayList<DataBinderMapper>( 1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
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
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int code = layoutIds.get(layoutId);
        if(code > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag maps to a layout in this module, so 0 comes back for every string.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
