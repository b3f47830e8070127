/*
 * Wires one ResetPasswordFragment in the login-activity scope. The constructor builds a
 * NetworkModule from the module, the app's data manager provider and 4. inject() maps that
 * NetworkModule to ResetPasswordViewModel and the login component's provider to
 * LoginStateViewModel. It then gets the view model through ResetPasswordFactory.provideViewModel
 * instead of calling ViewModelProvider directly. Last, it sets the child injector from the login
 * component.
 */
package app.injection2;

import analytics.AnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import com.solralor.nlearn.teacher.ui.reset_password.ResetPasswordFragment;
import dagger.android.AndroidInjector;
import login.LoginStateViewModel;
import com.google.common.collect.ImmutableMap;
import resetpassword.ResetPasswordFactory;
import resetpassword.ResetPasswordModule;
import resetpassword.ResetPasswordViewModel;
import s3transfer.NetworkModule;
import app.viewmodel.ViewModelFactories;

public final class ResetPasswordSubcomponentImpl implements AndroidInjector {
    public final AppComponent appComponent;
    public final LoginActivitySubcomponent loginComponent;
    public final ResetPasswordModule module;
    public final ResetPasswordFragment fragment;
    /**
     * Built once per injector and used as the ResetPasswordViewModel entry on every inject().
     */
    public NetworkModule repository;

    public ResetPasswordSubcomponentImpl(AppComponent appComponent, LoginActivitySubcomponent loginComponent, ResetPasswordModule resetPasswordModule, ResetPasswordFragment resetPasswordFragment) {
        this.appComponent = appComponent;
        this.loginComponent = loginComponent;
        this.module = resetPasswordModule;
        this.fragment = resetPasswordFragment;
        this.repository = new NetworkModule(
                resetPasswordModule,
                appComponent.dataManagerProvider,
                4
        );
    }

    @Override
    public final void inject(Object obj) {
        // Throws ClassCastException if obj is not a ResetPasswordFragment.
        ResetPasswordFragment resetPasswordFragment = (ResetPasswordFragment) obj;
        ResetPasswordModule module = this.module;
        LoginActivitySubcomponent loginComponent = this.loginComponent;
        // The map pairs LoginStateViewModel, not ClearedStateAction, with a provider. The login
        // component takes the place of an activity component here.
        ViewModelProvider.Factory viewModelProvider = ViewModelFactories.create(
                this.appComponent.application,
                ImmutableMap.of(
                        LoginStateViewModel.class, loginComponent.loginViewModelProvider,
                        ResetPasswordViewModel.class, this.repository
                ));
        ResetPasswordFragment resetPasswordFragment2 = this.fragment;

        // Module, factory and this.fragment are passed to provideViewModel without any null check
        // in this method. The result is written into obj.
        resetPasswordFragment.viewModel = ResetPasswordFactory.provideViewModel(module, viewModelProvider, resetPasswordFragment2);
        // Later injections through this fragment are served by the login component's injector.
        resetPasswordFragment.androidInjector = this.loginComponent.injector();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.appComponent.sessionDelegate.get();
    }

}
