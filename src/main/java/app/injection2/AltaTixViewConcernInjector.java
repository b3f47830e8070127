/*
 * Injects an AltaTixViewConcernFragment when dagger-android dispatches injection to it. The
 * constructor wraps the target fragment in an InstanceFactory and builds a FragmentSourceProvider
 * from the module, the app-wide DataManager provider and that factory. inject then puts that
 * provider and the activity's clearedStateProvider into a class-keyed map, turns the map into a
 * ViewModelProvider.Factory and reads the view model from a ViewModelProvider owned by the target.
 * inject depends on the provider the constructor builds, so construction must come first.
 */
package app.injection2;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import dagger.internal.InstanceFactory;
import dagger.internal.Factory;
import com.google.common.collect.ImmutableMap;
import analytics.AnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import app.base.BaseFragment;
import app.data.manager.DataManager;
import app.di.source.FragmentSourceProvider;
import app.fcm.ClearedStateAction;
import app.altatix.viewconcern.di.AltaTixViewConcernModule;
import app.viewmodel.ViewModelFactories;
import com.solralor.nlearn.teacher.ui.term_exams.students.view_concern.AltaTixViewConcernFragment;
import com.solralor.nlearn.teacher.ui.term_exams.students.view_concern.AltaTixViewConcernViewModel;

import dagger.android.AndroidInjector;

import java.util.Objects;

/**
 * Injects a AltaTixViewConcernFragment with its view model and the activity's dispatching
 * injector.
 */
public final class AltaTixViewConcernInjector implements AndroidInjector {
    public final AppComponent component;
    public final MainActivitySubcomponent activityComponent;
    public final AltaTixViewConcernModule module;
    public final AltaTixViewConcernFragment target;
    /**
     * Holds the same InstanceFactory that wraps the target and is passed to
     * viewModelProviderFactory.
     */
    public InstanceFactory viewModelFactory;
    public FragmentSourceProvider viewModelProviderFactory;

    public AltaTixViewConcernInjector(
        AppComponent component,
        MainActivitySubcomponent activityComponent,
        AltaTixViewConcernModule module,
        AltaTixViewConcernFragment target
    ) {
        this.component = component;
        this.activityComponent = activityComponent;
        this.module = module;
        this.target = target;

        // InstanceFactory.create rejects a null target, so a null fragment fails at construction
        // and not at injection.
        dagger.internal.Factory factory = InstanceFactory.create(target);
        viewModelFactory = (InstanceFactory) factory;
        Provider<DataManager> dataManagerProvider = component.dataManagerProvider;
        viewModelProviderFactory = new FragmentSourceProvider(module, dataManagerProvider, factory, 2);
    }

    @Override
    public final void inject(Object instance) {
        BaseFragment fragment = (AltaTixViewConcernFragment) instance;
        AltaTixViewConcernModule module = this.module;
        // Built again on every inject call: ClearedStateAction maps to the activity subcomponent's
        // provider and AltaTixViewConcernViewModel maps to this injector's provider.
        ViewModelProvider.Factory factory = ViewModelFactories.create(
            component.application,
            ImmutableMap.of(
                ClearedStateAction.class, activityComponent.clearedStateProvider,
                AltaTixViewConcernViewModel.class, viewModelProviderFactory
            )
        );
        AltaTixViewConcernFragment fragment2 = target;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(fragment2, "target");
        // ViewModelProvider.get returns the view model already held in the target's ViewModelStore
        // under this class and asks the factory only when none exists, so injecting the same
        // fragment again keeps its view model. The owner is the target captured at construction;
        // the instance argument only receives the fields.
        fragment.viewModel = (AltaTixViewConcernViewModel) new ViewModelProvider(fragment2, factory)
                .get(AltaTixViewConcernViewModel.class);
        // Each injector() call builds a fresh dispatching injector over the activity's providers,
        // so this fragment's children resolve through the same class map as the activity.
        fragment.androidInjector = activityComponent.injector();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) component.sessionDelegate.get();
    }
}
