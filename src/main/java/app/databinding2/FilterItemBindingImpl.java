/*
 * Shows one filter value as a checkbox. The box's label is the value, and its check state tracks
 * whether that value is in a shared observable list. The list is registered under local id 0, so
 * list changes re-run the membership test through onFieldChange, while a text change also rewrites
 * the label.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;

import adapters.BindingAdapters;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.solralor.nlearn.teacher.R;

public final class FilterItemBindingImpl extends FilterItemBinding {
    public final CheckBox checkBox;
    /**
     * Bits: 1 is the list or its contents, 2 is the text and 4 is a full refresh.
     */
    public long mDirtyFlags;

    public FilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private FilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        mDirtyFlags = -1L;
        this.checkBox = (CheckBox) bindings[0];
        this.checkBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setText(String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setCheckedItems(ObservableList checkedItems) {
        // Registering first attaches a list listener, so later additions and removals reach
        // onFieldChange without another setter call.
        updateRegistration(0, checkedItems);
        this.mCheckedItems = checkedItems;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String text = mText;
        ObservableList checkedItems = mCheckedItems;
        boolean androidxandroidutilListObjectContainerCheckedItems = false;
        long dirtyFlagMask = dirtyFlags & 7L;
        if (dirtyFlagMask != 0L && checkedItems != null) {
            // contains uses the list's equality test. For example, with the list ["Math", "Art"]
            // and the text "Art", the box is checked. A null list leaves the box unchecked.
            androidxandroidutilListObjectContainerCheckedItems = checkedItems.contains(text);
        }
        if ((dirtyFlags & 7L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, androidxandroidutilListObjectContainerCheckedItems);
        }
        // The label is rewritten only for a text change or a full refresh. With bits = 1 (only the
        // list changed), the check state is re-evaluated and the label is left alone.
        if ((dirtyFlags & 6L) != 0L) {
            BindingAdapters.setText(this.checkBox, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return checkedItems((ObservableList) observable, fieldId);
        }
        return false;
    }

    private boolean checkedItems(ObservableList object, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the list bit; any other id is reported as no change and causes no
            // rebind.
            case 0:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
