/*
 * Draws one filter as a text row whose background, leading icon and text come from that filter and
 * from a shared observable holding a filter to compare against. Dirty bits record which inputs
 * changed: 1 is the filter's active flag, 2 is the shared holder, 4 is the row's filter and 8 is a
 * full refresh. executeBindings computes each view property under its own mask. Whenever the icon
 * mask applies, it re-registers the current filter's active flag, so switching filters moves the
 * listener to the new one.
 */
package app.databinding2;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import adapters.BindingAdapters;
import app.filter.Filter;
import androidx.appcompat.content.res.AppCompatResources;

import com.solralor.nlearn.teacher.R;

public final class ItemSelectionBindingImpl extends ItemSelectionBinding {
    public final TextView nameText;
    public long mDirtyFlags;

    public ItemSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setItem(Filter item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setItemObservable(ObservableField<Filter> observableItem) {
        // Local id 1 is the shared holder. Local id 0 is kept for the active flag, which is
        // registered inside executeBindings.
        this.updateRegistration(1, observableItem);
        this.mObservableItem = observableItem;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Drawable nameTextJavaLangObjectNullNameTextAndroidGraphicsDrawableDrawableNull = null;
        ObservableField<Filter> itemObservable = mObservableItem;
        Filter item = mItem;
        // 0xE covers the holder, the filter or a full refresh, which are the inputs of the
        // background colour.
        long dirtyFlagMask = dirtyFlags & 0xEL;
        Filter observableItemTJavaLangObjectItem = null;
        if (dirtyFlagMask != 0L && itemObservable != null) {
            observableItemTJavaLangObjectItem = itemObservable.get();
        }
        int viewDataBindingGetColorNameTextIObservableItemTItemJavaLangIntegerColorLightColorWhiteColorLightColorAccent = 0;
        if ((dirtyFlags & 0xFL) != 0L) {
            if (dirtyFlagMask != 0L) {
                // The comparison is by reference: the row is white when the holder contains this
                // very filter and light accent otherwise, and it is also white when both are null.
                // For example, if the holder switches from A to B, only bit 2 is set, so the rows
                // for A and B recompute their backgrounds and neither reloads its text or icon.
                boolean eItemObservableTJavaLangObject1 = item == observableItemTJavaLangObjectItem;
                dirtyFlags |= eItemObservableTJavaLangObject1 ? 32L : 16L;
                viewDataBindingGetColorNameTextIObservableItemTItemJavaLangIntegerColorLightColorWhiteColorLightColorAccent = ViewDataBinding
                        .getColorFromResource(this.nameText, eItemObservableTJavaLangObject1 ? android.R.color.white : R.color.light_color_accent);
            }
        }
        // 0xD covers the active flag, the filter or a full refresh, which are the inputs of the
        // leading icon.
        long dirtyFlagMaskForObservableBoolean = dirtyFlags & 0xDL;
        String stringName = null;
        if (dirtyFlagMaskForObservableBoolean != 0L) {
            boolean eItemIsActiveObservableTransactionalFiltersKtIsActive1 = false;
            ObservableBoolean item$isActive = item != null ? item.getActiveState() : null;
            // Re-registering under local id 0 replaces the listener on a previous filter's flag,
            // or drops it when the filter or its flag is null.
            updateRegistration(0, item$isActive);
            if (item$isActive != null) {
                eItemIsActiveObservableTransactionalFiltersKtIsActive1 = item$isActive.get();
            }
            if (dirtyFlagMaskForObservableBoolean != 0L) {
                dirtyFlags |= eItemIsActiveObservableTransactionalFiltersKtIsActive1 ? 128L : 64L;
            }
            // An active filter gets the circle icon. An inactive one, or a null flag, leaves a
            // null drawable, which clears the leading icon.
            if (eItemIsActiveObservableTransactionalFiltersKtIsActive1) {
                nameTextJavaLangObjectNullNameTextAndroidGraphicsDrawableDrawableNull = AppCompatResources.getDrawable(this.nameText.getContext(), R.drawable.ic_circle);
            }
        }
        // 0xC covers the filter or a full refresh, because the text depends on neither the holder
        // nor the active flag. A null filter yields null text.
        if ((dirtyFlags & 0xCL) != 0L) {
            if (item != null) {
                stringName = item.getDisplayName();
            }
        }
        if ((dirtyFlags & 0xEL) != 0L) {
            this.nameText.setBackground(new ColorDrawable(viewDataBindingGetColorNameTextIObservableItemTItemJavaLangIntegerColorLightColorWhiteColorLightColorAccent));
        }
        if ((dirtyFlags & 0xDL) != 0L) {
            TextView nameText = this.nameText;
            Drawable[] drawables = nameText.getCompoundDrawablesRelative();
            Drawable left = nameTextJavaLangObjectNullNameTextAndroidGraphicsDrawableDrawableNull;
            // Relative compound drawables are drawn within their bounds, so the icon is sized to
            // its intrinsic width and height before it is set.
            if (left != null) {
                left.setBounds(0, 0, left.getIntrinsicWidth(), nameTextJavaLangObjectNullNameTextAndroidGraphicsDrawableDrawableNull.getIntrinsicHeight());
            }
            // Only the start slot is replaced; the top, end and bottom drawables already on the
            // view are kept.
            nameText.setCompoundDrawablesRelative(left, drawables[1], drawables[2], drawables[3]);
        }
        if ((dirtyFlags & 0xCL) != 0L) {
            BindingAdapters.setText(this.nameText, stringName);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return item((ObservableBoolean) observable, fieldId);
            case 1:
                return itemObservable((ObservableField<?>) observable, fieldId);
        }
        return false;
    }

    private boolean item(ObservableBoolean object, int fieldId) {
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

    private boolean itemObservable(ObservableField<?> object, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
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
