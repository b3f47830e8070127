/*
 * Declares the typed view handles and the bound Assignment for an assignment list item, and leaves
 * setAssignment to a subclass that pushes the model's name, counts, date and mode into these
 * views. The views arrive already resolved through the constructor, and because the fields are
 * final the set of views is fixed for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.solralor.nlearn.teacher.models.Assignment;

public abstract class AssignmentItemBinding extends ViewDataBinding {

	@NonNull
	public final MaterialCardView cardView;
	@NonNull
	public final TextView statusBadge;
	@NonNull
	public final TextView dueDateLabel;
	@NonNull
	public final View divider;
	@NonNull
	public final TextView marksView;
	@NonNull
	public final TextView startTimeView;
	@NonNull
	public final TextView titleView;

	@Bindable
	public Assignment assignment;

	public AssignmentItemBinding(Object _bindingComponent, View root, MaterialCardView cardView,
			TextView statusBadge, TextView dueDateLabel, View divider, TextView marksView, TextView startTimeView,
			TextView titleView) {
		// The zero reserves no observed-field slots, so nothing watches the Assignment's own
		// properties, and a changed model has to be passed to setAssignment again.
		super(_bindingComponent, root, 0);
		this.cardView = cardView;
		this.statusBadge = statusBadge;
		this.dueDateLabel = dueDateLabel;
		this.divider = divider;
		this.marksView = marksView;
		this.startTimeView = startTimeView;
		this.titleView = titleView;

	}

	public abstract void setAssignment(@Nullable Assignment assignment);
}
