/*
 * Wires one AssignmentReviewFragment. The constructor memoises an S3Uploader provider with
 * DoubleCheck and wraps the fragment in an InstanceFactory. It combines these with the module and
 * the app's data manager provider into an AwsProvider, which serves AssignmentReviewViewModel.
 * inject() uses that provider and the activity's clearedStateProvider to build a view-model
 * factory. It then sets the target's view model, child injector and a PageAdapter built around a
 * PaperPreviewAdapter.
 */
package app.injection2;

import analytics.AnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import app.assignment.review.AssignmentReviewViewModel;
import assignmentreviewdi.AssignmentReviewModule;
import app.assignment.review2.PaperPreviewAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.solralor.nlearn.teacher.ui.assignment.review.AssignmentReviewFragment;
import dagger.android.AndroidInjector;
import app.data.manager.DataManager;
import app.fcm.ClearedStateAction;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.google.common.collect.ImmutableMap;
import app.pages.adapter.PageAdapter;
import app.di.providers.AwsProvider;
import app.di.providers.MiscProvider;
import s3transfer.NetworkModule;
import app.s3transfer.S3Uploader;
import app.viewmodel.ViewModelFactories;

import java.util.Objects;

public final class AssignmentReviewSubcomponentImpl implements AndroidInjector {
    public final AppComponent appComponent;
    public final MainActivitySubcomponent activityComponent;
    public final AssignmentReviewModule module;
    public final AssignmentReviewFragment fragment;
    /**
     * Memoised: one S3Uploader per injector, created on the first get().
     */
    public Provider<S3Uploader> repositoryProvider;
    /**
     * Wraps the constructor's fragment. The same Factory object is also passed to AwsProvider.
     */
    public dagger.internal.Factory fragmentHandle;
    /**
     * The source for AssignmentReviewViewModel in inject()'s map.
     */
    public AwsProvider viewModelFactory;

    public AssignmentReviewSubcomponentImpl(AppComponent appComponent, MainActivitySubcomponent activityComponent, AssignmentReviewModule assignmentReviewModule, AssignmentReviewFragment assignmentReviewFragment) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.module = assignmentReviewModule;
        this.fragment = assignmentReviewFragment;
        Provider networkModule = appComponent.networkModule;
        MiscProvider miscProvider = appComponent.miscProvider;
        NetworkModule networkModuleInstance = new NetworkModule(networkModule, miscProvider);
        // The repository is built before the fragment handle here. Neither depends on the other,
        // so this order is free.
        this.repositoryProvider = DoubleCheck.provider(networkModuleInstance);
        dagger.internal.Factory instance = InstanceFactory.create(assignmentReviewFragment);
        // The cast assumes InstanceProvider.of returns an InstanceProvider. Any other Factory
        // makes construction fail with ClassCastException.
        this.fragmentHandle = instance;
        // repository is read back from the field, so AwsProvider receives the DoubleCheck wrapper
        // and shares its cached uploader, not a bare NetworkModule.
        Provider<DataManager> dataManagerProvider = appComponent.dataManagerProvider;
        Provider<S3Uploader> repository = this.repositoryProvider;

        // The argument order puts the repository before the fragment Factory, the reverse of
        // SwitchingProvider in the AltaTix and PelvaVik injectors. The trailing 1 is passed
        // through unchanged.
        this.viewModelFactory = new AwsProvider(assignmentReviewModule, dataManagerProvider, repository, instance, 1);
    }

    @Override
    public final void inject(Object obj) {
        // Throws ClassCastException if obj is of another type.
        AssignmentReviewFragment assignmentReviewFragment = (AssignmentReviewFragment) obj;
        AssignmentReviewModule assignmentReviewModule = this.module;

        MainActivitySubcomponent activityComponent = this.activityComponent;

        // The map has two entries keyed by class. A repeated key would make ImmutableMap.of throw
        // IllegalArgumentException.
        ViewModelProvider.Factory viewModelProvider = ViewModelFactories.create(
                this.appComponent.application,
                ImmutableMap.of(
                        ClearedStateAction.class, activityComponent.clearedStateProvider,
                        AssignmentReviewViewModel.class, this.viewModelFactory));

        AssignmentReviewFragment fragment = this.fragment;
        Objects.requireNonNull(assignmentReviewModule);
        Intrinsics.checkNotNullParameter(fragment, "target");

        // The owner is this.fragment. If its store already holds an AssignmentReviewViewModel,
        // get() returns that instance; otherwise the factory creates one.
        assignmentReviewFragment.viewModel = (AssignmentReviewViewModel) new ViewModelProvider(fragment, viewModelProvider).get(AssignmentReviewViewModel.class);
        // Later injections through this fragment go to the activity component's injector.
        assignmentReviewFragment.androidInjector = this.activityComponent.injector();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.appComponent.sessionDelegate.get();
        AssignmentReviewModule assignmentReviewModule2 = this.module;
        AssignmentReviewFragment fragment2 = this.fragment;
        Objects.requireNonNull(assignmentReviewModule2);
        Intrinsics.checkNotNullParameter(fragment2, "target");
        // PaperPreviewAdapter is bound to this.fragment. A new PageAdapter is created on each
        // inject().
        assignmentReviewFragment.adapter = new PageAdapter(
                new PaperPreviewAdapter(fragment2)
        );
    }
}
