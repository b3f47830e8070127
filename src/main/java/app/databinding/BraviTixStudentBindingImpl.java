/*
 * Copies one BraviTixStudent onto a card's views through dirty flags. setBraviTixStudent and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. Later, executeBindings takes and
 * clears those bits under the same lock, reads every getter once, and pushes texts and
 * visibilities through BindingAdapters.setText and ViewExtensionsKt.setVisible. No observable
 * fields are tracked, so a change inside a student that is already bound reaches the views only
 * when the setter or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.solralor.nlearn.teacher.R;
import com.solralor.nlearn.teacher.models.BraviTixStudent;

import adapters.BindingAdapters;
import app.image.ViewExtensionsKt;

/**
 * Binds one BraviTixStudent into a card. The concern flag and the review flag each control the
 * visibility of a group of views.
 */
public final class BraviTixStudentBindingImpl extends BraviTixStudentBinding {
    
    /**
     * Views that have ids but no bound value. mapBindings places them at indices 12 to 14 of its
     * array, and the constructor reads none of those slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.admissionNumberLabelView, 12);
        sViewsWithIds.put(R.id.assignmentStatusLabelView, 13);
        sViewsWithIds.put(R.id.status_list, 14);
    }
    // Bit 0: braviTixStudent changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    /**
     * The array has 15 slots because the highest index used, 14 in sViewsWithIds, must fit. Slots
     * 0 to 11 hold the bound views that go to the base constructor.
     */
    public BraviTixStudentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private BraviTixStudentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order is not the base parameter order: bindings[0] is the card and bindings[1]
        // goes to gradeView. Changing one side without the other puts views in the wrong fields
        // and can throw ClassCastException on the card or icon cast.
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[9],
            (MaterialCardView) bindings[0], (AppCompatImageView) bindings[2], (TextView) bindings[11],
            (TextView) bindings[1], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[5],
            (TextView) bindings[8], (TextView) bindings[7]);
        this.admissionNumberView.setTag(null);
        this.assignmentStatusView.setTag(null);
        this.batchNameView.setTag(null);
        this.cardView.setTag(null);
        this.iconView.setTag(null);
        this.sectionNameView.setTag(null);
        this.gradeView.setTag(null);
        this.labelView.setTag(null);
        this.studentNameView.setTag(null);
        this.statusLabelView.setTag(null);
        this.examNameView.setTag(null);
        this.marksView.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this instance later.
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 from the field initializer with only the full-rebind bit, so the first
        // executeBindings binds every view once.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-rebind bit already covers the student
                // bit: 0x2 alone passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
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
    public final void setBraviTixStudent(BraviTixStudent braviTixStudent) {
        this.braviTixStudent = braviTixStudent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that the student changed.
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
        // Snapshot and clear happen under one lock, so a setBraviTixStudent racing with this pass
        // is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BraviTixStudent viewModel = this.braviTixStudent;
        // Either bit triggers the full update, so a new student and a requested full rebind take
        // the same path. For example, flags 0x1, 0x2 and 0x3 all give a nonzero result.
        long viewModelDirty = dirtyFlags & 0x3L;
        boolean viewModelIsRaisedConcern = false;
        // Keeps its null initializer when braviTixStudent is null, because the null branch below
        // does not assign it.
        java.lang.String viewModelSectionName = null;
        java.lang.String viewModelBatchName;
        java.lang.String viewModelStatus;
        java.lang.String viewModelStudentName;
        java.lang.String viewModelAdmissionNumber;
        boolean viewModelIsReviewed;
        java.lang.String viewModelSubBatchName;
        boolean sectionNameVisible;
        java.lang.String viewModelFormattedMarks;
        java.lang.String viewModelConcernStatus;
        if (viewModelDirty != 0) {
            boolean raisedConcern;
            if (viewModel != null) {
                viewModelAdmissionNumber = viewModel.getAdmissionNumber();
                viewModelConcernStatus = viewModel.getConcernStatus();
                viewModelIsReviewed = viewModel.isReviewed();
                viewModelBatchName = viewModel.getBatchName();
                viewModelFormattedMarks = viewModel.getFormattedMarks();
                viewModelStatus = viewModel.getStatus();
                raisedConcern = viewModel.isRaisedConcern();
                viewModelSectionName = viewModel.getSectionName();
                viewModelStudentName = viewModel.getStudentName();
                viewModelSubBatchName = viewModel.getSubBatchName();
            } else {
                viewModelIsReviewed = false;
                raisedConcern = false;
                viewModelAdmissionNumber = null;
                viewModelConcernStatus = null;
                viewModelSubBatchName = null;
                viewModelBatchName = null;
                viewModelFormattedMarks = null;
                viewModelStatus = null;
                viewModelStudentName = null;
            }
            // A null section name counts as not empty, so it leaves the section view visible with
            // null text. Only "" hides it.
            boolean sectionNameIsEmpty = false;
            if (viewModelSectionName != null) {
                sectionNameIsEmpty = viewModelSectionName.isEmpty();
            }
            sectionNameVisible = !sectionNameIsEmpty;
            viewModelIsRaisedConcern = raisedConcern;
        } else {
            // These defaults are never applied, because the write block below has the same guard.
            viewModelIsReviewed = false;
            viewModelAdmissionNumber = null;
            viewModelSectionName = null;
            viewModelSubBatchName = null;
            viewModelBatchName = null;
            viewModelConcernStatus = null;
            viewModelStatus = null;
            viewModelFormattedMarks = null;
            viewModelStudentName = null;
            sectionNameVisible = false;
        }
        if (viewModelDirty != 0) {
            BindingAdapters.setText(this.admissionNumberView, viewModelAdmissionNumber);
            BindingAdapters.setText(this.assignmentStatusView, viewModelStatus);
            BindingAdapters.setText(this.batchNameView, viewModelBatchName);
            // Three views follow the raised-concern flag: iconView, studentNameView and
            // statusLabelView. Two follow the reviewed flag: examNameView and marksView. A null
            // student sets both flags false and hides all five.
            ViewExtensionsKt.setVisible(this.iconView, viewModelIsRaisedConcern);
            ViewExtensionsKt.setVisible(this.sectionNameView, sectionNameVisible);
            BindingAdapters.setText(this.sectionNameView, viewModelSectionName);
            // Texts follow the getters, not the view names: gradeView gets the student name,
            // labelView the sub-batch name, studentNameView the concern status, and examNameView
            // the formatted marks.
            BindingAdapters.setText(this.gradeView, viewModelStudentName);
            BindingAdapters.setText(this.labelView, viewModelSubBatchName);
            ViewExtensionsKt.setVisible(this.studentNameView, viewModelIsRaisedConcern);
            BindingAdapters.setText(this.studentNameView, viewModelConcernStatus);
            ViewExtensionsKt.setVisible(this.statusLabelView, viewModelIsRaisedConcern);
            ViewExtensionsKt.setVisible(this.examNameView, viewModelIsReviewed);
            BindingAdapters.setText(this.examNameView, viewModelFormattedMarks);
            ViewExtensionsKt.setVisible(this.marksView, viewModelIsReviewed);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so this binding is fed only through setBraviTixStudent.
        return false;
    }
}
