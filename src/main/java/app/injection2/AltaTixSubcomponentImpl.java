/*
 * Wires one AltaTixPendingOrEditReviewFragment. The constructor builds the providers once. It
 * wraps the fragment in an InstanceFactory and memoises an S3Uploader provider with DoubleCheck.
 * It then passes both, with the module and the app's data manager provider, into the
 * SwitchingProvider that serves SearchViewModel. inject() builds a view-model factory from that
 * provider and the activity's clearedStateProvider. It then writes three fields into the target:
 * the view model, the child injector and a PageAdapter. inject() needs the constructor's fields to
 * be complete.
 */
package app.injection2;

import analytics.AnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import com.solralor.nlearn.teacher.ui.term_exams.students.pending_edit_review.AltaTixPendingOrEditReviewFragment;
import dagger.android.AndroidInjector;
import app.injection.SwitchingProvider;
import app.fcm.ClearedStateAction;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.common.collect.ImmutableMap;
import app.pages.adapter.PageAdapter;
import app.di.providers.MiscProvider;
import s3transfer.NetworkModule;
import app.s3transfer.S3Uploader;
import app.altatix.review.SearchViewModel;
import term.exam.preview.PaperPreviewOpener;
import termexamdi.AltaTixPreviewModule;
import app.viewmodel.ViewModelFactories;

import java.util.Objects;

/**
 * Injector for AltaTixPendingOrEditReviewFragment. Its view model is SearchViewModel, supplied
 * through SwitchingProvider.
 */
public final class AltaTixSubcomponentImpl implements AndroidInjector {
    public final AppComponent appComponent;
    public final MainActivitySubcomponent activityComponent;
    public final AltaTixPreviewModule module;
    public final AltaTixPendingOrEditReviewFragment fragment;
    /**
     * Wraps the constructor's fragment so a provider can read it as a dependency. The same object
     * is handed to viewModelFactory.
     */
    public dagger.internal.Factory fragmentHandle;
    /**
     * Because of DoubleCheck, the first get() builds the S3Uploader and every later get() on this
     * injector returns that same instance.
     */
    public Provider<S3Uploader> repositoryProvider;
    public SwitchingProvider viewModelFactory;

    public AltaTixSubcomponentImpl(AppComponent appComponent, MainActivitySubcomponent activityComponent, AltaTixPreviewModule altaTixPreviewModule, AltaTixPendingOrEditReviewFragment altaTixPendingOrEditReviewFragment) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.module = altaTixPreviewModule;
        this.fragment = altaTixPendingOrEditReviewFragment;
        // The cast fails with ClassCastException if of() returns another kind of Factory.
        dagger.internal.Factory instance = InstanceFactory.create(altaTixPendingOrEditReviewFragment);
        this.fragmentHandle = instance;

        // networkModule and miscProvider come from the app component. The DoubleCheck wrapper is
        // new for each injector, so each fragment injector caches its own uploader.
        Provider networkModule = appComponent.networkModule;
        MiscProvider miscProvider = appComponent.miscProvider;
        Provider<S3Uploader> repository = DoubleCheck.provider(new NetworkModule(networkModule, miscProvider));
        this.repositoryProvider = repository;

        // fragmentHandle is read here, so its assignment must stay above. The trailing 1 differs
        // from the 0 passed in PelvaVikSubcomponentImpl.
        this.viewModelFactory = new SwitchingProvider(
                altaTixPreviewModule,
                appComponent.dataManagerProvider,
                this.fragmentHandle,
                repository,
                1
        );
    }

    @Override
    public final void inject(Object obj) {
        // Throws ClassCastException if obj is not an AltaTixPendingOrEditReviewFragment.
        AltaTixPendingOrEditReviewFragment pendingOrEditReviewFragment = (AltaTixPendingOrEditReviewFragment) obj;
        AltaTixPreviewModule module = this.module;
        MainActivitySubcomponent activityComponent = this.activityComponent;

        // A new factory and a new map are built on each inject(). ImmutableMap.of throws
        // IllegalArgumentException on duplicate keys, so each view-model class can appear only
        // once.
        ViewModelProvider.Factory providerFactory = ViewModelFactories.create(
                this.appComponent.application,
                ImmutableMap.of(
                        ClearedStateAction.class, activityComponent.clearedStateProvider,
                        SearchViewModel.class, this.viewModelFactory
                ));
        // The ViewModelProvider owner is this.fragment, not obj. If that fragment's store already
        // holds a SearchViewModel, get() returns it and the factory is not consulted.
        AltaTixPendingOrEditReviewFragment fragment = this.fragment;

        // Each check throws NullPointerException if its value is null, before any field of the
        // target is written.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(fragment, "target");
        pendingOrEditReviewFragment.viewModel = new ViewModelProvider(fragment, providerFactory).get(SearchViewModel.class);
        // Injections requested through this fragment are served by the activity component's
        // injector, not by this one.
        pendingOrEditReviewFragment.androidInjector = this.activityComponent.injector();

        AnalyticsTracker analyticsTracker =
                (AnalyticsTracker) this.appComponent.sessionDelegate.get();

        AltaTixPreviewModule module2 = this.module;
        AltaTixPendingOrEditReviewFragment fragment2 = this.fragment;

        Objects.requireNonNull(module2);
        Intrinsics.checkNotNullParameter(fragment2, "target");
        // The opener is bound to this.fragment, the fragment the injector was built for. A new
        // adapter replaces any earlier one on each inject().
        PageAdapter pageAdapter = new PageAdapter(new PaperPreviewOpener(fragment2));
        pendingOrEditReviewFragment.adapter = pageAdapter;

    }
}
