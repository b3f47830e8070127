/*
 * Injects one assignment-details fragment. The constructor wraps the fragment as an instance
 * provider and builds the ViewModel factory from it and from the app-wide DataManager provider.
 * Injection builds a two-entry factory map and fetches the ViewModel from the fragment's own
 * store. It then builds a page adapter around a preview function bound to the same fragment.
 */
package app.injection2;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.InstanceFactory;
import com.google.common.collect.ImmutableMap;
import androidx.lifecycle.ViewModelProvider;

import assignmentdetailsdi.AssignmentDetailsModule;
import assignmentdetailsdi.AssignmentDetailsViewModelFactory;
import assignment.preview.OpenPaperPreviewFunction;
import ui.assignment.details.AssignmentDetailsViewModel;

import com.solralor.nlearn.teacher.ui.assignment.details.AssignmentDetailsFragment;

import dagger.android.AndroidInjector;
import app.fcm.ClearedStateAction;
import app.pages.adapter.PageAdapter;
import app.session.SessionManager;
import app.viewmodel.ViewModelFactories;

import java.util.Objects;

public final class AssignmentDetailsFragmentSubcomponent implements AndroidInjector {
  public final AssignmentDetailsModule module;

  public AssignmentDetailsViewModelFactory viewModelFactory;

  public final AppComponent self;

  public final MainActivitySubcomponent activityComponent;

  public final AssignmentDetailsFragment target;

  public InstanceFactory fragmentProvider;

  public AssignmentDetailsFragmentSubcomponent(AppComponent self, MainActivitySubcomponent
      activityComponent, AssignmentDetailsModule module, AssignmentDetailsFragment target) {
    this.self = self;
    this.activityComponent = activityComponent;
    this.module = module;
    this.target = target;
    // Turns the fragment into a provider so that the ViewModel factory receives the fragment it
    // was created for.
    this.fragmentProvider = (InstanceFactory) InstanceFactory.create(target);
    this.viewModelFactory = new AssignmentDetailsViewModelFactory(module,
        self.dataManagerProvider, fragmentProvider, 0);
  }

  @Override
  public final void inject(Object instance) {
    injectAssignmentDetailsFragment((AssignmentDetailsFragment) instance);
  }

  private AssignmentDetailsFragment injectAssignmentDetailsFragment(AssignmentDetailsFragment
      instance) {
    ViewModelProvider.Factory factory = ViewModelFactories.provideFactory(self.viewModelModule,
        ImmutableMap.of(ClearedStateAction.class, activityComponent.clearedStateProvider,
        AssignmentDetailsViewModel.class, viewModelFactory));
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(target, "target");
    // Keyed on the fragment's own ViewModelStore, so the ViewModel lives with this fragment, not
    // with the activity.
    instance.viewModel = (AssignmentDetailsViewModel) new ViewModelProvider(target, factory)
        .get(AssignmentDetailsViewModel.class);
    instance.androidInjector = activityComponent.injector();
    // Resolves the shared session tracker, so AppComponent's delegate must already be bound by
    // this point.
    Object session = self.sessionDelegate.get();
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(target, "target");
    // Binds the preview function to target. The dispatching injector creates and injects with the
    // same object, so target and instance are the same fragment.
    instance.adapter = new PageAdapter(new OpenPaperPreviewFunction(target));
    return instance;
  }
}
