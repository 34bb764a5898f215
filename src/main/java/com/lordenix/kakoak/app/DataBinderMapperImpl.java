/*
 * Maps inflated layout views to generated binding classes for the data binding library. A layout
 * resource id is first turned into a small local index through layoutIds. The only registered
 * layout is fragment_call_history_detail, and its root view's tag must match the expected tag
 * string before CallHistoryDetailBinding2 is built. Unknown layouts yield null.
 */
package com.lordenix.kakoak.app;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lordenix.kakoak.app.databinding.CallHistoryDetailBinding2;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are local indexes starting at 1. SparseIntArray.get
     * returns 0 for a missing key, which is why callers test for a value above zero.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.fragment_call_history_detail, 1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // Any other tag throws here instead of binding the wrong class.
                    if ("layout/fragment_call_history_detail_0".equals(tag)) {
                        return new CallHistoryDetailBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_call_history_detail is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked, and no layout is bound from several views, so
            // every path through this method ends in null.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Chains the library's base adapter mapper so its bindings are resolved as well.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
