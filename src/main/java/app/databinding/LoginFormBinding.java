/*
 * Declares the login form's views (username and password inputs with their layouts, a remember
 * checkbox, a submit button and an error text) plus the bindable LoginViewModel that setFormModel
 * supplies. The views are exposed as final fields, so callers can read or wire them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import login.LoginViewModel;

public abstract class LoginFormBinding extends ViewDataBinding {

	@NonNull
	public final TextInputEditText usernameInput;
	@NonNull
	public final MaterialCheckBox rememberCheckBox;
	@NonNull
	public final TextInputEditText passwordInput;
	@NonNull
	public final TextInputLayout passwordLayout;
	@NonNull
	public final Button submitButton;
	@NonNull
	public final MaterialTextView errorText;
	@NonNull
	public final TextInputLayout usernameLayout;

	@Bindable
	public LoginViewModel formModel;

	public LoginFormBinding(@NonNull Object _bindingComponent, @NonNull View root, @NonNull TextInputEditText usernameInput,
			@NonNull MaterialCheckBox rememberCheckBox, @NonNull TextInputEditText passwordInput,
			@NonNull TextInputLayout passwordLayout, @NonNull Button submitButton, @NonNull MaterialTextView errorText,
			@NonNull TextInputLayout usernameLayout) {
		// The 6 reserves six observed local-field slots in ViewDataBinding, so up to six
		// observables can be watched and each change can trigger a rebind.
		super(_bindingComponent, root, 6);
		this.usernameInput = usernameInput;
		this.rememberCheckBox = rememberCheckBox;
		this.passwordInput = passwordInput;
		this.passwordLayout = passwordLayout;
		this.submitButton = submitButton;
		this.errorText = errorText;
		this.usernameLayout = usernameLayout;

	}

	public abstract void setFormModel(@Nullable LoginViewModel formModel);
}
