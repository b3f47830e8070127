/*
 * Declares the two buttons, reason card and two text views of a concern layout, together with two
 * bindable inputs: a reason string and an AltaTixViewConcernViewModel. A subclass implements
 * setReason and setConcern to push these inputs into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.solralor.nlearn.teacher.ui.term_exams.students.view_concern.AltaTixViewConcernViewModel;

public abstract class ConcernBinding extends ViewDataBinding {

	@NonNull
	public final MaterialButton cancelButton;
	@NonNull
	public final MaterialButton confirmButton;
	@NonNull
	public final MaterialCardView reasonCard;
	@NonNull
	public final TextView titleView;
	@NonNull
	public final TextView messageView;

	@Bindable
	public String reasonText;
	@Bindable
	public AltaTixViewConcernViewModel concernModel;

	public ConcernBinding(Object _bindingComponent, View root, MaterialButton cancelButton,
			MaterialButton confirmButton, MaterialCardView reasonCard, TextView titleView, TextView messageView) {
		// The 1 reserves one observed local-field slot in ViewDataBinding, which gives the binding
		// room to watch one observable and rebind when it changes.
		super(_bindingComponent, root, 1);
		this.cancelButton = cancelButton;
		this.confirmButton = confirmButton;
		this.reasonCard = reasonCard;
		this.titleView = titleView;
		this.messageView = messageView;

	}

	public abstract void setReason(@Nullable String reason);
	public abstract void setConcern(@Nullable AltaTixViewConcernViewModel concern);
}
