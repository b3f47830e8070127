/*
 * Fills the fields of an AltaTixReviewedFragment. The constructor wraps the fragment in an
 * InstanceFactory and builds a ViewModelKeyProvider from the module, the app's DataManager
 * provider and that factory. inject then maps view model classes to providers and turns the map
 * into a ViewModelProvider.Factory. It asks the fragment's ViewModelProvider for
 * AltaTixReviewedViewModel, then copies the parent subcomponent's injector and a new PageAdapter
 * onto the fragment.
 */
package app.injection2;

import com.google.common.collect.ImmutableMap;
import com.solralor.nlearn.teacher.ui.term_exams.students.reviewed.AltaTixReviewedFragment;

import java.util.Map;

import app.pages.adapter.PageAdapter;
import androidx.lifecycle.ViewModelProvider;
import analytics.AnalyticsTracker;
import dagger.android.AndroidInjector;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import app.data.manager.DataManager;
import app.fcm.ClearedStateAction;
import app.altatix.nav.AltaTixReviewedViewModel;
import app.altatix.reviewed.OpenPaperPreviewFunction;
import reviewed.TermExamReviewedModule;
import altatix.ViewModelKeyProvider;
import app.viewmodel.ViewModelFactories;

/**
 * Injects a AltaTixReviewedFragment with its view model, the parent's injector and a page
 * adapter.
 */
public final class AltaTixReviewedInjector implements AndroidInjector {

    public final AppComponent component;

    public final MainActivitySubcomponent parentComponent;

    public final TermExamReviewedModule helper;

    public InstanceFactory factory;
    public ViewModelKeyProvider viewModelProvider;
    public final AltaTixReviewedFragment fragment;

    public AltaTixReviewedInjector(AppComponent comp, MainActivitySubcomponent sub, TermExamReviewedModule helper, AltaTixReviewedFragment target) {
        this.component = comp ;
        this.parentComponent = sub ;
        this.helper = helper ;
        this.fragment = target;

        // The factory hands back this same fragment each time it is asked, so the view model
        // provider built below works with the fragment being injected.
        dagger.internal.Factory<AltaTixReviewedFragment> factory =
                InstanceFactory.create(target);
        this.factory =  (InstanceFactory)factory;
        Provider<DataManager> dataManagerProvider = comp.dataManagerProvider;
        viewModelProvider = new ViewModelKeyProvider(helper, dataManagerProvider, factory,1);

    }


    @Override
    public void inject(Object target) {
        AltaTixReviewedFragment injectedTarget = (AltaTixReviewedFragment) target ;
        // The keys are classes. The second entry supplies AltaTixReviewedViewModel, and the first
        // comes from the parent subcomponent.
        Map injectorMap = ImmutableMap.of(
                ClearedStateAction.class,
                parentComponent.clearedStateProvider,
                AltaTixReviewedViewModel.class,
                viewModelProvider
        ) ;
        ViewModelProvider.Factory supplier = ViewModelFactories.create(
                component.application, injectorMap
        );

        AltaTixReviewedFragment activity = fragment ;

        // ViewModelProvider returns the AltaTixReviewedViewModel already held in the fragment's
        // store if there is one, and asks the supplier only otherwise, so repeated injection of
        // the same fragment reuses one view model. The owner is the constructor's fragment, not
        // the argument of inject.
        AltaTixReviewedViewModel viewModel = new ViewModelProvider(
                activity, supplier
        ).get(AltaTixReviewedViewModel.class);

        injectedTarget.viewModel = viewModel ;
        injectedTarget.androidInjector = parentComponent.injector() ;

        AnalyticsTracker analyticsTracker = component.sessionDelegate.get() ;
        PageAdapter adapter = new PageAdapter(
                new OpenPaperPreviewFunction(fragment)
        ) ;

        injectedTarget.adapter = adapter ;


    }
}
