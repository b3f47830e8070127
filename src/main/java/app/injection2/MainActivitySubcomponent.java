/*
 * Builds and injects MainActivity and acts as the parent of every fragment injector registered
 * under it. The constructor creates one provider for each fragment type, each holding this
 * subcomponent, plus a MainViewModelFactory over the app-wide DataManager provider. Fragment
 * injectors reach back through their stored subcomponent for clearedStateProvider and injector().
 * inject sets the activity's dispatching injector, view model, analytics objects, login screen
 * name and notification manager. injector() merges the five app-level factories with the 21
 * fragment providers into one class-keyed map.
 */
package app.injection2;

import java.util.Map;
import dagger.android.DispatchingAndroidInjector_Factory;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import com.google.common.collect.ImmutableMap;
import analytics.AnalyticsTracker;
import androidx.lifecycle.ViewModelProvider;
import app.data.manager.DataManager;
import app.fcm.ClearedStateAction;
import app.main.di.MainActivityModule;
import app.main.di.MainViewModelFactory;
import app.altatix.studentlist.AltaTixStudentListFragment;
import app.viewmodel.ViewModelFactories;
import ui.doubts.DoubtStatsFragment;
import assignments2.AssignmentsListFragment;
import com.solralor.nlearn.teacher.ui.MainActivity;
import com.solralor.nlearn.teacher.ui.assignment.details.AssignmentDetailsFragment;
import com.solralor.nlearn.teacher.ui.assignment.home.AssignmentHomeFragment;
import com.solralor.nlearn.teacher.ui.assignment.review.AssignmentReviewFragment;
import com.solralor.nlearn.teacher.ui.assignment.students_list.AssignmentStudentsListFragment;
import com.solralor.nlearn.teacher.ui.general.pdf_viewer.PdfViewerFragment;
import com.solralor.nlearn.teacher.ui.general.webview.WebViewActivity;
import com.solralor.nlearn.teacher.ui.home.assignment_main.AssignmentsMainFragment;
import com.solralor.nlearn.teacher.ui.image_preview.ImagePreviewFragment;
import com.solralor.nlearn.teacher.ui.home.doubts.DoubtsFragment;
import com.solralor.nlearn.teacher.ui.home.doubts.doubts_detail.PelvaVikFragment;
import com.solralor.nlearn.teacher.ui.home.doubts.doubts_list.DoubtsListFragment;
import com.solralor.nlearn.teacher.ui.home.doubts.saved.SavedDoubtsFragment;
import com.solralor.nlearn.teacher.ui.home.profile.ProfileFragment;
import com.solralor.nlearn.teacher.ui.login.LoginActivity;
import com.solralor.nlearn.teacher.ui.reset_password.ResetPasswordFragment;
import com.solralor.nlearn.teacher.ui.splash.SplashActivity;
import com.solralor.nlearn.teacher.ui.term_exams.BraviTixFragment;
import com.solralor.nlearn.teacher.ui.term_exams.students.AltaTixStudentFragment;
import com.solralor.nlearn.teacher.ui.term_exams.students.pending_edit_review.AltaTixPendingOrEditReviewFragment;
import com.solralor.nlearn.teacher.ui.term_exams.students.reviewed.AltaTixReviewedFragment;
import com.solralor.nlearn.teacher.ui.term_exams.students.view_concern.AltaTixViewConcernFragment;
import com.solralor.notifications.NotificationsService;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Objects;

public final class MainActivitySubcomponent implements AndroidInjector {
    public final MainActivity target;
    public final AppComponent component;
    public final MainActivityModule module;
    /**
     * Exposes this instance to the providers; the shown ones pass both component and self to every
     * factory they create, binding those factories to this activity's subcomponent.
     */
    public final MainActivitySubcomponent self = this;

