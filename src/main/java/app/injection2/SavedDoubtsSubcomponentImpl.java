/*
 * Wires a ResetPasswordFragment in the main-activity scope. The constructor builds a NetworkModule
 * from the module, the app's data manager provider and 4. inject() maps that NetworkModule to
 * ResetPasswordViewModel and the activity's clearedStateProvider to ClearedStateAction. It obtains
 * the view model through ResetPasswordFactory.provideViewModel and then sets the activity
 * component's injector.
 */
package app.injection2;

import analytics.AnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import com.solralor.nlearn.teacher.ui.reset_password.ResetPasswordFragment;
import dagger.android.AndroidInjector;
import app.fcm.ClearedStateAction;
import com.google.common.collect.ImmutableMap;
import resetpassword.ResetPasswordFactory;
import resetpassword.ResetPasswordModule;
import resetpassword.ResetPasswordViewModel;
import s3transfer.NetworkModule;
import app.viewmodel.ViewModelFactories;

public final class SavedDoubtsSubcomponentImpl implements AndroidInjector {
    public final AppComponent appComponent;
    public final MainActivitySubcomponent activityComponent;
    public final ResetPasswordModule module;
    public final ResetPasswordFragment fragment;
    /**
     * Created once in the constructor and reused as the ResetPasswordViewModel entry on every
     * inject().
     */
    public NetworkModule repository;

    public SavedDoubtsSubcomponentImpl(AppComponent appComponent, MainActivitySubcomponent activityComponent, ResetPasswordModule resetPasswordModule, ResetPasswordFragment resetPasswordFragment) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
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
        MainActivitySubcomponent activityComponent = this.activityComponent;
        // A new factory and a new two-entry map are built on each call.
        ViewModelProvider.Factory viewModelProvider = ViewModelFactories.create(
                this.appComponent.application,
                ImmutableMap.of(
                        ClearedStateAction.class, activityComponent.clearedStateProvider,
                        ResetPasswordViewModel.class, this.repository
                ));
        ResetPasswordFragment resetPasswordFragment2 = this.fragment;

        // Module, factory and this.fragment go to provideViewModel without any local null checks.
        // The result is stored in obj.
        resetPasswordFragment.viewModel = ResetPasswordFactory.provideViewModel(module, viewModelProvider, resetPasswordFragment2);
        // Later injections through this fragment use the main activity component's injector.
        resetPasswordFragment.androidInjector = this.activityComponent.injector();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.appComponent.sessionDelegate.get();
    }

}
