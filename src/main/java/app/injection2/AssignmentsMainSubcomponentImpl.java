/*
 * Wires one AssignmentsMainFragment. The constructor wraps the fragment in a single
 * InstanceFactory and passes it to two providers: a ProfileFactory, which serves
 * AssignmentsMainViewModel, and a ManagerProvider for tabs. inject() gets the view model from the
 * hosting activity's store, so it is shared at activity scope. It then sets the child injector and
 * gives the fragment the tabs provider itself.
 */
package app.injection2;

import analytics.AnalyticsTracker;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import assignments.AssignmentsMainViewModel;
import assignmentsmaindi.AssignmentsMainModule;
import kotlin.jvm.internal.Intrinsics;
import com.solralor.nlearn.teacher.ui.home.assignment_main.AssignmentsMainFragment;
import dagger.android.AndroidInjector;
import app.fcm.ClearedStateAction;
import dagger.internal.InstanceFactory;
import dagger.internal.Factory;
import com.google.common.collect.ImmutableMap;
import profile.ProfileFactory;
import app.provider.ManagerProvider;
import app.viewmodel.ViewModelFactories;

import java.util.Objects;

/**
 * Injector for AssignmentsMainFragment. A single fragment Factory feeds both the view-model
 * provider and the tabs provider.
 */
public final class AssignmentsMainSubcomponentImpl implements AndroidInjector {
    public final AppComponent appComponent;
    public final MainActivitySubcomponent activityComponent;
    public final AssignmentsMainModule module;
    public final AssignmentsMainFragment fragment;
    /**
     * Holds the InstanceFactory wrapping the fragment. The same object is passed to both providers
     * below.
     */
    public dagger.internal.Factory viewModelFactory;
    /**
     * Used as the AssignmentsMainViewModel entry in inject()'s map.
     */
    public ProfileFactory repositoryProvider;
    /**
     * Assigned to the fragment's adapterProvider as a provider, not as a built adapter, so the
     * fragment decides when get() is called.
     */
    public ManagerProvider tabsAdapter;

    public AssignmentsMainSubcomponentImpl(AppComponent appComponent, MainActivitySubcomponent activityComponent, AssignmentsMainModule assignmentsMainModule, AssignmentsMainFragment assignmentsMainFragment) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.module = assignmentsMainModule;
        this.fragment = assignmentsMainFragment;
        dagger.internal.Factory instance = InstanceFactory.create(assignmentsMainFragment);
        this.viewModelFactory = instance;
        this.repositoryProvider = new ProfileFactory(
                assignmentsMainModule,
                appComponent.dataManagerProvider,
                instance,
                1
        );
        // Receives the same fragment Factory as the ProfileFactory but no data manager provider.
        // The trailing 2 is passed through unchanged.
        this.tabsAdapter = new ManagerProvider(
                assignmentsMainModule,
                instance,
                2
        );
    }

    @Override
    public final void inject(Object obj) {
        // Throws ClassCastException if obj is not an AssignmentsMainFragment.
        AssignmentsMainFragment assignmentsMainFragment = (AssignmentsMainFragment) obj;
        AssignmentsMainModule assignmentsMainModule = this.module;
        MainActivitySubcomponent activityComponent = this.activityComponent;
        ProfileFactory profileFactory = this.repositoryProvider;

        // A new factory and a new map are built on each inject().
        ViewModelProvider.Factory providerFactory = ViewModelFactories.create(
                this.appComponent.application,
                ImmutableMap.of(
                        ClearedStateAction.class, activityComponent.clearedStateProvider,
                        AssignmentsMainViewModel.class, profileFactory
                ));

        // Typed as Fragment because only requireActivity() is called on it below.
        Fragment assignmentsMainFragment2 = this.fragment;
        Objects.requireNonNull(assignmentsMainModule);
        Intrinsics.checkNotNullParameter(assignmentsMainFragment2, "target");

        // The store owner is the hosting activity, not the fragment, so fragments in that activity
        // that ask for AssignmentsMainViewModel get the same instance. requireActivity() throws
        // IllegalStateException if this.fragment is not attached, so inject() must run after
        // attach.
        ViewModelProvider viewModelProvider = new ViewModelProvider(assignmentsMainFragment2.requireActivity(), providerFactory);
        assignmentsMainFragment.viewModel = viewModelProvider.get(AssignmentsMainViewModel.class);
        assignmentsMainFragment.androidInjector = this.activityComponent.injector();
        AnalyticsTracker analyticsTracker =
                (AnalyticsTracker) this.appComponent.sessionDelegate.get();
        // Hands over the ManagerProvider built in the constructor. The same provider object is
        // given on every inject().
        assignmentsMainFragment.adapterProvider = this.tabsAdapter;

    }

}
