/*
 * Base binding type for a form with email and password inputs, their layouts, a logo and a submit
 * button, plus a ResetPasswordViewModel reference. Subclasses implement setViewModel and the
 * binding logic; this class only stores the views given to its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import resetpassword.ResetPasswordViewModel;

public abstract class LoginBindingBase extends ViewDataBinding {

    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final ImageView logo;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final Button submitButton;
    public ResetPasswordViewModel viewModel;

    /**
     * Arguments come in layout order: logo, the email input and its layout, the password input and
     * its layout, then the button. Field declarations list them in a different order.
     */
    public LoginBindingBase(Object _bindingComponent, View _root,
        ImageView logo, TextInputEditText emailInput, TextInputLayout emailLayout,
        TextInputEditText passwordInput, TextInputLayout passwordLayout, Button submitButton) {
        // Zero local observable fields are declared at this level.
        super(_bindingComponent, _root, 0);
        this.logo = logo;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(ResetPasswordViewModel viewModel);

}
