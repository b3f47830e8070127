/*
 * Wires one AssignmentStudentsListFragment without any S3 uploader. The constructor wraps the
 * fragment in an InstanceFactory and passes it, with the module and the app's data manager
 * provider, to an AssignmentStudentsListProvider. That provider serves
 * AssignmentStudentsListViewModel. inject() builds a view-model factory from it and the activity's
 * clearedStateProvider. It then sets the target's view model, child injector and a StudentAdapter
 * wired to a click handler on this.fragment.
 */
package app.injection2;

import analytics.AnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import com.solralor.nlearn.teacher.ui.assignment.students_list.AssignmentStudentsListFragment;
import dagger.android.AndroidInjector;
import app.fcm.ClearedStateAction;
import dagger.internal.InstanceFactory;
import dagger.internal.Factory;
import com.google.common.collect.ImmutableMap;
import ui.students.StudentAdapter;
import app.assignment.studentslist.AssignmentStudentsListViewModel;
import studentslistdi.AssignmentStudentsListModule;
import studentslistdi.AssignmentStudentsListProvider;
import assignment.StudentClickHandler;
import app.viewmodel.ViewModelFactories;

import java.util.Objects;

public final class AssignmentStudentsListSubcomponentImpl implements AndroidInjector {
    public final AppComponent appComponent;
    public final MainActivitySubcomponent activityComponent;
    public final AssignmentStudentsListModule module;
    public final AssignmentStudentsListFragment fragment;
    /**
     * Holds the InstanceFactory around the constructor's fragment.
     */
    public dagger.internal.Factory fragmentHandle;
    /**
     * The source for AssignmentStudentsListViewModel in inject()'s map. It is built once in the
     * constructor.
     */
    public AssignmentStudentsListProvider viewModelFactory;

    public AssignmentStudentsListSubcomponentImpl(AppComponent appComponent, MainActivitySubcomponent activityComponent, AssignmentStudentsListModule assignmentStudentsListModule, AssignmentStudentsListFragment assignmentStudentsListFragment) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.module = assignmentStudentsListModule;
        this.fragment = assignmentStudentsListFragment;
        // The handle wraps the constructor's fragment. The cast fails with ClassCastException if
        // of() returns another kind of Factory.
        dagger.internal.Factory instance = InstanceFactory.create(assignmentStudentsListFragment);
        this.fragmentHandle = instance;
        // The provider receives the same Factory object that is stored in fragmentHandle.
        this.viewModelFactory =
                new AssignmentStudentsListProvider(
                        assignmentStudentsListModule,
                        appComponent.dataManagerProvider,
                        instance,
                        0
        );
    }

    @Override
    public final void inject(Object obj) {
        // Throws ClassCastException if obj is not an AssignmentStudentsListFragment.
        AssignmentStudentsListFragment assignmentStudentsListFragment = (AssignmentStudentsListFragment) obj;
        AssignmentStudentsListModule studentsListModule = this.module;
        // A new factory and a new two-entry map are built on each call.
        ViewModelProvider.Factory viewModelProvider = ViewModelFactories.create(
                this.appComponent.application,
                ImmutableMap.of(ClearedStateAction.class, this.activityComponent.clearedStateProvider,
                        AssignmentStudentsListViewModel.class, this.viewModelFactory));

        // The owner of the ViewModelProvider below is this.fragment. The result is written into
        // obj.
        AssignmentStudentsListFragment fragment = this.fragment;
        Objects.requireNonNull(studentsListModule);
        Intrinsics.checkNotNullParameter(fragment, "target");
        // If this.fragment's store already holds this class, get() returns the stored instance
        // rather than building a new one.
        assignmentStudentsListFragment.viewModel = new ViewModelProvider(fragment, viewModelProvider).get(AssignmentStudentsListViewModel.class);

        // Later injections through this fragment are served by the activity component's injector.
        assignmentStudentsListFragment.androidInjector = this.activityComponent.injector();

        AnalyticsTracker analyticsTracker =
                (AnalyticsTracker) this.appComponent.sessionDelegate.get();

        AssignmentStudentsListModule studentsListModule2 = this.module;
        AssignmentStudentsListFragment fragment2 = this.fragment;

        Objects.requireNonNull(studentsListModule2);
        Intrinsics.checkNotNullParameter(fragment2, "target");

        // StudentClickHandler is built from this.fragment. Each inject() replaces the target's
        // adapter with a new one.
        StudentAdapter studentAdapter = new StudentAdapter(
                new StudentClickHandler(fragment2)
        );
        assignmentStudentsListFragment.adapter = studentAdapter;
    }

}
