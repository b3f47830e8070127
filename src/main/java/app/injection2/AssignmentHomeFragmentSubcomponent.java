/*
 * Injects the assignment home fragment with its ViewModel, the activity's Android injector and the
 * session tracker. The ViewModel factory is built once per subcomponent, from the module and the
 * app-wide DataManager provider. Unlike most fragments here, it obtains its ViewModel from the
 * hosting activity's store.
 */
package app.injection2;

import kotlin.jvm.internal.Intrinsics;
import com.google.common.collect.ImmutableMap;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import assignmenthome.AssignmentHomeModule;
import ea.AssignmentsHomeViewModel;

import com.solralor.nlearn.teacher.ui.assignment.home.AssignmentHomeFragment;

import dagger.android.AndroidInjector;
import app.fcm.ClearedStateAction;
import app.session.SessionManager;
import app.provider.ManagerProvider;
import app.viewmodel.ViewModelFactories;

import java.util.Objects;

public final class AssignmentHomeFragmentSubcomponent implements AndroidInjector {
  public final AssignmentHomeModule module;

  public ManagerProvider viewModelFactory;

  public final AppComponent self;

  public final MainActivitySubcomponent activityComponent;

  public final AssignmentHomeFragment target;

  public AssignmentHomeFragmentSubcomponent(AppComponent self, MainActivitySubcomponent activityComponent,
      AssignmentHomeModule module, AssignmentHomeFragment target) {
    this.self = self;
    this.activityComponent = activityComponent;
    this.module = module;
    this.target = target;
    this.viewModelFactory = new ManagerProvider(module,
        self.dataManagerProvider, 1);
  }

  @Override
  public final void inject(Object instance) {
    injectAssignmentHomeFragment((AssignmentHomeFragment) instance);
  }

  private AssignmentHomeFragment injectAssignmentHomeFragment(AssignmentHomeFragment
      instance) {
    // MainViewModel comes from the activity component and AssignmentsHomeViewModel from this
    // fragment's factory.
    ViewModelProvider.Factory factory = ViewModelFactories.provideFactory(self.viewModelModule,
        ImmutableMap.of(ClearedStateAction.class, activityComponent.clearedStateProvider,
        AssignmentsHomeViewModel.class, viewModelFactory));
    Fragment fragment = target;
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(fragment, "target");
    // Scoped to the hosting activity through requireActivity(), so every fragment of that activity
    // that asks for AssignmentsHomeViewModel gets one shared instance. requireActivity() throws
    // IllegalStateException if the fragment is not attached.
    instance.viewModel = (AssignmentsHomeViewModel) new ViewModelProvider(fragment.requireActivity(), factory)
        .get(AssignmentsHomeViewModel.class);
    instance.androidInjector = activityComponent.injector();
    // Resolves the session singleton, which requires the delegate in AppComponent to be bound
    // already.
    Object session = self.sessionDelegate.get();
    return instance;
  }
}
