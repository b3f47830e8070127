package com.solralor.imageeditor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.activity.o_2;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.databinding.f_2;

import com.solralor.nlearn.teacher.R;

import f9.ImageEditorBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Only activity_image_editor is mapped here. Every other layout id makes b() and c() return null.
 */
public class DataBinderMapperImpl extends e_2 {
    // Maps layout resource ids to the local index used in b().
    public static final SparseIntArray layoutIds;

    static {
        // The index is 1, not 0, because SparseIntArray.get returns 0 for unknown ids and b()
        // reads 0 as unmapped.
        layoutIds = new SparseIntArray(1);
        layoutIds.put(R.layout.activity_image_editor, 1);
    }

    @Override
    public final List<e_2> a() {
        ArrayList<e_2> result = new ArrayList<e_2>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding b(f_2 bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case 1: {
                    // Any tag other than exactly this string throws, including one with a
                    // different numeric suffix.
                    if ("layout/activity_image_editor_0".equals(tag)) {
                        return new ImageEditorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(o_2.b("The tag for activity_image_editor is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding c(f_2 bindingComponent, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
