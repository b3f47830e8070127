/*
 * Supplies a DoubtsListFragment with its DoubtsListViewModel and the parent's injector. The
 * constructor wraps the fragment in an InstanceFactory and combines it with the module and the
 * DataManager provider into a ViewModelKeyProvider. inject registers that provider under
 * DoubtsListViewModel beside the parent's cleared-state provider and builds a
 * ViewModelProvider.Factory with the application. It then reads the view model through a
 * ViewModelProvider owned by the fragment.
 */
package app.injection2;

import com.google.common.collect.ImmutableMap;
import com.solralor.nlearn.teacher.ui.home.doubts.doubts_list.DoubtsListFragment;

import java.util.Map;

import androidx.lifecycle.ViewModelProvider;
import analytics.AnalyticsTracker;
import assignment.ViewModelKeyProvider;
import dagger.android.AndroidInjector;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import app.data.manager.DataManager;
import cb.DoubtsListViewModel;
import app.fcm.ClearedStateAction;
import list.DoubtsListModule;
import app.viewmodel.ViewModelFactories;

public final class DoubtsListInjector implements AndroidInjector {


    public final AppComponent component;

    public final MainActivitySubcomponent parentComponent;

    public final DoubtsListModule helper;

    public InstanceFactory factory;
    public ViewModelKeyProvider viewModelProvider;
    public final DoubtsListFragment fragment;

    public DoubtsListInjector(AppComponent comp, MainActivitySubcomponent sub, DoubtsListModule helper, DoubtsListFragment target) {
        this.component = comp;
        this.parentComponent = sub;
        this.helper = helper;
        this.fragment = target;

        dagger.internal.Factory<DoubtsListFragment> factory =
                InstanceFactory.create(target);
        this.factory =  (InstanceFactory)factory;
        Provider<DataManager> dataManagerProvider = comp.dataManagerProvider;
        this.viewModelProvider = new ViewModelKeyProvider(helper, dataManagerProvider, factory,1);

    }

    @Override
    public void inject(Object target) {
        DoubtsListFragment injectedTarget = (DoubtsListFragment) target;

        // The two keys must differ and neither value may be null, or ImmutableMap.of throws before
        // anything is injected.
        Map injectors = ImmutableMap.of(ClearedStateAction.class, parentComponent.clearedStateProvider, DoubtsListViewModel.class, viewModelProvider);
        ViewModelProvider.Factory supplier = ViewModelFactories.create(component.application, injectors);

         DoubtsListFragment activity = fragment ;

        // Returns the view model already stored for this fragment if present, so the provider is
        // consulted only on first creation.
        DoubtsListViewModel dl = new ViewModelProvider(
               activity, supplier

        ).get(DoubtsListViewModel.class);


        injectedTarget.viewModel = dl ;
        injectedTarget.androidInjector = parentComponent.injector() ;

        AnalyticsTracker analyticsTracker = component.sessionDelegate.get() ;

    }


}
