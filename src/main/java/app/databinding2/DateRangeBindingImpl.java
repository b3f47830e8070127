/*
 * Fills two date labels from two observable string holders. Each setter registers its holder under
 * its own local id and sets a dirty bit, and onFieldChange sets the same bit when a holder's value
 * changes. executeBindings reads a holder only when its bit is set, so one date can be refreshed
 * without touching the other.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import com.solralor.nlearn.teacher.R;

import adapters.BindingAdapters;

public final class DateRangeBindingImpl extends DateRangeBinding {
    /**
     * Maps the layout ids of views that carry no binding expression to their slots in the array
     * that mapBindings builds.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.startDateLabel, 3);
        viewIdMap.put(R.id.endDateLabel, 4);
    }

    /**
     * Bits: 1 is the start holder, 2 is the end holder and 4 is a full refresh. The field is
     * guarded by this object's lock.
     */
    public long mDirtyFlags;

    public DateRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private DateRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
        mDirtyFlags = -1L;
        this.startDateLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.endDateLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setStartDate(ObservableField<String> startDate) {
        this.updateRegistration(0, startDate);
        this.mStartDate = startDate;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setEndDate(ObservableField<String> endDate) {
        this.updateRegistration(1, endDate);
        this.mEndDate = endDate;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableField<String> startDate = mStartDate;
        ObservableField<String> endDate = mEndDate;
        String startDateString = null;
        String endDateString = null;
        // Mask 5 covers the start bit or a full refresh. With bits = 2, only the end label is
        // rewritten. A null holder gives a null string.
        long dirtyFlagMask = dirtyFlags & 5L;
        if (dirtyFlagMask != 0L && startDate != null) {
            startDateString = startDate.get();
        }
        dirtyFlagMask = dirtyFlags & 6L;
        if (dirtyFlagMask != 0L && endDate != null) {
            endDateString = endDate.get();
        }
        if ((dirtyFlags & 5L) != 0L) {
            BindingAdapters.setText(this.startDateLabel, startDateString);
        }
        if ((dirtyFlags & 6L) != 0L) {
            BindingAdapters.setText(this.endDateLabel, endDateString);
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
            // A full refresh sets only bit 4, which both masks in executeBindings include, so both
            // labels are rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStartDate((ObservableField<?>) observable, fieldId);
            case 1:
                // Local ids match the updateRegistration calls: 0 is the start holder and 1 is the
                // end holder. Field id 0 is the whole-value change that ObservableField reports
                // when set is called.
                return onChangeEndDate((ObservableField<?>) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeStartDate(ObservableField<?> object, int fieldId) {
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

    private boolean onChangeEndDate(ObservableField<?> object, int fieldId) {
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
