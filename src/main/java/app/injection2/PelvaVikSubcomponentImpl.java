/*
 * Wires one PelvaVikFragment. The constructor wraps the fragment in an InstanceFactory and
 * memoises an S3Uploader provider with DoubleCheck. It feeds both, with the module and the app's
 * data manager provider, into the SwitchingProvider that serves PelvaVikViewModel. inject() sets
 * the view model and the child injector. It then builds a DoubtAdapter around a click handler.
 * Last, it builds an ImageAdapter whose status handler gets the view model read back from
 * this.fragment. For that reason the image block comes after the viewModel assignment.
 */
package app.injection2;

import analytics.AnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import app.base.BaseFragment;
import app.base.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.solralor.nlearn.teacher.ui.home.doubts.doubts_detail.PelvaVikFragment;
import dagger.android.AndroidInjector;
import app.data.manager.DataManager;
import app.doubts.DoubtAdapter;
import app.doubts.ImageAdapter;
import app.pelvavik.PelvaVikViewModel;
import doubtdetaildi.PelvaVikClickHandler;
import doubtdetaildi.PelvaVikModule;
import doubtdetaildi.ImageRemoveHandler;
import doubtdetaildi.ImageSelectHandler;
import doubtdetaildi.ImageStatusHandler;
import app.injection.SwitchingProvider;
import app.fcm.ClearedStateAction;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import com.google.common.collect.ImmutableMap;
import app.di.providers.MiscProvider;
import s3transfer.NetworkModule;
import app.s3transfer.S3Uploader;
import app.viewmodel.ViewModelFactories;

import java.util.Objects;

/**
 * Injector for PelvaVikFragment. It assigns viewModel, injector, a pager adapter and the image
 * adapter used for solution images.
 */
public final class PelvaVikSubcomponentImpl implements AndroidInjector {
    public final AppComponent appComponent;
    public final MainActivitySubcomponent activityComponent;
    public final PelvaVikModule module;
    public final PelvaVikFragment fragment;
    /**
     * Typed as InstanceFactory, so the value from create() is cast to this type before it is
     * stored.
     */
    public InstanceFactory fragmentHandle;
    /**
     * Memoised: one S3Uploader per injector, built on the first get().
     */
    public Provider<S3Uploader> repositoryProvider;
    public SwitchingProvider viewModelFactory;

    public PelvaVikSubcomponentImpl(AppComponent appComponent, MainActivitySubcomponent activityComponent, PelvaVikModule pelvaVikModule, PelvaVikFragment pelvaVikFragment) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.module = pelvaVikModule;
        this.fragment = pelvaVikFragment;

        // The cast narrows create()'s declared return type to the field's type.
        this.fragmentHandle = (InstanceFactory) InstanceFactory.create(pelvaVikFragment);
        appcontext.ContextFactory networkModule = this.appComponent.networkModule;
        MiscProvider miscProvider = this.appComponent.miscProvider;
        NetworkModule networkModuleInstance = new NetworkModule(networkModule, miscProvider);
        // The DoubleCheck wrapper is new for each injector, so each PelvaVikFragment injector
        // caches its own uploader.
        this.repositoryProvider = DoubleCheck.provider(networkModuleInstance);

        Provider<DataManager> dataManagerProvider = this.appComponent.dataManagerProvider;
        InstanceFactory handle = this.fragmentHandle;

        // This call reads both fields assigned above, so they must stay before it, or null is
        // passed in. SwitchingProvider gets a trailing 0 here and 1 in AltaTixSubcomponentImpl.
        this.viewModelFactory = new SwitchingProvider(
                pelvaVikModule,
                dataManagerProvider,
                handle,
                this.repositoryProvider,
                0
        );
    }

    @Override
    public final void inject(Object obj) {
        // Throws ClassCastException if obj is not a PelvaVikFragment.
        PelvaVikFragment pelvaVikFragment = (PelvaVikFragment) obj;
        PelvaVikModule module = this.module;
        MainActivitySubcomponent activityComponent = this.activityComponent;

        // A new factory and a new two-entry map are built on each inject().
        ViewModelProvider.Factory providerFactory = ViewModelFactories.create(
                this.appComponent.application,
                ImmutableMap.of(
                        ClearedStateAction.class, activityComponent.clearedStateProvider,
                        PelvaVikViewModel.class, this.viewModelFactory
                ));
        PelvaVikFragment fragment = this.fragment;

        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(fragment, "target");
        // The owner is this.fragment. If its store already holds a PelvaVikViewModel, get()
        // returns that instance.
        pelvaVikFragment.viewModel = new ViewModelProvider(fragment, providerFactory).get(PelvaVikViewModel.class);
        // Later injections through this fragment go to the activity component's injector.
        pelvaVikFragment.androidInjector = this.activityComponent.injector();

        AnalyticsTracker analyticsTracker =
                (AnalyticsTracker) this.appComponent.sessionDelegate.get();

        PelvaVikModule module2 = this.module;
        PelvaVikFragment fragment2 = this.fragment;

        Objects.requireNonNull(module2);
        Intrinsics.checkNotNullParameter(fragment2, "target");

        // The click handler and the pager adapter are rebuilt on each inject(), and both are bound
        // to this.fragment.
        PelvaVikClickHandler clickHandler = new PelvaVikClickHandler(fragment2);
        DoubtAdapter pagerAdapter = new DoubtAdapter(clickHandler);
        pelvaVikFragment.adapter = pagerAdapter;

        PelvaVikModule module3 = this.module;
        // Typed as BaseFragment. getViewModel() below is called through that type.
        BaseFragment fragment3 = this.fragment;

        Objects.requireNonNull(module3);
        Intrinsics.checkNotNullParameter(fragment3, "target");
        ImageSelectHandler selectHandler = new ImageSelectHandler(fragment3);
        ImageRemoveHandler removeHandler = new ImageRemoveHandler(fragment3);

        // The result is cast to BaseViewModel, which throws ClassCastException if getViewModel()
        // returns another type. If it returns null, null is passed to the status handler.
        BaseViewModel baseViewModel = (BaseViewModel) fragment3.getViewModel();
        ImageStatusHandler imageStatusHandler = new ImageStatusHandler(baseViewModel);

        // The handlers are passed in this order: select, remove, status.
        ImageAdapter imageAdapter = new ImageAdapter(
                selectHandler,
                removeHandler,
                imageStatusHandler
        );
        pelvaVikFragment.solutionSelectImagesAdapter = imageAdapter;

    }
}
