/*
 * Maps the filter sheet's layout resource ids to their data-binding classes, and view tags back to
 * layout ids. The static layoutIds table turns a resource id into a local number from 1 to 5.
 * getDataBinder switches on that number and checks that the root view's tag names the same layout
 * before it builds the binding. getLayoutId goes the other way through InnerLayoutIdLookup, from a
 * tag string to a resource id, with 0 meaning unknown. collectDependencies hands back the base
 * adapters mapper as this mapper's one dependency.
 */
package com.android.searchmodule;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solralor.nlearn.teacher.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding2.ChoiceBindingImpl;
import app.databinding2.DateRangeBindingImpl;
import app.databinding2.FilterItemBindingImpl;
import app.databinding2.FilterSheetBindingImpl;
import app.databinding2.ItemSelectionBindingImpl;

/**
 * Mapper for the layouts of the filter sheet: the sheet itself, its date-range include and the
 * rows of its three lists. A layout id not listed here makes getDataBinder return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so the local numbers start at 1 and 0 means
     * the layout is not one of this mapper's.
     */
    public static final SparseIntArray layoutIds;

    static {
        layoutIds = new SparseIntArray(5);
        layoutIds.put(R.layout.dialog_filter, 1);
        layoutIds.put(R.layout.item_date_range, 2);
        layoutIds.put(R.layout.item_filter, 3);
        layoutIds.put(R.layout.item_filter_type, 4);
        layoutIds.put(R.layout.item_sort, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list has room for exactly one dependency, the base adapters mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.item_filter gives 3 and so builds FilterItemBindingImpl, while any
        // other id gives 0 and falls through to the final null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The binding is chosen by the root view's tag, which names the layout with a "_0"
            // suffix. A known layout whose view has no tag throws here instead of returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // A tag naming another layout ends in IllegalArgumentException, so a view is
                    // never wrapped by the binding of a different layout.
                    if ("layout/dialog_filter_0".equals(tag)) {
                        return new FilterSheetBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/item_date_range_0".equals(tag)) {
                        return new DateRangeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_date_range is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/item_filter_0".equals(tag)) {
                        return new FilterItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
                }
                // Layout 4 (item_filter_type) builds ItemSelectionBindingImpl and layout 5
                // (item_sort) builds ChoiceBindingImpl, so the class names do not follow the
                // layout names.
                case 4: {
                    if ("layout/item_filter_type_0".equals(tag)) {
                        return new ItemSelectionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_filter_type is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/item_sort_0".equals(tag)) {
                        return new ChoiceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sort is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // In the multi-root form, a null or empty array returns null before any lookup is made.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked, and once it is present this form returns null
            // for every layout.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag no layout uses.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/item_sort_0" gives R.layout.item_sort, while a tag missing from the
        // map gives null, which is returned as 0.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * The filter bindings take their variables through their own setters, so no BR id has a name.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * The map is built on the first getLayoutId call with a non-null tag. Its five keys are the
     * same strings getDataBinder compares, so this table and layoutIds must be edited together.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/dialog_filter_0", R.layout.dialog_filter);
            sKeys.put("layout/item_date_range_0", R.layout.item_date_range);
            sKeys.put("layout/item_filter_0", R.layout.item_filter);
            sKeys.put("layout/item_filter_type_0", R.layout.item_filter_type);
            sKeys.put("layout/item_sort_0", R.layout.item_sort);
        }
    }
}
