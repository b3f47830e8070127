/*
 * Injects the profile fragment with its ProfileViewModel, the main activity's Android injector and
 * the session tracker. The factory map pairs the activity subcomponent's cleared-state provider
 * with this fragment's ProfileViewModel factory.
 */
package app.injection2;

import kotlin.jvm.internal.Intrinsics;
import com.google.common.collect.ImmutableMap;
import androidx.lifecycle.ViewModelProvider;

import com.solralor.nlearn.teacher.ui.home.profile.ProfileFragment;

import dagger.android.AndroidInjector;
import app.fcm.ClearedStateAction;
import app.profile.ProfileViewModel;
import app.session.SessionManager;
import userprofiledi.ProfileModule;
import app.viewmodel.ViewModelFactories;

import java.util.Objects;

public final class ProfileFragmentSubcomponent implements AndroidInjector {
  public final AppComponent appComponent;

  public final ProfileModule module;

  public final ProfileFragment target;

  public final MainActivitySubcomponent activityComponent;

  public app.di.factory.DependencyProvider viewModelFactory;

  public ProfileFragmentSubcomponent(AppComponent appComponent, MainActivitySubcomponent activityComponent,
      ProfileModule module, ProfileFragment target) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
    this.module = module;
    this.target = target;
    // The ViewModel factory is a app.di.factory.DependencyProvider over the module and dataManagerProvider,
    // created once per subcomponent.
    this.viewModelFactory = new app.di.factory.DependencyProvider(module,
        appComponent.dataManagerProvider, 4);
  }

  @Override
  public final void inject(Object instance) {
    injectProfileFragment((ProfileFragment) instance);
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ViewModelProvider.Factory factory = ViewModelFactories.provideFactory(appComponent.viewModelModule,
        ImmutableMap.of(ClearedStateAction.class, activityComponent.clearedStateProvider,
        ProfileViewModel.class, viewModelFactory));
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(target, "target");
    // Scoped to the fragment's own store, so the ViewModel lives with this fragment and not with
    // the main activity.
    instance.viewModel = (ProfileViewModel) new ViewModelProvider(target, factory).get(ProfileViewModel.class);
    instance.androidInjector = activityComponent.injector();
    // Resolves the session singleton, so AppComponent's delegate must already be bound.
    Object session = appComponent.sessionDelegate.get();
    return instance;
  }
}
