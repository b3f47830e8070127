/*
 * Binds a page layout holding one scaled image view that has no bound data, so each rebind only
 * clears its single pending flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.solralor.nlearn.teacher.R;

public final class ImageViewerBinding2 extends ImagePageBinding {

    public long dirtyFlags = -1L;

    public ImageViewerBinding2(DataBindingComponent bindingComponent, View root) {
        // A one-slot array with no id map; slot 0 is the scaled image view handed to the
        // superclass.
        super(bindingComponent, root, (SubsamplingScaleImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.pageImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag; it is the state that invalidateAll forces.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view depends on data, so a pass only resets the flags, which makes hasPendingBindings
        // false until the next invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
