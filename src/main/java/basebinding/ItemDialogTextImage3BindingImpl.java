package basebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.solralor.nlearn.teacher.R;

import app.binding.ViewBindingBase;

/**
 * item_dialog_text_image_3 has no variables and no views the code looks up: slot 0, the root, is all the binding maps,
 * and a rebind only clears the pending bit.
 */
public class ItemDialogTextImage3BindingImpl extends ViewBindingBase {
    private long mDirtyFlags = -1;

    public ItemDialogTextImage3BindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ((View) mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
