/*
 * Injects a BraviTixFragment. The constructor builds a ManagerProvider from the module and the
 * app-wide DataManager provider. provideViewModel maps that provider, next to the activity's
 * clearedStateProvider, into a factory and reads the view model from a ViewModelProvider owned by
 * the target. inject calls provideViewModel twice: once for the fragment's field and once to build
 * the TermExamsAdapter. Because both calls go through the same owner's ViewModelStore, they yield
 * one shared view model instance.
 */
package app.injection2;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import com.google.common.collect.ImmutableMap;
import analytics.AnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import app.data.manager.DataManager;
import app.fcm.ClearedStateAction;
import app.provider.ManagerProvider;
import app.bravitix.BraviTixViewModel;
import adapters.TermExamsAdapter;
import app.bravitix.di.BraviTixModule;
import app.viewmodel.ViewModelFactories;
import com.solralor.nlearn.teacher.ui.term_exams.BraviTixFragment;

import dagger.android.AndroidInjector;

import java.util.Objects;

/**
 * Injects a BraviTixFragment with its view model, the activity's dispatching injector and an
 * adapter wired to that same view model.
 */
public final class BraviTixInjector implements AndroidInjector {
    public final AppComponent component;
    public final MainActivitySubcomponent activityComponent;
    public final BraviTixModule module;
    public final BraviTixFragment target;
    /**
     * Set once in the constructor; provideViewModel puts it in the factory map under
     * BraviTixViewModel.
     */
    public ManagerProvider viewModelFactory;

    public BraviTixInjector(
        AppComponent component,
        MainActivitySubcomponent activityComponent,
        BraviTixModule module,
        BraviTixFragment target
    ) {
        this.component = component;
        this.activityComponent = activityComponent;
        this.module = module;
        this.target = target;

        Provider<DataManager> dataManagerProvider = component.dataManagerProvider;
        viewModelFactory = new ManagerProvider(module, dataManagerProvider, 5);
    }

    @Override
    public final void inject(Object instance) {
        BraviTixFragment fragment = (BraviTixFragment) instance;
        // The first call creates the view model through the factory if the target's store has none
        // yet.
        fragment.viewModel = provideViewModel();
        fragment.androidInjector = activityComponent.injector();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) component.sessionDelegate.get();
        BraviTixModule module = this.module;
        // This second call finds the instance stored by the first one, so the adapter and
        // fragment.viewModel refer to the same object.
        BraviTixViewModel viewModel = provideViewModel();
        Objects.requireNonNull(module);
        fragment.adapter = new TermExamsAdapter(viewModel);
    }

    /**
     * Builds a new factory map on each call, but because the owner is always the target, every
     * call after the first returns the stored view model and does not call viewModelFactory again.
     */
    public final BraviTixViewModel provideViewModel() {
        BraviTixModule module = this.module;
        // The factory map holds the activity-level ClearedStateAction entry next to the
        // BraviTixViewModel entry.
        ViewModelProvider.Factory factory = ViewModelFactories.create(
            component.application,
            ImmutableMap.of(
                ClearedStateAction.class, activityComponent.clearedStateProvider,
                BraviTixViewModel.class, viewModelFactory
            )
        );
        BraviTixFragment braviTixFragment = this.target;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(braviTixFragment, "target");
        // The owner is the target from the constructor, so this works even when called outside
        // inject.
        return (BraviTixViewModel) new ViewModelProvider(braviTixFragment, factory).get(BraviTixViewModel.class);
    }
}
