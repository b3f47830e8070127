/*
 * Binds one Student to a card through dirty flags. setViewModel stores the student, sets bit 0 and
 * requests a rebind. invalidateAll sets the full-rebind bit. executeBindings takes and clears the
 * flags under one lock before reading the getters. Whether a grade is present decides the
 * visibility of the icon and grade views and the grade text; an empty section name hides the
 * section view. No observable fields are tracked, so edits inside a bound Student appear only
 * after setViewModel or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.solralor.nlearn.teacher.R;
import com.solralor.nlearn.teacher.models.Student;

import adapters.BindingAdapters;
import app.image.ViewExtensionsKt;

public final class StudentBindingImpl extends StudentReviewBindingBase {
    /**
     * Ids for the layout's unbound views, at indices 10 to 12 of a 13-slot array. Indices 0 to 9
     * are the ten views passed to the base constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.admissionNumberLabelView, 10);
        sViewsWithIds.put(R.id.assignmentStatusLabelView, 11);
        sViewsWithIds.put(R.id.status_list, 12);
    }
    // Bit 0: student changed, bit 2: full rebind requested
    public long mDirtyFlags = -1L;

    public StudentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private StudentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[7],
            (MaterialCardView) bindings[0], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[9],
            (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[8]);
        this.admissionNumberView.setTag(null);
        this.assignmentStatusView.setTag(null);
        this.batchNameView.setTag(null);
        this.cardView.setTag(null);
        this.iconView.setTag(null);
        this.gradeView.setTag(null);
        this.sectionNameView.setTag(null);
        this.labelView.setTag(null);
        this.studentNameView.setTag(null);
        this.subBatchNameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 passes the 0x5 mask in executeBindings, so the first pass after
                // construction binds every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public final void setViewModel(Student student) {
        // executeBindings reads the student field, so this setter is how a Student reaches the
        // views.
        this.student = student;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear share one lock, so a setViewModel call that races with this pass
        // keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Student viewModel = student;
        long viewModelDirty = dirtyFlags & 0x5L;
        boolean hasGrade = false;
        java.lang.String viewModelGrade;
        java.lang.String viewModelAssignmentStatus;
        java.lang.String viewModelAdmissionNumber;
        java.lang.String viewModelBatchName;
        java.lang.String viewModelSectionName;
        java.lang.String viewModelSubBatchName;
        java.lang.String viewModelStudentName;
        boolean sectionNameVisible;
        if (viewModelDirty != 0) {
            if (viewModel != null) {
                viewModelGrade = viewModel.getGrade();
                viewModelAssignmentStatus = viewModel.getAssignmentStatus();
                viewModelAdmissionNumber = viewModel.getAdmissionNumber();
                viewModelBatchName = viewModel.getBatchName();
                viewModelSectionName = viewModel.getSectionName();
                viewModelStudentName = viewModel.getStudentName();
                viewModelSubBatchName = viewModel.getSubBatchName();
            } else {
                viewModelSubBatchName = null;
                viewModelGrade = null;
                viewModelAssignmentStatus = null;
                viewModelAdmissionNumber = null;
                viewModelBatchName = null;
                viewModelSectionName = null;
                viewModelStudentName = null;
            }
            // A null grade counts as length 0, so hasGrade is true only for a non-empty string.
            // For example, "B+" gives 2 and true, while null or "" gives false.
            int viewModelGradeLength = viewModelGrade != null ? viewModelGrade.length() : 0;
            // A null section name is treated as not empty, which leaves the section view visible
            // with null text.
            boolean sectionNameIsEmpty = viewModelSectionName != null ? viewModelSectionName.isEmpty() : false;
            if (viewModelGradeLength > 0) {
                hasGrade = true;
            }
            sectionNameVisible = !sectionNameIsEmpty;
            if (viewModelDirty != 0) {
                // Sets bit 4 or bit 3 on the local copy only. bindDirty masks with 0x5, so neither
                // bit changes which views are written.
                dirtyFlags |= hasGrade ? 0x10L : 0x8L;
            }
        } else {
            sectionNameVisible = false;
            viewModelSubBatchName = null;
            viewModelStudentName = null;
            viewModelGrade = null;
            viewModelAssignmentStatus = null;
            viewModelAdmissionNumber = null;
            viewModelBatchName = null;
            viewModelSectionName = null;
        }
        long bindDirty = dirtyFlags & 0x5L;
        // Shows "-" when the student has no grade
        java.lang.String gradeText = bindDirty != 0 ? hasGrade ? viewModelGrade : "-" : null;
        if (bindDirty != 0) {
            BindingAdapters.setText(this.admissionNumberView, viewModelAdmissionNumber);
            BindingAdapters.setText(this.assignmentStatusView, viewModelAssignmentStatus);
            BindingAdapters.setText(this.batchNameView, viewModelBatchName);
            // With no grade, iconView and gradeView are both hidden, and gradeView still receives
            // "-" as its text.
            ViewExtensionsKt.setVisible(this.iconView, hasGrade);
            ViewExtensionsKt.setVisible(this.gradeView, hasGrade);
            BindingAdapters.setText(this.gradeView, gradeText);
            ViewExtensionsKt.setVisible(this.sectionNameView, sectionNameVisible);
            BindingAdapters.setText(this.sectionNameView, viewModelSectionName);
            // labelView receives the assignment status as well, the same string as
            // assignmentStatusView.
            BindingAdapters.setText(this.labelView, viewModelAssignmentStatus);
            BindingAdapters.setText(this.studentNameView, viewModelStudentName);
            BindingAdapters.setText(this.subBatchNameView, viewModelSubBatchName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the student is set only through setViewModel.
        return false;
    }
}
