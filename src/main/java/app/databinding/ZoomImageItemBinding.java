/*
 * Binds one ZoomImageView to a URL string. setImageUrl stores the URL and marks bit 1, and
 * invalidateAll marks bit 2. executeBindings hands the URL to loadImage whenever either bit is
 * set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solralor.imageeditor.zoom.ZoomImageView;

import app.image.LoadImageUrlKt;

public final class ZoomImageItemBinding extends ZoomImageBinding {

    public long mDirtyFlags = -1L;

    public ZoomImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // The single slot holds the root, which is the ZoomImageView itself.
        super(bindingComponent, root, (ZoomImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.zoomImageView.setTag(null);
        root.setTag(com.solralor.nlearn.teacher.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            // The load waits for the next executeBindings; notifyPropertyChanged only informs
            // observers.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taken and cleared under the lock, so a URL set during the pass triggers one more
            // load.
            this.mDirtyFlags = 0L;
        }
        String imageUrl = this.imageUrl;
        // Example: a new URL sets bit 1, and 1 & 3 is nonzero, so loadImage runs; a null URL is
        // passed through as is.
        if ((dirtyFlags & 3L) != 0L) {
            LoadImageUrlKt.loadImage(this.zoomImageView, imageUrl);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes the next pass reload the current URL.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
