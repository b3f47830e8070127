/*
 * Binds a login form to a LoginViewModel whose StateFlow and LiveData fields are observed in slots
 * 0 to 5. Each slot owns one dirty bit, from 0x1 for uiState through 0x20 for infoMessage, with
 * 0x40 for a new form model and 0x80 for a full rebind. executeBindings snapshots and clears the
 * bits, reads only the sources whose bits are set, and writes text, checked state, visibility and
 * enabled state to the views. The three InverseBindingListeners carry user edits the other way,
 * from the inputs and the checkbox back into the model's flows. Submit and info clicks go to
 * onClick, which validates the fields and starts LoginUserCoroutine.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.solralor.nlearn.teacher.R;

import app.image.ViewExtensionsKt;
import app.media.CoroutineUtils;
import callback.ClickCallbacks;
import login.LoginUserCoroutine;
import login.LoginViewModel;

public final class LoginBinding extends LoginFormBinding implements ClickCallbacks.ClickCallback {

  /**
   * Maps views that have ids but no binding expressions to slots 7 to 14 of the 15-slot array, so
   * mapBindings also finds them. Three of them (slots 10, 11 and 12) are handed to the base class.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.logoView, 7);
    sViewsWithIds.put(R.id.welcomeToText, 8);
    sViewsWithIds.put(R.id.portalText, 9);
    sViewsWithIds.put(R.id.userIdInputLayout, 10);
    sViewsWithIds.put(R.id.passwordInputLayout, 11);
    sViewsWithIds.put(R.id.termsConditionsText, 12);
    sViewsWithIds.put(R.id.guidelineTop, 13);
    sViewsWithIds.put(R.id.guidelineBottom, 14);
  }

  public final TextView infoText;
  public final MaterialTextView versionText;
  public final ClickCallbacks loginClickListener;
  public final ClickCallbacks infoClickListener;
  /**
   * All three watchers are created in the constructor but attached only on the full rebind in
   * executeBindings.
   */
  public InverseBindingListener userIdWatcher;
  public InverseBindingListener termsWatcher;
  public InverseBindingListener passwordWatcher;
  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x80.
   */
  public long mDirtyFlags = -1L;

  public LoginBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 15, null, sViewsWithIds));
  }

  private LoginBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root
