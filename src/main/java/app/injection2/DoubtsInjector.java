/*
 * Injects a DoubtsFragment. The constructor makes a DependencyProvider from the module and the
 * DataManager provider, and a DoubtsProvider over an InstanceFactory of the fragment. inject maps
 * DoubtsBaseTask to the DependencyProvider and turns the map and the application into a
 * ViewModelProvider.Factory. It then gets the DoubtsBaseTask scoped to the fragment and sets it,
 * the parent subcomponent's injector and the DoubtsProvider on the fragment.
 */
package app.injection2;

import com.google.common.collect.ImmutableMap;
import com.solralor.nlearn.teacher.ui.home.doubts.DoubtsFragment;

import java.util.Map;

import androidx.lifecycle.ViewModelProvider;
import analytics.AnalyticsTracker;
import dagger.android.AndroidInjector;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import app.data.manager.DataManager;
import doubts.DoubtsModule;
import app.fcm.ClearedStateAction;
import app.doubts.nav.DoubtsBaseTask;
import dorterio.DoubtsProvider;
import app.viewmodel.ViewModelFactories;

public final class DoubtsInjector implements AndroidInjector {

    public final AppComponent component;

    public final MainActivitySubcomponent parentComponent;

    public final DoubtsModule helper;

    public app.di.factory.DependencyProvider viewModelFactory;
    public InstanceFactory factory;
    public DoubtsProvider pageProvider;
    public final DoubtsFragment fragment;

    public DoubtsInjector(AppComponent comp, MainActivitySubcomponent sub, DoubtsModule helper, DoubtsFragment target) {
        this.component = comp ;
        this.parentComponent = sub ;
        this.helper = helper ;
        this.fragment = target;

        Provider<DataManager> dataManagerProvider = comp.dataManagerProvider;
        // Unlike the page provider below, this provider takes no fragment factory, only the module
        // and the DataManager provider.
        this.viewModelFactory = new app.di.factory.DependencyProvider(helper, dataManagerProvider ,3);

        dagger.internal.Factory<DoubtsFragment> factory =
                InstanceFactory.create(target);
        this.factory =  (InstanceFactory)factory;
        this.pageProvider = new DoubtsProvider(factory,0);
    }




    @Override
    public void inject(Object target) {
        DoubtsFragment injectedTarget = (DoubtsFragment) target ;

        Map injectorMap = ImmutableMap.of(
                ClearedStateAction.class,
                parentComponent.clearedStateProvider,
                DoubtsBaseTask.class,
                viewModelFactory
        ) ;
        ViewModelProvider.Factory supplier = ViewModelFactories.create(
                component.application, injectorMap
        );
        DoubtsFragment activity = fragment ;
        // DoubtsBaseTask is looked up in the fragment's ViewModelStore first; the supplier, and
        // with it the DependencyProvider, is used only when none is stored yet.
        DoubtsBaseTask viewModel = new ViewModelProvider(
                activity, supplier
        ).get(DoubtsBaseTask.class);
        injectedTarget.viewModel = viewModel ;

        injectedTarget.androidInjector = parentComponent.injector() ;

        AnalyticsTracker helper = component.sessionDelegate.get() ;

        injectedTarget.adapterProvider = pageProvider;

    }






}
