/*
 * Injects a DoubtStatsFragment. The constructor wraps the fragment in an InstanceFactory and
 * builds a ViewModelKeyProvider from it, the module and the DataManager provider. inject places
 * that provider under DoubtStatsViewModel in a class-keyed map and turns the map and the
 * application into a ViewModelProvider.Factory. It obtains the view model from the fragment's
 * ViewModelProvider, then sets it and the parent's injector on the fragment.
 */
package app.injection2;

import com.google.common.collect.ImmutableMap;
import androidx.lifecycle.ViewModelProvider;
import analytics.AnalyticsTracker;
import assignment.ViewModelKeyProvider;
import app.base.BaseFragment;
import dagger.android.AndroidInjector;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import app.data.manager.DataManager;
import ui.doubts.DoubtStatsFragment;
import ui.doubts.DoubtStatsViewModel;
import app.fcm.ClearedStateAction;
import stats.DoubtStatsModule;
import app.viewmodel.ViewModelFactories;

public final class TargetInjector implements AndroidInjector {
    public final AppComponent component;

    public final MainActivitySubcomponent parentComponent;

    public final DoubtStatsModule helper;

    public InstanceFactory factory;
    public ViewModelKeyProvider injectorFactory;
    public final DoubtStatsFragment target;

    public TargetInjector(AppComponent comp, MainActivitySubcomponent sub, DoubtStatsModule helper, DoubtStatsFragment target) {
        this.component = comp;
        this.parentComponent = sub;
        this.helper = helper;
        this.target = target ;

        dagger.internal.Factory<DoubtStatsFragment> factory =
                InstanceFactory.create(target);
        this.factory =  (InstanceFactory)factory;
        Provider<DataManager> dataManagerProvider = comp.dataManagerProvider;
        injectorFactory = new ViewModelKeyProvider(helper, dataManagerProvider, factory,2);

    }

    @Override
    public void inject(Object target) {
        // The cast checks that the argument is a DoubtStatsFragment even though it is held as a
        // BaseFragment; the two fields set below are reached through the BaseFragment type.
        BaseFragment injectedTarget = (DoubtStatsFragment )target;

        ViewModelProvider.Factory supplier = ViewModelFactories.create(component.application, ImmutableMap.of(
                ClearedStateAction.class, parentComponent.clearedStateProvider,
                DoubtStatsViewModel.class, injectorFactory
        ));

        DoubtStatsFragment  fragment = this.target ;
        // The owner is the constructor's fragment, so the view model lives in that fragment's
        // store; an existing one is reused without calling the supplier.
        DoubtStatsViewModel doubtStatsViewModel = new ViewModelProvider(
                fragment, supplier).get(DoubtStatsViewModel.class);

        injectedTarget.viewModel = doubtStatsViewModel;
        injectedTarget.androidInjector  = parentComponent.injector() ;

        AnalyticsTracker analyticsTracker = component.sessionDelegate.get() ;



    }


}