    /**
     * Each provider field is set once in the constructor and placed in the injector() map. The
     * dispatching injector calls the provider when a fragment of that type is injected, so the
     * shown providers make a new injector factory per injection.
     */
    public AssignmentsMainInjectorFactoryProvider assignmentsMainFragmentProvider;
    public AssignmentsListInjectorFactoryProvider assignmentsListFragmentProvider;
    public AssignmentStudentsListInjectorFactoryProvider assignmentStudentsListFragmentProvider;
    public AssignmentReviewInjectorFactoryProvider assignmentReviewFragmentProvider;
    public AssignmentDetailsInjectorFactoryProvider assignmentDetailsFragmentProvider;
    public AssignmentHomeInjectorFactoryProvider assignmentHomeFragmentProvider;
    public ImagePreviewInjectorFactoryProvider imagePreviewFragmentProvider;
    public PdfViewerInjectorFactoryProvider pdfViewerFragmentProvider;
    public DoubtsInjectorFactoryProvider doubtsFragmentProvider;
    public DoubtStatsInjectorFactoryProvider doubtStatsFragmentProvider;
    public DoubtsListInjectorFactoryProvider doubtsListFragmentProvider;
    public PelvaVikInjectorFactoryProvider pelvaVikFragmentProvider;
    public SavedDoubtsInjectorFactoryProvider savedDoubtsFragmentProvider;




    public ProfileInjectorFactoryProvider profileFragmentProvider;
















    public ResetPasswordInjectorFactoryProvider resetPasswordFragmentProvider;
    /**
     * The provider types from here on are tied to fragment types only by the map in injector(),
     * not by their names. When changing one, keep the field, its constructor line and its map
     * entry in step.
     */
    public ModelStateProvider braviTixFragmentProvider;
    public SplashStateProvider altaTixStudentFragmentProvider;
    public DoubtsStateProvider altaTixStudentListFragmentProvider;
    public AltaTixStateProvider altaTixPendingOrEditReviewFragmentProvider;
    public ViewModelStateProvider altaTixReviewedFragmentProvider;
    public AltaTixViewStateProvider altaTixViewConcernFragmentProvider;

    /**
     * Fragment injectors such as AltaTixViewConcernInjector and ImagePreviewFragmentInjector read
     * it directly and put it into their own factory maps under ClearedStateAction, so the activity
     * and its fragments share this one provider instance.
     */
    public MainViewModelFactory clearedStateProvider;

    public MainActivitySubcomponent(AppComponent component, MainActivityModule module, MainActivityModule.ViewModelModule activityModuleProvider, MainActivity target) {
        this.component = component;
        this.module = module;
        this.target = target;

        // Each provider captures this before clearedStateProvider is assigned. The shown providers
        // read from the subcomponent only inside get(), which runs later, during fragment
        // injection.
        doubtsFragmentProvider = new DoubtsInjectorFactoryProvider(this);
        assignmentsMainFragmentProvider = new AssignmentsMainInjectorFactoryProvider(this);
        assignmentsListFragmentProvider = new AssignmentsListInjectorFactoryProvider(this);
        assignmentStudentsListFragmentProvider = new AssignmentStudentsListInjectorFactoryProvider(this);
        assignmentReviewFragmentProvider = new AssignmentReviewInjectorFactoryProvider(this);
        assignmentDetailsFragmentProvider = new AssignmentDetailsInjectorFactoryProvider(this);
        assignmentHomeFragmentProvider = new AssignmentHomeInjectorFactoryProvider(this);
        imagePreviewFragmentProvider = new ImagePreviewInjectorFactoryProvider(this);
        pdfViewerFragmentProvider = new PdfViewerInjectorFactoryProvider(this);
        resetPasswordFragmentProvider = new ResetPasswordInjectorFactoryProvider(this);
        profileFragmentProvider = new ProfileInjectorFactoryProvider(this);
        doubtStatsFragmentProvider = new DoubtStatsInjectorFactoryProvider(this);
        doubtsListFragmentProvider = new DoubtsListInjectorFactoryProvider(this);
        pelvaVikFragmentProvider = new PelvaVikInjectorFactoryProvider(this);
        savedDoubtsFragmentProvider = new SavedDoubtsInjectorFactoryProvider(this);
        braviTixFragmentProvider = new ModelStateProvider(this);
        altaTixStudentFragmentProvider = new SplashStateProvider(this);
        altaTixStudentListFragmentProvider = new DoubtsStateProvider(this);
        altaTixPendingOrEditReviewFragmentProvider = new AltaTixStateProvider(this);
        altaTixReviewedFragmentProvider = new ViewModelStateProvider(this);
        altaTixViewConcernFragmentProvider = new AltaTixViewStateProvider(this);

        Provider<DataManager> dataManagerProvider = component.dataManagerProvider;
        // Built from the ViewModelModule and the app component's DataManager provider; it serves
        // the activity in inject and the fragment factory maps.
        clearedStateProvider = new MainViewModelFactory(activityModuleProvider, dataManagerProvider);
    }

