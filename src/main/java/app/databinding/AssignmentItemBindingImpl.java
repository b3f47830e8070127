/*
 * Fills an assignment list item from an Assignment. setAssignment stores the model and marks a
 * dirty bit, requestRebind schedules executeBindings, and executeBindings reads the model once and
 * writes text and visibility to the views. The binding's own lock guards dirtyFlags, which the
 * setter, invalidateAll, hasPendingBindings and the binding pass all share. The views come from
 * the inherited constructor plus five extra fields, all looked up by mapBindings from slot
 * indices.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solralor.nlearn.teacher.models.Assignment;

import java.util.Date;

import adapters.BindingAdapters;
import app.dates.DateAdapters;

public final class AssignmentItemBindingImpl extends AssignmentItemBinding {

	/**
	 * Maps views that have layout IDs but no binding tag to their slot in the 14-entry array that
	 * mapBindings returns; slot 11 becomes the divider passed to the base class.
	 */
	public static final SparseIntArray sViewsWithIds;
	
	
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.solralor.nlearn.teacher.R.id.leftBarView, 11);
		sViewsWithIds.put(com.solralor.nlearn.teacher.R.id.startTime_tv, 12);
		sViewsWithIds.put(com.solralor.nlearn.teacher.R.id.barrier, 13);
	}
	
	// views
	@NonNull
	public final TextView countView;
	@NonNull
	public final TextView dueDateView;
	@NonNull
	public final TextView gradeView;
	@NonNull
	public final TextView scoreView;
	@NonNull
	public final TextView submittedView;

	/**
	 * Bit 0x1 means the Assignment changed and 0x2 means a full refresh, and together they form
	 * the 0x3 mask that executeBindings tests. invalidateAll in the constructor replaces the
	 * starting -1.
	 */
	public long dirtyFlags = -1;
	public AssignmentItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
	}
	
	
	private AssignmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot indices pick each view out of the mapped array, so they must match the layout; for
		// example, slot 1 is the title and slot 5 the status badge.
		super(bindingComponent, root, ((com.google.android.material.card.MaterialCardView) bindings[0]), ((android.widget.TextView) bindings[5]), ((android.widget.TextView) bindings[9]), ((android.view.View) bindings[11]), ((android.widget.TextView) bindings[2]), ((android.widget.TextView) bindings[4]), ((android.widget.TextView) bindings[1]));

		androidx.constraintlayout.widget.Barrier barrier = ((androidx.constraintlayout.widget.Barrier) bindings[13]);
		android.widget.TextView startTimeTv = ((android.widget.TextView) bindings[12]);
		this.cardView.setTag(null);
		this.statusBadge.setTag(null);
		this.dueDateLabel.setTag(null);
		this.dueDateView = ((TextView) bindings[10]);
		this.dueDateView.setTag(null);
		this.scoreView = ((TextView) bindings[3]);
		this.scoreView.setTag(null);
		this.submittedView = ((TextView) bindings[6]);
		this.submittedView.setTag(null);
		this.gradeView = ((TextView) bindings[7]);
		this.gradeView.setTag(null);
		this.countView = ((TextView) bindings[8]);
		this.countView.setTag(null);
		this.marksView.setTag(null);
		this.startTimeView.setTag(null);
		this.titleView.setTag(null);
		root.setTag(com.solralor.nlearn.teacher.R.id.dataBinding, this);
		// Sets the full-refresh bit, so the first binding pass writes every view even before
		// setAssignment is called.
		invalidateAll();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		return false;
	}

	@Override
	public final void setAssignment(@Nullable Assignment assignment) {
		super.assignment = assignment;
		synchronized(this) {
			this.dirtyFlags |= 0x1L;
		}
		super.notifyPropertyChanged(2);
		super.requestRebind();

	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			// Copying and clearing the flags in one locked step means a setter that runs during
			// this pass sets new bits for the next pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		Assignment assignment = this.assignment;
		long assignmentChanged = dirtyFlags & 0x3L;
		Date assignmentAssignmentDate = null;
		boolean notInteractiveScrolls = false;
		String assignmentAssignmentName;
		String totalSubmittedText;
		String totalStudentsText;
		String reviewedStudentsText;
		boolean hasAssignmentDate;
		boolean assignmentInteractiveScrolls;
		if (assignmentChanged != 0) {
			int assignmentTotalStudents;
			int assignmentReviewedStudents;
			int assignmentTotalSubmitted;
			// With a null Assignment, the counts fall back to 0, the name and date to null and the
			// mode to non-interactive. The status badge, submitted and grade views then show,
			// while the due date, score, marks and start-time views hide.
			if (assignment != null) {
				assignmentAssignmentName = assignment.getAssignmentName();
				assignmentTotalSubmitted = assignment.getTotalSubmitted();
				assignmentInteractiveScrolls = assignment.isInteractiveScrolls();
				assignmentAssignmentDate = assignment.getAssignmentDate();
				assignmentTotalStudents = assignment.getTotalStudents();
				assignmentReviewedStudents = assignment.getReviewedStudents();
			} else {
				assignmentAssignmentName = null;
				assignmentTotalSubmitted = 0;
				assignmentReviewedStudents = 0;
				assignmentInteractiveScrolls = false;
				assignmentTotalStudents = 0;
			}
			totalSubmittedText = String.valueOf(assignmentTotalSubmitted);
			notInteractiveScrolls = !assignmentInteractiveScrolls;
			hasAssignmentDate = assignmentAssignmentDate != null;
			totalStudentsText = String.valueOf(assignmentTotalStudents);
			reviewedStudentsText = String.valueOf(assignmentReviewedStudents);
		} else {
			assignmentAssignmentName = null;
			totalSubmittedText = null;
			reviewedStudentsText = null;
			totalStudentsText = null;
			hasAssignmentDate = false;
			assignmentInteractiveScrolls = false;
		}
		if (assignmentChanged != 0) {
			// The two modes show disjoint sets of views: when isInteractiveScrolls is true, score,
			// marks and start time are visible and the status badge, submitted and grade views are
			// hidden. For example, 30 students, 12 submitted and 5 reviewed put "12" in the grade
			// view, "5" in the count view and "30" in the start-time view.
			app.image.ViewExtensionsKt.setVisible(this.statusBadge, notInteractiveScrolls);
			app.image.ViewExtensionsKt.setVisible(this.dueDateLabel, hasAssignmentDate);
			app.image.ViewExtensionsKt.setVisible(this.dueDateView, hasAssignmentDate);
			DateAdapters.setDate(this.dueDateView, assignmentAssignmentDate);
			app.image.ViewExtensionsKt.setVisible(this.scoreView, assignmentInteractiveScrolls);
			app.image.ViewExtensionsKt.setVisible(this.submittedView, notInteractiveScrolls);
			app.image.ViewExtensionsKt.setVisible(this.gradeView, notInteractiveScrolls);
			BindingAdapters.setText(this.gradeView, totalSubmittedText);
			this.countView.setText(reviewedStudentsText);
			app.image.ViewExtensionsKt.setVisible(this.marksView, assignmentInteractiveScrolls);
			app.image.ViewExtensionsKt.setVisible(this.startTimeView, assignmentInteractiveScrolls);
			BindingAdapters.setText(this.startTimeView, totalStudentsText);
			BindingAdapters.setText(this.titleView, assignmentAssignmentName);
		}

	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x2L;
		}
		super.requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false; no variable is accepted by ID, so the Assignment must go through
        // setAssignment.
        return false;
    }
}
