/*
 * Supplies the data binding for the single layout activity_image_editor. getDataBinder checks for
 * the root tag "layout/activity_image_editor_0" and builds an ImageEditorBinding, and getLayoutId
 * maps that same tag back to the layout id. Any other layout or tag gives null or 0.
 */
package com.solralor.imageeditor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solralor.nlearn.teacher.R;

import f9.ImageEditorBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local index used in b().
    public static final SparseIntArray layoutIds;

    static {
        // Only key 1 is ever stored. Every other layout id reads back as the SparseIntArray
        // default of 0 and skips the switch.
        layoutIds = new SparseIntArray(1);
        layoutIds.put(R.layout.activity_image_editor, 1);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing tag throws here. A tag with any other value throws
            // IllegalArgumentException in the case below instead.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case 1: {
                    if ("layout/activity_image_editor_0".equals(tag)) {
                        return new ImageEditorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_editor is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // This variant never constructs a binding. For the listed layout it only rejects a null
        // tag on views[0], and otherwise it returns null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // With a single layout no map is needed. equals is false for null or any other string, so
        // both give 0.
        if ("layout/activity_image_editor_0".equals(tag)) {
            return R.layout.activity_image_editor;
        }
        return 0;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Returns null for every id, so this mapper supplies no BR variable names.
        return null;
    }
}
