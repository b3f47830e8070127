/*
 * Binds a reset-password form to a ResetPasswordViewModel in both directions. executeBindings
 * writes the view model's two password strings into the two inputs. On a full rebind it also
 * attaches the text watchers and the submit click callback. Each watcher copies its input's text
 * back into the view model and clears both error values. onClick then checks the stored strings in
 * a fixed order and starts the submit action only when all checks pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solralor.nlearn.teacher.R;

import java.util.Objects;

import adapters.BindingAdapters;
import callback.ClickCallbacks;
import app.media.CoroutineUtils;
import resetpassword.ResetPasswordSubmitAction;
import resetpassword.ResetPasswordViewModel;
import kotlin.text.StringsKt;
import utils.ValueExtensionsKt;

public final class ResetPasswordBindingImpl extends LoginBindingBase implements ClickCallbacks.ClickCallback {
    
    /**
     * Ids for the layout's unbound views, at indices 4 to 8. Index 4, the back button, is also
     * passed to the base constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.forgetPasswordTv, 5);
        sViewsWithIds.put(R.id.noWorriesTv, 6);
        sViewsWithIds.put(R.id.newPasswordTextInputLayout, 7);
        sViewsWithIds.put(R.id.confirmPasswordTextInputLayout, 8);
    }
    
    public final ClickCallbacks mClickCallback;
    /**
     * Pairs with how executeBindings fills emailInput: that input shows confirmPassword, and this
     * watcher writes its text back to the same field, so the input and the value round-trip.
     */
    public InverseBindingListener newPasswordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Writes the edited text back to viewModel.confirmPassword and clears both errors
            java.lang.String passwordValue = BindingAdapters.getText(emailInput);
            ResetPasswordViewModel viewModel = ResetPasswordBindingImpl.this.viewModel;
            if (viewModel != null) {
                ValueExtensionsKt.update(viewModel.newPasswordError, "");
                ValueExtensionsKt.update(viewModel.confirmPasswordError, "");
                viewModel.confirmPassword = passwordValue;
            }
        }
    };
    /**
     * Pairs with passwordInput, which executeBindings fills from newPassword, so edits there flow
     * back into newPassword.
     */
    public InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Writes the edited text back to viewModel.newPassword and clears both errors
            java.lang.String confirmPasswordValue = BindingAdapters.getText(passwordInput);
            ResetPasswordViewModel viewModel = ResetPasswordBindingImpl.this.viewModel;
            if (viewModel != null) {
                ValueExtensionsKt.update(viewModel.newPasswordError, "");
                ValueExtensionsKt.update(viewModel.confirmPasswordError, "");
                viewModel.newPassword = confirmPasswordValue;
            }
        }
    };
    // Bit 0: viewModel changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;
    
    public ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] and bindings[1] become emailInput and passwordInput, and bindings[3] becomes
        // the submit button. bindings[7] and bindings[8] are the two input layouts.
        super(bindingComponent, root, (ImageView) bindings[4], (TextInputEditText) bindings[2],
            (TextInputLayout) bindings[8], (TextInputEditText) bindings[1], (TextInputLayout) bindings[7],
            (Button) bindings[3]);
        this.emailInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.passwordInput.setTag(null);
        this.submitButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 is the only callback source here, which is why onClick ignores its sourceId.
        mClickCallback = new ClickCallbacks(this, 1);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final void setViewModel(ResetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResetPasswordViewModel viewModel = this.viewModel;
        long viewModelDirty = 0x3L & dirtyFlags;
        java.lang.String viewModelConfirmPassword = null;
        java.lang.String viewModelNewPassword;
        // A null view model on a dirty pass leaves both strings null, and setText then applies
        // null to both inputs.
        if (viewModelDirty != 0 && viewModel != null) {
            viewModelNewPassword = viewModel.newPassword;
            viewModelConfirmPassword = viewModel.confirmPassword;
        } else {
            viewModelNewPassword = null;
        }
        if (viewModelDirty != 0) {
            BindingAdapters.setText(this.emailInput, viewModelConfirmPassword);
            BindingAdapters.setText(this.passwordInput, viewModelNewPassword);
        }
        // The watchers and click listener are attached only on the full-rebind bit. A later
        // setViewModel, which sets only bit 0, does not attach them again.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setTextWatcher(this.emailInput, newPasswordListener);
            BindingAdapters.setTextWatcher(this.passwordInput, confirmPasswordListener);
            this.submitButton.setOnClickListener(mClickCallback);
        }
    }
    // Validates both password fields and starts the reset when they are valid
    @Override
    public final void onClick(int sourceId) {
        ResetPasswordViewModel viewModel = this.viewModel;
        // Stays true when viewModel is null, so a click with no view model does nothing. Otherwise
        // the rules run in order and only the first failure is reported.
        boolean invalid = true;
        if (viewModel != null) {
            java.lang.String newPassword = viewModel.newPassword;
            java.lang.String confirmPassword = viewModel.confirmPassword;
            if (StringsKt.isBlank(StringsKt.trim(newPassword).toString())) {
                ValueExtensionsKt.update(viewModel.newPasswordError, "Enter New Password!!");
            } else if (StringsKt.trim(newPassword).toString().length() < 6) {
                ValueExtensionsKt.update(viewModel.newPasswordError, "Password can't be less than 6 character.");
            } else if (StringsKt.isBlank(StringsKt.trim(confirmPassword).toString())) {
                ValueExtensionsKt.update(viewModel.confirmPasswordError, "Enter Confirm Password!!");
            } else if (!Objects.equals(newPassword, confirmPassword)) {
                ValueExtensionsKt.update(viewModel.confirmPasswordError, "Password and Confirm Password Should Match !!");
            } else {
                invalid = false;
            }
            // No error value is cleared here, so a message from an earlier click stays until a
            // watcher fires on the next edit.
            if (!invalid) {
                CoroutineUtils.launch(viewModel, new ResetPasswordSubmitAction(viewModel, null));
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the view model is set only through setViewModel.
        return false;
    }
}
