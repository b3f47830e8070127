/*
 * Injects an AltaTixStudentListFragment. The constructor wraps the target fragment in an
 * InstanceFactory and builds a FragmentModuleProvider from the module, the app-wide DataManager
 * provider and that factory. provideViewModel maps that provider, next to the activity's
 * clearedStateProvider, into a factory and reads the view model from a ViewModelProvider owned by
 * the target. inject calls provideViewModel twice, once for the fragment's field and once to wrap
 * the view model in a StudentListAdapterCallback for the BraviTixAdapter. Both calls read the same
 * owner's store, so they yield one instance.
 */
package app.injection2;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.Factory;
import com.google.common.collect.ImmutableMap;
import analytics.AnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import app.data.manager.DataManager;
import app.di.provider.FragmentModuleProvider;
import app.fcm.ClearedStateAction;
import app.altatix.studentlist.AltaTixStudentListFragment;
import app.altatix.studentlist.AltaTixStudentListViewModel;
import hc.BraviTixAdapter;
import app.altatix.studentlist.di.StudentListAdapterCallback;
import app.altatix.studentlist.di.AltaTixStudentListModule;
import app.viewmodel.ViewModelFactories;

import dagger.android.AndroidInjector;

import java.util.Objects;

/**
 * Injects a AltaTixStudentListFragment with its view model, the activity's dispatching injector
 * and an adapter wired to that same view model.
 */
public final class ViewModelFragmentInjector implements AndroidInjector {
    public final AppComponent component;
    public final MainActivitySubcomponent activityComponent;
    public final AltaTixStudentListModule module;
    public final AltaTixStudentListFragment target;
    /**
     * Holds the InstanceFactory wrapping the target, the same object passed to
     * viewModelProviderFactory.
     */
    public InstanceFactory viewModelFactory;
    public FragmentModuleProvider viewModelProviderFactory;

    public ViewModelFragmentInjector(
        AppComponent component,
        MainActivitySubcomponent activityComponent,
        AltaTixStudentListModule module,
        AltaTixStudentListFragment target
    ) {
        this.component = component;
        this.activityComponent = activityComponent;
        this.module = module;
        this.target = target;

        // InstanceFactory.create rejects a null target, so a missing fragment fails at
        // construction.
        dagger.internal.Factory factory = InstanceFactory.create(target);
        viewModelFactory = (InstanceFactory) factory;
        Provider<DataManager> dataManagerProvider = component.dataManagerProvider;
        // Lets the view model provider receive the fragment through the InstanceFactory together
        // with the module and DataManager provider.
        viewModelProviderFactory = new FragmentModuleProvider(module, dataManagerProvider, factory, 2);
    }

    @Override
    public final void inject(Object instance) {
        AltaTixStudentListFragment fragment = (AltaTixStudentListFragment) instance;
        // The first call creates the view model if the target's ViewModelStore holds none.
        fragment.viewModel = provideViewModel();
        fragment.androidInjector = activityComponent.injector();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) component.sessionDelegate.get();
        AltaTixStudentListModule module = this.module;
        // Returns the instance stored by the first call, so the adapter callback and
        // fragment.viewModel act on one view model.
        AltaTixStudentListViewModel viewModel = provideViewModel();
        Objects.requireNonNull(module);
        // The adapter gets a callback object around the view model rather than the view model
        // itself.
        fragment.adapter = new BraviTixAdapter(new StudentListAdapterCallback(viewModel));
    }

    /**
     * Each call builds a new factory map, but with the target as fixed owner only the first call
     * reaches viewModelProviderFactory.
     */
    public final AltaTixStudentListViewModel provideViewModel() {
        AltaTixStudentListModule module = this.module;
        ViewModelProvider.Factory factory = ViewModelFactories.create(
            component.application,
            ImmutableMap.of(
                ClearedStateAction.class, activityComponent.clearedStateProvider,
                AltaTixStudentListViewModel.class, viewModelProviderFactory
            )
        );
        AltaTixStudentListFragment altaTixStudentListFragment = this.target;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(altaTixStudentListFragment, "target");
        // The cast matches the class key used in the map, so the object stored under
        // AltaTixStudentListViewModel is returned.
        return (AltaTixStudentListViewModel) new ViewModelProvider(altaTixStudentListFragment, factory).get(AltaTixStudentListViewModel.class);
    }
}
