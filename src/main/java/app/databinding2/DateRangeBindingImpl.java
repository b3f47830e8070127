package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.o_2;

import com.solralor.nlearn.teacher.R;

public final class DateRangeBindingImpl extends DateRangeBinding {
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.startDateLabel, 3);
        viewIdMap.put(R.id.endDateLabel, 4);
    }

    /**
     * Bit 1: start date set or changed; bit 2: end date; bit 4: full rebind from o.
     */
    public long mDirtyFlags;

    public DateRangeBindingImpl(androidx.databinding.f_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.s(bindingComponent, root, 5, null, viewIdMap));
    }

    private DateRangeBindingImpl(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
        mDirtyFlags = -1L;
        this.startDateLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.endDateLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        o();
    }

    @Override
    public final void setStartDate(o_2<String> startDate) {
        // Handed to E as local field 0, which t routes to onChangeStartDate.
        this.E(0, startDate);
        this.mStartDate = startDate;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        f(8);
        v();
    }

    @Override
    public final void setEndDate(o_2<String> endDate) {
        this.E(1, endDate);
        this.mEndDate = endDate;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        f(52);
        v();
    }

    @Override
    public final void g() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        o_2<String> startDate = mStartDate;
        o_2<String> endDate = mEndDate;
        String startDateString = null;
        String endDateString = null;
        // 5 is bits 1 and 4, so the start label updates on a start change or a full rebind. If
        // only the end date changed, flags are 2, 2 & 5 is 0, and the start label is left alone.
        long dirtyFlagMask = dirtyFlags & 5L;
        // A null observable leaves the string null, and null is passed to setText.
        if (dirtyFlagMask != 0L && startDate != null) {
            startDateString = startDate.t;
        }
        // 6 is bits 2 and 4, the same rule for the end label.
        dirtyFlagMask = dirtyFlags & 6L;
        if (dirtyFlagMask != 0L && endDate != null) {
            endDateString = endDate.t;
        }
        if ((dirtyFlags & 5L) != 0L) {
            BindingAdapters.setText(this.startDateLabel, startDateString);
        }
        if ((dirtyFlags & 6L) != 0L) {
            BindingAdapters.setText(this.endDateLabel, endDateString);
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
            // Replaces the flags instead of adding to them; bit 4 is in both masks, so nothing is
            // lost.
            mDirtyFlags = 0x4L;
        }
        v();
    }

    @Override
    public final boolean t(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStartDate((o_2<?>) observable, fieldId);
            case 1:
                return onChangeEndDate((o_2<?>) observable, fieldId);
        }
        return false;
    }

    /**
     * Only changes reported with field id 0 mark the label dirty.
     */
    private boolean onChangeStartDate(o_2<?> object, int fieldId) {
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

    private boolean onChangeEndDate(o_2<?> object, int fieldId) {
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
}