    @Override
    public final void inject(Object instance) {
        MainActivity target = (MainActivity) instance;
        // Assigned first so the activity can dispatch injection to its fragments; each injector()
        // call builds a new dispatcher.
        target.androidInjector = injector();
        // The map has a single entry, so this factory is meant for the ClearedStateAction view
        // model only.
        ViewModelProvider.Factory modelFactory = ViewModelFactories.create(component.application, ImmutableMap.of(ClearedStateAction.class, clearedStateProvider));
        MainActivity viewModelOwner = this.target;
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(viewModelOwner, "target");

        // Scoped to the activity captured at construction; an instance already in its
        // ViewModelStore is returned without calling clearedStateProvider again.
        target.viewModel = ((ClearedStateAction) new ViewModelProvider(viewModelOwner, modelFactory).get(ClearedStateAction.class));
        target.analyticsTracker = (AnalyticsTracker) component.sessionDelegate.get();
        target.firebaseAnalytics = component.firebaseAnalyticsProvider.get();

        // Only checks that appModule exists. The screen name is a fixed string, and the
        // notification manager is requested from doubtsProvider on each injection.
        Objects.requireNonNull(component.appModule);
        target.loginScreenName = "com.solralor.login";
        target.notificationManager = component.doubtsProvider.get();
    }

    public final DispatchingAndroidInjector<Object> injector() {

        // Sized for 26 entries: the five app-level activity and service factories plus the 21
        // fragment providers below. Update the count when adding a type.
        ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(26);

        mapBuilder.put(MainActivity.class, component.mainActivityInjectorFactory);
        mapBuilder.put(LoginActivity.class, component.loginActivityInjectorFactory);
        mapBuilder.put(SplashActivity.class, component.splashActivityInjectorFactory);
        mapBuilder.put(WebViewActivity.class, component.webViewActivityInjectorFactory);
        mapBuilder.put(NotificationsService.class, component.notificationsServiceInjectorFactory);

        mapBuilder.put(DoubtsFragment.class, doubtsFragmentProvider);
        mapBuilder.put(AssignmentsMainFragment.class, assignmentsMainFragmentProvider);
        mapBuilder.put(AssignmentsListFragment.class, assignmentsListFragmentProvider);
        mapBuilder.put(AssignmentStudentsListFragment.class, assignmentStudentsListFragmentProvider);
        mapBuilder.put(AssignmentReviewFragment.class, assignmentReviewFragmentProvider);
        mapBuilder.put(AssignmentDetailsFragment.class, assignmentDetailsFragmentProvider);
        mapBuilder.put(AssignmentHomeFragment.class, assignmentHomeFragmentProvider);
        mapBuilder.put(ImagePreviewFragment.class, imagePreviewFragmentProvider);
        mapBuilder.put(PdfViewerFragment.class, pdfViewerFragmentProvider);
        mapBuilder.put(ResetPasswordFragment.class, resetPasswordFragmentProvider);
        mapBuilder.put(ProfileFragment.class, profileFragmentProvider);
        mapBuilder.put(DoubtStatsFragment.class, doubtStatsFragmentProvider);
        mapBuilder.put(DoubtsListFragment.class, doubtsListFragmentProvider);
        mapBuilder.put(PelvaVikFragment.class, pelvaVikFragmentProvider);
        mapBuilder.put(SavedDoubtsFragment.class, savedDoubtsFragmentProvider);
        mapBuilder.put(BraviTixFragment.class, braviTixFragmentProvider);
        mapBuilder.put(AltaTixStudentFragment.class, altaTixStudentFragmentProvider);
        mapBuilder.put(AltaTixStudentListFragment.class, altaTixStudentListFragmentProvider);
        mapBuilder.put(AltaTixPendingOrEditReviewFragment.class, altaTixPendingOrEditReviewFragmentProvider);
        mapBuilder.put(AltaTixReviewedFragment.class, altaTixReviewedFragmentProvider);
        mapBuilder.put(AltaTixViewConcernFragment.class, altaTixViewConcernFragmentProvider);

        // buildOrThrow throws IllegalArgumentException on a repeated class key, so registering a
        // fragment type twice fails the first time injector() runs, usually while MainActivity is
        // injected.
        Map injectorFactoryMap = mapBuilder.buildOrThrow();
        // The empty second map is the string-keyed one, so injection is looked up by class only; a
        // type missing from the first map cannot be injected.
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryMap, ImmutableMap.of());
    }
}
