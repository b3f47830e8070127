/*
 * Binds a title-and-subtitle layout, a root plus two text views that become firstText and
 * secondText. executeBindings writes fourthText's value into firstText and thirdText's value into
 * secondText through BindingAdapters.setText whenever the matching dirty bit or the invalidate bit
 * is set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solralor.nlearn.teacher.R;

public final class TitleSubtitleBinding extends BaseTextBinding {
    public long dirtyFlags;

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root at 0, then the two text views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, null));
    }

    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View view, Object[] result) {
        super(bindingComponent, view, (TextView) result[1], (TextView) result[2]);
        dirtyFlags = -1L;
        ((ConstraintLayout) result[0]).setTag(null);
        firstText.setTag(null);
        secondText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String thirdTextValue;
        String fourthTextValue;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The two-view constructor leaves fourthText and thirdText null, so these casts of null
        // succeed and setText receives null.
        fourthTextValue = (String) (Object) fourthText;
        thirdTextValue = (String) (Object) thirdText;
        // Mask 5 covers bits 1 and 4, and mask 6 covers bits 2 and 4, so after invalidateAll sets
        // bit 4 both texts are written.
        if ((dirtyFlags & 5L) != 0)
            adapters.BindingAdapters.setText(firstText, fourthTextValue);
        if ((dirtyFlags & 6L) != 0)
            adapters.BindingAdapters.setText(secondText, thirdTextValue);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
