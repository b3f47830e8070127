/*
 * Binds a layout whose root is a single ShapeableImageView and hands that view to
 * ShapeImageBinding as shapeImage. There are no variables, so executeBindings only clears the
 * dirty flag that invalidateAll sets.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.solralor.nlearn.teacher.R;

public final class ProfileImageBinding extends ShapeImageBinding {
    public long dirtyFlags;

    public ProfileImageBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings runs inside the super call because Java requires super to come first; slot 0
        // of its one-slot array is the root image.
        super(bindingComponent, view, (ShapeableImageView) mapBindings(bindingComponent, view, 1, null, null)[0]);
        dirtyFlags = -1L;
        shapeImage.setTag(null);
        // Stores this binding on the root so it can be found from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 1;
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
