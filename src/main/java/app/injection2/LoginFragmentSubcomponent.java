/*
 * Injects the login fragment with its LoginViewModel, the login activity's Android injector and a
 * BuildFlavor. The ViewModel factory is built once per subcomponent. It receives sessionDelegate
 * as well as dataManagerProvider, so the session delegate must be bound before that factory is
 * used.
 */
package app.injection2;

import kotlin.jvm.internal.Intrinsics;
import com.google.common.collect.ImmutableMap;
import androidx.lifecycle.ViewModelProvider;

import com.solralor.nlearn.teacher.ui.login.LoginFragment;

import dagger.android.AndroidInjector;
import logindi.LoginFragmentModule;
import login.LoginStateViewModel;
import login.LoginViewModel;
import profile.ProfileStoreFactory;
import app.session.SessionManager;
import app.viewmodel.ViewModelFactories;

import java.util.Objects;

public final class LoginFragmentSubcomponent implements AndroidInjector {
  public final LoginFragmentModule module;

  public ProfileStoreFactory viewModelFactory;

  public final AppComponent self;

  public final LoginActivitySubcomponent activityComponent;

  public final LoginFragment target;

  public LoginFragmentSubcomponent(AppComponent self, LoginActivitySubcomponent activityComponent,
      LoginFragmentModule module, LoginFragment target) {
    this.self = self;
    this.activityComponent = activityComponent;
    this.module = module;
    this.target = target;
    // Among the fragment ViewModel factories here, this is the only one handed sessionDelegate.
    this.viewModelFactory = new ProfileStoreFactory(module,
        self.dataManagerProvider, self.sessionDelegate, 2);
  }

  @Override
  public final void inject(Object instance) {
    injectLoginFragment((LoginFragment) instance);
  }

  private LoginFragment injectLoginFragment(LoginFragment instance) {
    // Two entries: LoginStateViewModel from the login activity and LoginViewModel from this
    // fragment. Only LoginViewModel is fetched here.
    ViewModelProvider.Factory factory = ViewModelFactories.provideFactory(self.viewModelModule,
        ImmutableMap.of(LoginStateViewModel.class, activityComponent.loginViewModelProvider,
        LoginViewModel.class, viewModelFactory));
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(target, "target");
    // Scoped to this fragment's store, so a different login fragment instance gets its own
    // LoginViewModel.
    instance.viewModel = (LoginViewModel) new ViewModelProvider(target, factory).get(LoginViewModel.class);
    instance.androidInjector = activityComponent.injector();
    Object session = self.sessionDelegate.get();
    // buildFlavorProvider is a DoubleCheck singleton, so every login fragment receives the same
    // BuildFlavor.
    instance.buildFlavor = self.buildFlavorProvider.get();
    return instance;
  }
}
