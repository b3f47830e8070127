package app.databinding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.l_2;

import adapters.BindingAdapters;
import adapters.CheckedBindingAdapter;

import com.solralor.nlearn.teacher.R;

public final class FilterItemBindingImpl extends FilterItemBinding {
    public final CheckBox checkBox;
    /**
     * Bit 1: checked items set or changed; bit 2: text; bit 4: full rebind.
     */
    public long mDirtyFlags;

    public FilterItemBindingImpl(androidx.databinding.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.s(bindingComponent, root, 1, null, null));
    }

    private FilterItemBindingImpl(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        mDirtyFlags = -1L;
        this.checkBox = (CheckBox) bindings[0];
        this.checkBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        o();
    }

    @Override
    public final void setText(String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        f(10);
        v();
    }

    @Override
    public final void setCheckedItems(l_2 checkedItems) {
        this.H(0, checkedItems, ViewDataBinding.K);
        this.mCheckedItems = checkedItems;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        f(42);
        v();
    }

    @Override
    public final void g() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String text = mText;
        l_2 checkedItems = mCheckedItems;
        boolean androidxandroidutilListObjectContainerCheckedItems = false;
        // Checked state depends on both text and collection, so any of the three bits recomputes
        // it. A collection change alone gives 1 & 7, not 0, so it rechecks, while 1 & 6 is 0, so
        // the text stays.
        long dirtyFlagMask = dirtyFlags & 7L;
        // A null collection leaves the box unchecked.
        if (dirtyFlagMask != 0L && checkedItems != null) {
            androidxandroidutilListObjectContainerCheckedItems = checkedItems.contains(text);
        }
        if ((dirtyFlags & 7L) != 0L) {
            CheckedBindingAdapter.setChecked(this.checkBox, androidxandroidutilListObjectContainerCheckedItems);
        }
        // 6 is bits 2 and 4: the text ignores collection changes.
        if ((dirtyFlags & 6L) != 0L) {
            BindingAdapters.setText(this.checkBox, text);
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void o() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        v();
    }

    @Override
    public final boolean t(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return checkedItems((l_2) observable, fieldId);
        }
        return false;
    }

    private boolean checkedItems(l_2 object, int fieldId) {
        switch (fieldId) {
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
}
