/*
 * Maps the app module's two layouts to their binding classes and lists the mappers of the other
 * modules so they can be searched too. getDataBinder translates a layout resource id through
 * layoutIds into a local code and checks the root view's tag against the expected string. It then
 * builds ActivityMainBindingImpl or ViewPlayerBindingImpl. Ids absent from the table give 0 and
 * fall through to null.
 */
package com.albezo.redsea;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import ui.binding.ActivityMainBindingImpl;
import ui.binding.ViewPlayerBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 because 0 is what SparseIntArray.get returns for a missing key, and
     * the positive check below treats 0 as unknown.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray( 2);

    static {
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.view_player, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 9 matches the nine mappers added below.
        ArrayList<DataBinderMapper> result= new ArrayList<DataBinderMapper>( 9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.albezo.common.DataBinderMapperImpl());
        result.add(new com.albezo.detail.DataBinderMapperImpl());
        result.add(new com.albezo.home.DataBinderMapperImpl());
        result.add(new com.albezo.local.DataBinderMapperImpl());
        result.add(new com.albezo.model.DataBinderMapperImpl());
        result.add(new com.albezo.navigation.DataBinderMapperImpl());
        result.add(new com.albezo.remote.DataBinderMapperImpl());
        result.add(new com.albezo.repository.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A registered layout whose root carries no tag cannot be matched, so this throws
                // instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            // Example: layoutId R.layout.view_player gives code 2, and a root tagged
            // "layout/view_player_0" yields a ViewPlayerBindingImpl; any other tag throws
            // IllegalArgumentException.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/view_player_0".equals(tag)) {
                        return new ViewPlayerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_player is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int code = layoutIds.get(layoutId);
        // The multi-view form checks only the first view's tag, and even a known layout returns
        // null after the check.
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
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
