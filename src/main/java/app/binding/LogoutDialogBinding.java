/*
 * Binds a logout confirmation layout that has no variables: it only maps four text views by id and
 * exposes them through BaseTextBinding. executeBindings does nothing but clear the dirty flag that
 * invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solralor.nlearn.teacher.R;

public final class LogoutDialogBinding extends BaseTextBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.confirmLogoutText, 1);
        viewIdMap.put(R.id.title_tv, 2);
        viewIdMap.put(R.id.cancel_button_tv, 3);
        viewIdMap.put(R.id.logout_button_tv, 4);
    }

    public long dirtyFlags;

    public LogoutDialogBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots, the root plus the four ids in viewIdMap. The mapping runs before super
        // because its array supplies the constructor arguments.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, viewIdMap));
    }

    private LogoutDialogBinding(DataBindingComponent bindingComponent, View view, Object[] result) {
        // Slots are passed out of id order: firstText gets cancel_button_tv (3), secondText
        // confirmLogoutText (1), thirdText logout_button_tv (4) and fourthText title_tv (2).
        super(bindingComponent, view, (TextView) result[3],
                (TextView) result[1],
                (TextView) result[4],
                (TextView) result[2]);
        dirtyFlags = -1;
        ((ConstraintLayout) result[0]).setTag(null);
        // Records this binding on the root view so it can be looked up from the view later.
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
