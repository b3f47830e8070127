/*
 * Binds a row with a radio button and a label to one sort option and to a shared observable that
 * holds the chosen option. Each setter sets a dirty bit and asks for a rebind. executeBindings
 * later reads and clears those bits under a lock and updates only the views they affect. A change
 * inside the holder reaches onFieldChange through the registration made in setChoiceObservable,
 * and it sets the same bit as replacing the holder does.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import adapters.BindingAdapters;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.filter.SortOption;

import com.solralor.nlearn.teacher.R;

public final class ChoiceBindingImpl extends ChoiceBinding {
    public final RadioButton radioButton;
    public final TextView label;
    /**
     * Bits: 1 is the holder or its value, 2 is the fixed option, and 4 forces a full refresh. The
     * field is read and written only while this object's lock is held.
     */
    public long mDirtyFlags;

    public ChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's three tagged views into an array: slot 0 is the root
        // layout, slot 1 the radio button and slot 2 the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.radioButton = (RadioButton) bindings[1];
        this.radioButton.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        // Storing this binding on the root view lets it be looked up again from that view;
        // invalidateAll then schedules the first full pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setChoiceObservable(ObservableField<SortOption> observableChoice) {
        // Registering under local id 0 routes the holder's change notifications to onFieldChange,
        // which maps them back to bit 1.
        this.updateRegistration(0, observableChoice);
        this.mObservableChoice = observableChoice;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public final void setChoice(SortOption choice) {
        this.mChoice = choice;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SortOption choice = mChoice;
        ObservableField<SortOption> observableChoice = mObservableChoice;
        boolean androidTextStringIChoiceNameEqualsObservableChoiceTJavaLangObjectChoice = false;
        long dirtyFlagMask = dirtyFlags & 7L;
        if (dirtyFlagMask != 0L) {
            SortOption observableChoiceTJavaLangObjectChoice = null;
            if (observableChoice != null) {
                observableChoiceTJavaLangObjectChoice = observableChoice.get();
            }
            // The comparison is by reference, so the button is checked only when the holder
            // contains this exact option instance. A null holder yields null, so the button is
            // then checked only if the fixed option is also null.
            androidTextStringIChoiceNameEqualsObservableChoiceTJavaLangObjectChoice = observableChoiceTJavaLangObjectChoice == choice;
        }
        if ((dirtyFlags & 7L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, androidTextStringIChoiceNameEqualsObservableChoiceTJavaLangObjectChoice);
        }
        // Only a change of the fixed option or a full refresh touches the label. With bits = 1
        // (only the chosen option changed), the check state is re-evaluated and the label is left
        // alone.
        if ((dirtyFlags & 6L) != 0L) {
            BindingAdapters.setText(this.label, null);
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return observableChoice((ObservableField<?>) observable, fieldId);
        }
        return false;
    }

    private boolean observableChoice(ObservableField<?> object, int fieldId) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
