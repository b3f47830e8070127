/*
 * Binds one image view to two inputs, a position and an observable status, and shows the image as
 * selected when the two are equal. Each setter records which input changed as a bit in dirtyFlags
 * and requests a rebind. executeBindings then reads and clears those bits and restyles the image.
 * A status change arriving through the registered observable sets the same bit as setStatus.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;

import com.solralor.nlearn.teacher.R;

public final class ImageStateBinding extends BaseImageStateBinding {
    public final AppCompatImageView imageView;
    public long dirtyFlags;

    public ImageStateBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        dirtyFlags = -1L;
        // One slot only, because the root view itself is the image, so slot 0 is the only entry.
        Object[] result = mapBindings(bindingComponent, view, 1, null, null);
        imageView = (AppCompatImageView) result[0];
        imageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 start value with just the invalidate bit 4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            // Bit 2 marks a position change.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void setStatus(ObservableInt status) {
        // Registers status at local field 0, so its later changes come back through onFieldChange
        // with localFieldId 0.
        updateRegistration(0, status);
        this.status = status;
        synchronized (this) {
            // Bit 1 marks a status change, from either this setter or onChangeStatus.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int position;
        ObservableInt status;
        int statusTag;
        boolean isSelected = false;
        float scale;
        float alpha;
        synchronized (this) {
            // Copy and clear under the lock, so a change made while binding runs sets a fresh bit
            // and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        position = this.position;
        status = this.status;
        if ((dirtyFlags & 7L) != 0) {
            // A null status counts as 0, so position 0 shows as selected until a status is set.
            statusTag = status != null ? status.get() : 0;
            isSelected = (position == statusTag);
            if ((dirtyFlags & 7L) != 0)
                dirtyFlags |= isSelected ? 0x10L | 64L : 8L | 32L;
        }

        // Any of bits 1, 2 or 4 restyles the image. For example, position 3 with status 3 gives
        // scale 1.1 and alpha 0.8, while status 2 gives scale 0.9 and alpha 0.5.
        if ((dirtyFlags & 7L) != 0)
            if (getBuildSdkInt() >= 11) {
                // The selected item is drawn larger and less transparent
                scale = isSelected ? 1.1f : 0.9f;
                alpha = isSelected ? 0.8f : 0.5f;
                imageView.setAlpha(alpha);
                imageView.setScaleX(scale);
                imageView.setScaleY(scale);
            }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0)
            return false;
        return onChangeStatus((ObservableInt) object, fieldId);
    }

    private boolean onChangeStatus(ObservableInt status, int fieldId) {
        // Field id 0 means the observable's own value changed; returning true tells
        // ViewDataBinding that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
