package app.binding;

import android.view.View;

import androidx.databinding.f_2;

import com.google.android.material.imageview.ShapeableImageView;
import com.solralor.nlearn.teacher.R;

public final class ProfileImageBinding extends ShapeImageBinding {
    public long dirtyFlags;

    public ProfileImageBinding(f_2 bindingComponent, View view) {
        // The result has a single slot, and slot 0 is the image view itself.
        super(bindingComponent, view, (ShapeableImageView) s(bindingComponent, view, 1, null, null)[0]);
        dirtyFlags = -1L;
        shapeImage.setTag(null);
        view.setTag(R.id.dataBinding, this);
        o();
    }

    @Override
    public final void g() {
        // Nothing is bound here, so a pass only clears the flag. m() then reports false until o()
        // sets it again.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        v();
    }

    @Override
    public final boolean t(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
