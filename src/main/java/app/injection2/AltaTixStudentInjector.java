/*
 * Wires an AltaTixStudentFragment. The constructor builds two providers over the same module and
 * an InstanceFactory of the fragment: a ViewModelKeyProvider that also takes the DataManager
 * provider, and a ManagerProvider. inject registers the view model provider under
 * AltaTixStudentViewModel in a class-keyed map and makes a ViewModelProvider.Factory from that map
 * and the application. It then fetches the view model scoped to the fragment and sets the parent's
 * injector and the ManagerProvider as the fragment's adapter provider.
 */
package app.injection2;

import com.google.common.collect.ImmutableMap;
import com.solralor.nlearn.teacher.ui.term_exams.students.AltaTixStudentFragment;

import java.util.Map;

import androidx.lifecycle.ViewModelProvider;
import analytics.AnalyticsTracker;
import dagger.android.AndroidInjector;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import app.data.manager.DataManager;
import app.fcm.ClearedStateAction;
import profile.ViewModelKeyProvider;
import app.provider.ManagerProvider;
import app.altatix.student.AltaTixStudentViewModel;
import students.TermExamStudentModule;
import app.viewmodel.ViewModelFactories;

/**
 * Injects a AltaTixStudentFragment with its view model, the parent's injector and a page
 * provider.
 */
public final class AltaTixStudentInjector implements AndroidInjector {

    public final AppComponent component;

    public final MainActivitySubcomponent parentComponent;

    public final TermExamStudentModule helper;

    public InstanceFactory factory;
    public ViewModelKeyProvider viewModelProvider;
    public ManagerProvider pageProvider;
    public final AltaTixStudentFragment fragment;


    public AltaTixStudentInjector(AppComponent comp, MainActivitySubcomponent sub, TermExamStudentModule helper, AltaTixStudentFragment target) {
        this.component = comp ;
        this.parentComponent = sub ;
        this.helper = helper ;
        this.fragment = target;

        dagger.internal.Factory<AltaTixStudentFragment> factory =
                InstanceFactory.create(target);
        this.factory =  (InstanceFactory)factory;
        Provider<DataManager> dataManagerProvider = comp.dataManagerProvider;
        viewModelProvider = new ViewModelKeyProvider(helper, dataManagerProvider, factory,3);
        // This one ManagerProvider instance is kept and later given to the fragment, so each
        // injection by this injector hands out the same provider object.
        pageProvider = new ManagerProvider(helper, factory,6);

    }



    @Override
    public void inject(Object target) {
        AltaTixStudentFragment studentFragment = (AltaTixStudentFragment) target ;

        // The map has two entries keyed by class. Only AltaTixStudentViewModel is supplied by
        // this injector.
        Map injectorMap = ImmutableMap.of(ClearedStateAction.class, parentComponent.clearedStateProvider, AltaTixStudentViewModel.class, viewModelProvider);
        ViewModelProvider.Factory supplier = ViewModelFactories.create(
                component.application, injectorMap
        );

        AltaTixStudentFragment activity = fragment ;

        // An AltaTixStudentViewModel already in the fragment's store is returned as is; the
        // supplier is used only when none exists yet.
        AltaTixStudentViewModel viewModel = new ViewModelProvider(
                activity, supplier
        ).get(AltaTixStudentViewModel.class);

        studentFragment.viewModel = viewModel ;
        // The fragment's androidInjector comes from the parent subcomponent, not from this
        // injector.
        studentFragment.androidInjector = parentComponent.injector() ;

        AnalyticsTracker helper1 = component.sessionDelegate.get() ;

        studentFragment.adapterProvider = pageProvider;
    }


}
