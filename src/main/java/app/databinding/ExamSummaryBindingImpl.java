/*
 * Fills an exam summary card from a BraviTix. It shows the counts of assigned, not-reviewed and
 * reviewed students, the exam name, and the end date. The end date and statusView are shown only
 * when a date exists. setExams marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings
 * recomputes every data view when either bit is set and writes the fixed label only for 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.solralor.nlearn.teacher.models.BraviTix;

import java.util.Date;

import adapters.BindingAdapters;
import app.image.ViewExtensionsKt;
import app.dates.DateAdapters;

public final class ExamSummaryBindingImpl extends ExamSummaryBinding  {

    @Nullable
    public static final SparseIntArray SPARSE_VIEW_IDS;

    /**
     * These views have no ids. mboundView4 shows the not-reviewed count, mboundView5 the reviewed
     * count and mboundView7 the end date.
     */
    @NonNull
    public final TextView mboundView7;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray tmpSparseIntArray = new SparseIntArray();
        // These two ids take slots 8 and 9 of the 10-slot array and are not touched by any
        // binding.
        tmpSparseIntArray.put(com.solralor.nlearn.teacher.R.id.studentsCount_tv, 8);
        tmpSparseIntArray.put(com.solralor.nlearn.teacher.R.id.startTime_tv, 9);
        SPARSE_VIEW_IDS = tmpSparseIntArray;
    }


    public ExamSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, SPARSE_VIEW_IDS));
    }
    private ExamSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives cardView from index 0 (the root), titleView from 3, statusView
        // from 6, countView from 2 and timeView from 1.
        super(bindingComponent, root
                , (MaterialCardView) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                );
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.statusView.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.countView.setTag(null);
        this.timeView.setTag(null);
        root.setTag(com.solralor.nlearn.teacher.R.id.dataBinding, this);
        // invalidate all to execute bindings.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2, which satisfies both the 0x2 label mask and the 0x3 data mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setExams(@Nullable BraviTix Exams) {
        this.mExams = Exams;
        synchronized(this) {
            // 0x1 selects only the 0x3 data block, so the fixed label is not rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a setExams call made during the
        // pass schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BraviTix Exams = mExams;
        String ExamsNotReviewedResolvedToString = null;
        String ExamsTitle;
        Date ExamsEndDateResolved;
        String exams100ConcernResolvedToString;
        String ExamsActualStudentsResolvedIntegerToString;
        boolean examsEndDateResolvedToStringBoolean0;

        // Mask 0x3 means new data or a full invalidate. For example, 30 assigned, 12 not reviewed
        // and 18 reviewed become "30", "12" and "18". A null exam gives "0" for all three and null
        // for the title and date.
        if ((dirtyFlags & 0x3L) != 0) {
            int ExamsTotalStudents;
            int ExamsNotReviewed;
            int ExamsReviewed100Resolved;
            if (Exams != null) {
                // read Exams.totalStudents
                ExamsTotalStudents = Exams.getNoOfStudentsAssigned();
                // read Exams.notReviewed
                ExamsNotReviewed = Exams.getNotReviewed();
                // read Exams.reviewed
                ExamsReviewed100Resolved = Exams.getReviewed();
                // read Exams.title
                ExamsTitle = Exams.getExamName();
                // read Exams.endDate
                ExamsEndDateResolved = Exams.getEndDate();
            } else {
                ExamsEndDateResolved = null;
                ExamsTitle = null;
                ExamsTotalStudents = 0;
                ExamsNotReviewed = 0;
                ExamsReviewed100Resolved = 0;
            }

            ExamsActualStudentsResolvedIntegerToString = String.valueOf(ExamsTotalStudents);
            ExamsNotReviewedResolvedToString = String.valueOf(ExamsNotReviewed);
            exams100ConcernResolvedToString = String.valueOf(ExamsReviewed100Resolved);
            // read Exams.endDate != null
            examsEndDateResolvedToStringBoolean0 = (ExamsEndDateResolved) != null;
        } else {
            // These defaults are never shown, because the 0x3 view updates below are skipped under
            // the same condition.
            ExamsEndDateResolved = null;
            exams100ConcernResolvedToString = null;
            ExamsTitle = null;
            examsEndDateResolvedToStringBoolean0 = false;
            ExamsActualStudentsResolvedIntegerToString = null;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // titleView gets the not_reviewed string resource followed by "  :  ". This happens
            // only on a full invalidate and does not depend on the exam.
            BindingAdapters.setText(this.titleView, titleView.getResources().getString(com.solralor.nlearn.teacher.R.string.not_reviewed) + "  :  ");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtensionsKt.setVisible(this.statusView, examsEndDateResolvedToStringBoolean0);
            BindingAdapters.setText(this.mboundView4, ExamsNotReviewedResolvedToString);
            this.mboundView5.setText(exams100ConcernResolvedToString);
            ViewExtensionsKt.setVisible(this.mboundView7, examsEndDateResolvedToStringBoolean0);
            // Receives the end date even when it is null. In that case the line above has already
            // hidden the view.
            DateAdapters.setDate(this.mboundView7, ExamsEndDateResolved);
            BindingAdapters.setText(this.countView, ExamsActualStudentsResolvedIntegerToString);
            // timeView shows the exam name read from getExamName.
            BindingAdapters.setText(this.timeView, ExamsTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so the exam can only be set through setExams.
        return false;
    }
}
