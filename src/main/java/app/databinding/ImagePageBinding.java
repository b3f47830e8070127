/*
 * Abstract binding whose one view is a subsampling scale image view for a page; the 0 passed up
 * means it watches no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePageBinding extends ViewDataBinding {

    // views
    public final com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView pageImage;

    public ImagePageBinding(Object _bindingComponent, View _root, com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView pageImage) {
        super(_bindingComponent, _root, 0);
        this.pageImage = pageImage;
    }

}
