/*
 * Wires one AssignmentsListFragment. The constructor wraps the fragment in an InstanceFactory and
 * passes it, with the module and the app's data manager provider, to an AssignmentPreviewProvider.
 * That provider serves AssignmentsListViewModel. inject() calls createViewModel() twice. The first
 * result goes into the fragment's viewModel field. The second result supplies listRequests to the
 * AssignmentClickHandler inside the new AssignmentAdapter. Both calls use this.fragment as owner,
 * so they resolve to the same view model.
 */
package app.injection2;

import analytics.AnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import app.assignment.AssignmentAdapter;
import assignments2.AssignmentsListFragment;
import assignments2.AssignmentsListViewModel;
import assignmentslistdi.AssignmentClickHandler;
import assignmentslistdi.AssignmentsListModule;
import kotlin.jvm.internal.Intrinsics;
import dagger.android.AndroidInjector;
import app.fcm.ClearedStateAction;
import dagger.internal.InstanceFactory;
import dagger.internal.Factory;
import com.google.common.collect.ImmutableMap;
import preview.AssignmentPreviewProvider;
import app.viewmodel.ViewModelFactories;

import java.util.Objects;

public final class AssignmentsMainViewModelSubcomponentImpl implements AndroidInjector {
    public final AppComponent appComponent;
    public final MainActivitySubcomponent activityComponent;
    public final AssignmentsListModule module;
    public final AssignmentsListFragment fragment;
    /**
     * Holds the InstanceFactory around the constructor's fragment.
     */
    public dagger.internal.Factory fragmentHandle;
    /**
     * The source for AssignmentsListViewModel, used by createViewModel().
     */
    public AssignmentPreviewProvider viewModelFactory;

    public AssignmentsMainViewModelSubcomponentImpl(AppComponent appComponent, MainActivitySubcomponent activityComponent, AssignmentsListModule assignmentsListModule, AssignmentsListFragment assignmentsListFragment) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.module = assignmentsListModule;
        this.fragment = assignmentsListFragment;
        dagger.internal.Factory instance = InstanceFactory.create(assignmentsListFragment);
        this.fragmentHandle = instance;
        this.viewModelFactory =
                new AssignmentPreviewProvider(
                        assignmentsListModule,
                        appComponent.dataManagerProvider,
                        instance,
                        1
        );
    }

    @Override
    public final void inject(Object obj) {
        // Throws ClassCastException if obj is not an AssignmentsListFragment.
        AssignmentsListFragment assignmentsListFragment = (AssignmentsListFragment) obj;

        // The first call creates the view model in this.fragment's store, or returns the one
        // already there.
        assignmentsListFragment.viewModel = this.createViewModel();
        assignmentsListFragment.androidInjector = this.activityComponent.injector();
        AnalyticsTracker analyticsTracker =
                (AnalyticsTracker) this.appComponent.sessionDelegate.get();

        AssignmentsListModule listModule = this.module;
        // The second call uses the same owner and class key, so ViewModelProvider returns the
        // instance stored by the first call. The handler below works on the same view model the
        // fragment holds.
        AssignmentsListViewModel listViewModel = this.createViewModel();

        Objects.requireNonNull(listModule);

        // listRequests is read from the view model at this moment and passed in. The handler
        // receives that value, not the view model.
        AssignmentClickHandler clickHandler = new AssignmentClickHandler(listViewModel.listRequests);

        AssignmentAdapter assignmentAdapter = new AssignmentAdapter(clickHandler);
        assignmentsListFragment.adapter = assignmentAdapter;
    }

    /**
     * Builds a new factory and map on every call, then asks this.fragment's ViewModelProvider for
     * AssignmentsListViewModel. After the first call the store already holds one, so later calls
     * return it and never use the new factory.
     */
    public final AssignmentsListViewModel createViewModel() {
        AssignmentsListModule module = this.module;
        MainActivitySubcomponent activityComponent = this.activityComponent;

        ViewModelProvider.Factory providerFactory = ViewModelFactories.create(
                this.appComponent.application,
                ImmutableMap.of(
                        ClearedStateAction.class, activityComponent.clearedStateProvider,
                        AssignmentsListViewModel.class, this.viewModelFactory
                ));

        AssignmentsListFragment fragment = this.fragment;
        Objects.requireNonNull(module);
        // Throws NullPointerException when this.fragment is null, before the ViewModelProvider is
        // built.
        Intrinsics.checkNotNullParameter(fragment, "target");
        return new ViewModelProvider(fragment, providerFactory).get(AssignmentsListViewModel.class);
    }

}
