package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;

import com.solralor.nlearn.teacher.R;

public final class SandClockBinding extends SplashBinding {
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The sand clock image takes slot 1, and slot 0 is the root layout.
        viewIdMap.put(R.id.sandClockImage, 1);
    }

    public long dirtyFlags;

    public SandClockBinding(f_2 bindingComponent, View view) {
        super(bindingComponent, view);
        // Every bit is set until o() narrows the flags to 1.
        dirtyFlags = -1L;
        Object[] result = s(bindingComponent, view, 2, null, viewIdMap);
        AppCompatImageView sandClockImage = (AppCompatImageView) result[1];
        ((ConstraintLayout) result[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        o();
    }

    @Override
    public final void g() {
        // No expressions are bound, so a pass only clears the flags.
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