, (com.google.android.material.textfield.TextInputEditText) bindings[2]
, (com.google.android.material.checkbox.MaterialCheckBox) bindings[4]
, (com.google.android.material.textfield.TextInputEditText) bindings[3]
, (com.google.android.material.textfield.TextInputLayout) bindings[11]
, (android.widget.Button) bindings[5]
, (com.google.android.material.textview.MaterialTextView) bindings[12]
, (com.google.android.material.textfield.TextInputLayout) bindings[10]
      );
    this.userIdWatcher =  new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Reads the current input text and writes it into usernameState. With no form
                // model or no flow, the edit goes nowhere.
                String t = adapters.BindingAdapters.getTextString(usernameInput);

                LoginViewModel form = formModel;
                if ((form != null) ) {

                    kotlinx.coroutines.flow.MutableStateFlow userNameState = form.usernameState;
                    if ((userNameState != null) ) {

                        userNameState.setValue(t);
                    }
                }
            }
        };
    this.termsWatcher =  new InverseBindingListener() {
            @Override
            public final void onChange() {
                // The checkbox state is written to loginEnabled, the same flow that mask 0xc2
                // reads back to set the checkbox, so the two stay in step in both directions.
                boolean calculate = rememberCheckBox.isChecked();

                LoginViewModel form = formModel;
                if ((form != null) ) {

                    kotlinx.coroutines.flow.MutableStateFlow loginEnabledState = form.loginEnabled;
                    if ((loginEnabledState != null) ) {

                        loginEnabledState.setValue(calculate);
                    }
                }
            }
        };
    this.passwordWatcher =  new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Works like the username watcher but writes into passwordState.
                String t = adapters.BindingAdapters.getTextString(passwordInput);

                LoginViewModel form = formModel;
                if ((form != null) ) {

                    kotlinx.coroutines.flow.MutableStateFlow passwordState = form.passwordState;
                    if ((passwordState != null) ) {

                        passwordState.setValue(t);
                    }
                }
            }
        };
    this.usernameInput.setTag(null);
    this.rememberCheckBox.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.infoText = (TextView) bindings[1];
    this.infoText.setTag(null);
    this.versionText = (MaterialTextView) bindings[6];
    this.versionText.setTag(null);
    this.passwordInput.setTag(null);
    this.submitButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Source id 2 is the submit button and 1 is the info text, matching the cases in onClick.
    this.loginClickListener = new ClickCallbacks(this, 2);
    this.infoClickListener = new ClickCallbacks(this, 1);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0L;
      }
      // The form is read once, so every source below comes from the same model instance even if
      // setFormModel runs meanwhile.
      LoginViewModel form = formModel;
      boolean loginEnabledGet = false;
      boolean uiStateGet;
      String versionLabel;
      String usernameStateGet;
      String passwordStateGet;
      String infoMessageGet;
      // 0xff covers all eight bits. With none set, every value keeps its empty default and no view
      // below is touched, because each narrower mask fails too.
      if ((dirtyFlags & 0xffL) != 0L) {
          if ((dirtyFlags & 0xc1L) != 0L) {
              kotlinx.coroutines.flow.StateFlow uiState = form != null ? form.uiState : null;
              ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);
              // Registering slot 0 makes later emissions call onFieldChange, which sets bit 0x1.
              // safeUnbox turns a missing form or a null value into false, which disables the
              // submit button.
              uiStateGet = ViewDataBinding.safeUnbox(uiState != null ? (Boolean) uiState.getValue() : null);
          } else {
              uiStateGet = false;
          }
          if ((dirtyFlags & 0xc2L) != 0L) {
              kotlinx.coroutines.flow.MutableStateFlow loginEnabled = form != null ? form.loginEnabled : null;
              ViewDataBindingKtx.updateStateFlowRegistration(this, 1, loginEnabled);
              // loginEnabledGet starts false and is only changed here. When this mask is clear the
              // value goes unused, because the checkbox update below shares the same mask.
              loginEnabledGet = ViewDataBinding.safeUnbox(loginEnabled != null ? (Boolean) loginEnabled.getValue() : null);
          }
          if ((dirtyFlags & 0xc4L) != 0L) {
              kotlinx.coroutines.flow.MutableStateFlow appVersion = form != null ? form.appVersion : null;
              ViewDataBindingKtx.updateStateFlowRegistration(this, 2, appVersion);
              // stringPlus concatenates, so a value of "7" gives "Version :7", and a null value or
              // a missing form gives "Version :null".
              versionLabel = kotlin.jvm.internal.Intrinsics.stringPlus("Version :", appVersion != null ? (String) appVersion.getValue() : null);
          } else {
              versionLabel = null;
          }
          if ((dirtyFlags & 0xc8L) != 0L) {
              kotlinx.coroutines.flow.MutableStateFlow usernameState = form != null ? form.usernameState : null;
              ViewDataBindingKtx.updateStateFlowRegistration(this, 3, usernameState);
              usernameStateGet = usernameState != null ? (String) usernameState.getValue() : null;
          } else {
              usernameStateGet = null;
          }
          if ((dirtyFlags & 0xd0L) != 0L) {
              kotlinx.coroutines.flow.MutableStateFlow passwordState = form != null ? form.passwordState : null;
              ViewDataBindingKtx.updateStateFlowRegistration(this, 4, passwordState);
              passwordStateGet = passwordState != null ? (String) passwordState.getValue() : null;
          } else {
              passwordStateGet = null;
          }
          if ((dirtyFlags & 0xe0L) != 0L) {
              // The info message LiveData is read from the form's lifecycleOwner field and
              // observed in slot 5, so a change sets bit 0x20.
              LiveData infoMessage = form != null ? form.lifecycleOwner : null;
              updateLiveDataRegistration(5, infoMessage);
              infoMessageGet = infoMessage != null ? (String) infoMessage.getValue() : null;
          } else {
              infoMessageGet = null;
          }
      } else {
          infoMessageGet = null;
          uiStateGet = false;
          versionLabel = null;
          usernameStateGet = null;
          passwordStateGet = null;
      }
      // Mask 0xc8 combines the username flow's bit with the new-model and full-rebind bits.
      if ((dirtyFlags & 0xc8L) != 0L) {
          adapters.BindingAdapters.setText(this.usernameInput, usernameStateGet);
      }
      // listeners are only attached on the first (full) rebind
      if ((dirtyFlags & 0x80L) != 0L) {
          adapters.BindingAdapters.setTextWatcher(this.usernameInput, userIdWatcher);
          MaterialCheckBox view = this.rememberCheckBox;
          InverseBindingListener checkedWatcher = this.termsWatcher;
          // A null watcher clears any checked-change listener. Otherwise the adapter installs one
          // that calls termsWatcher on each toggle.
          if (checkedWatcher == null) {
              view.setOnCheckedChangeListener(null);
          } else {
              androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(view, null, checkedWatcher);
          }
          this.infoText.setOnClickListener(this.infoClickListener);
          adapters.BindingAdapters.setTextWatcher(this.passwordInput, passwordWatcher);
          this.submitButton.setOnClickListener(loginClickListener);
      }
      if ((dirtyFlags & 0xc2L) != 0L) {
          androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(rememberCheckBox, loginEnabledGet);
      }
      // Whenever the form model changes or a full rebind runs, infoText is hidden. Its text is
      // still updated below, and no expression here makes it visible again.
      if ((dirtyFlags & 0xc0L) != 0L) {
          ViewExtensionsKt.setVisible(this.infoText, false);
      }
      if ((dirtyFlags & 0xe0L) != 0L) {
          adapters.BindingAdapters.setText(this.infoText, infoMessageGet);
      }
      if ((dirtyFlags & 0xc4L) != 0L) {
          adapters.BindingAdapters.setText(this.versionText, versionLabel);
      }
      if ((dirtyFlags & 0xd0L) != 0L) {
          adapters.BindingAdapters.setText(this.passwordInput, passwordStateGet);
      }
      // Submit is enabled only while uiState holds true.
      if ((dirtyFlags & 0xc1L) != 0L) {
          this.submitButton.setEnabled(uiStateGet);
      }
  }

  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId) {
      switch(sourceId) {
        case 1: {
          // The info text click hands Unit to messageEvents through CoroutineUtils.catchResult.
          // Nothing happens without a form model.
          LoginViewModel formModel = this.formModel;
          if (formModel != null) {
              CoroutineUtils.catchResult(formModel.messageEvents, kotlin.Unit.INSTANCE);
          }
          break;
        }
        case 2: {
          LoginViewModel formModel = this.formModel;
          if (formModel != null) {
              // Username is checked before password, so a click with both empty reports only the
              // username error. Values are trimmed, so "   " counts as empty. LoginUserCoroutine
              // is launched only when both hold non-blank text.
              if (kotlin.text.StringsKt.isBlank(kotlin.text.StringsKt.trim((String) formModel.usernameState.getValue()).toString())) {
                  CoroutineUtils.catchResult(formModel.usernameError, "UserName can\'t be empty");
              }
              else if (kotlin.text.StringsKt.isBlank(kotlin.text.StringsKt.trim((String) formModel.passwordState.getValue()).toString())) {
                  CoroutineUtils.catchResult(formModel.passwordError, "Password can\'t be empty");
              }
              else {
                  CoroutineUtils.launch(formModel, new LoginUserCoroutine(formModel, null));
              }
          }
          break;
        }
      }
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          return this.mDirtyFlags != 0;
      }
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          // 0x80 is part of every mask in executeBindings, so overwriting the flags still redoes
          // every view and attaches the listeners.
          this.mDirtyFlags = 0x80L;
      }
      requestRebind();
  }

  @Override
  public final void setFormModel(LoginViewModel FormModel) {
      this.formModel = FormModel;
      synchronized(this) {
          // Bit 0x40 is in every source mask, so a new model re-registers all six observed fields
          // against it and refreshes every view, but does not re-attach the listeners.
          mDirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(62);
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the slot numbers passed to the registration calls in executeBindings.
    switch(localFieldId) {
        case 0 :
            return updateRegistration0((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        case 1 :
            return updateRegistration1((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        case 2 :
            return updateRegistration2((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        case 3 :
            return updateRegistration3((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        case 4 :
            return updateRegistration4((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        case 5 :
            return updateRegistration5((LiveData) object, fieldId);
    }
    return false;
  }
  // fieldId 0 means "all properties changed"
  private boolean updateRegistration0(kotlinx.coroutines.flow.StateFlow uiState, int other) {

      // Each updateRegistration method marks only its own bit, and only when fieldId is 0, then
      // returns true so a rebind is scheduled. The bits by slot are 0 to 0x1, 1 to 0x2, 2 to 0x4,
      // 3 to 0x8, 4 to 0x10 and 5 to 0x20.
      if (other == 0) {
          synchronized(this) {
              this.mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean updateRegistration1(kotlinx.coroutines.flow.StateFlow loginEnabled, int other) {

      if (other == 0) {
          synchronized(this) {
              this.mDirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  private boolean updateRegistration2(kotlinx.coroutines.flow.StateFlow appVersion, int other) {

      if (other == 0) {
          synchronized(this) {
              this.mDirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }
  private boolean updateRegistration3(kotlinx.coroutines.flow.StateFlow usernameState, int other) {

      if (other == 0) {
          synchronized(this) {
              this.mDirtyFlags |= 0x8L;
          }
          return true;
      }
      return false;
  }
  private boolean updateRegistration4(kotlinx.coroutines.flow.StateFlow passwordState, int other) {

      if (other == 0) {
          synchronized(this) {
              this.mDirtyFlags |= 0x10L;
          }
          return true;
      }
      return false;
  }
  private boolean updateRegistration5(LiveData infoMessage, int other) {

      if (other == 0) {
          synchronized(this) {
              this.mDirtyFlags |= 0x20L;
          }
          return true;
      }
      return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false; the form model is set only through setFormModel.
        return false;
    }
}
