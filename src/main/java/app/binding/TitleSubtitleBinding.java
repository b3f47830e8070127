package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.f_2;

import com.solralor.nlearn.teacher.R;

public final class TitleSubtitleBinding extends BaseTextBinding {
    public long dirtyFlags;

    public TitleSubtitleBinding(f_2 bindingComponent, View view) {
        // Slot 0 of the result is the root layout. Slots 1 and 2 become firstText and secondText.
        this(bindingComponent, view, s(bindingComponent, view, 3, null, null));
    }

    private TitleSubtitleBinding(f_2 bindingComponent, View view, Object[] result) {
        super(bindingComponent, view, (TextView) result[1], (TextView) result[2]);
        dirtyFlags = -1L;
        ((ConstraintLayout) result[0]).setTag(null);
        firstText.setTag(null);
        secondText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        o();
    }

    @Override
    public final void g() {
        long dirtyFlags;
        String thirdTextValue;
        String fourthTextValue;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        fourthTextValue = (String) (Object) fourthText;
        thirdTextValue = (String) (Object) thirdText;
        // The initial value 4 lies within both mask 5 and mask 6, so the first pass writes both
        // texts.
        if ((dirtyFlags & 5L) != 0)
            t0.e_2.b(firstText, fourthTextValue);
        if ((dirtyFlags & 6L) != 0)
            t0.e_2.b(secondText, thirdTextValue);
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
            dirtyFlags = 4L;
        }
        v();
    }

    @Override
    public final boolean t(int localFieldId, Object object, int fieldId) {
        // Always returns false, so no field change marks this binding dirty.
        return false;
    }
}
