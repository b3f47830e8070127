/*
 * Dagger factory that serves seven kinds of object, chosen by providerId: the raw DataManagerImpl,
 * pager adapters for two fragments, and view models built on a DataManager. module is cast to the
 * type each id expects and is only null-checked, while delegateProvider supplies the DataManager
 * or fragment. get sends ids 1, 3, 4 and 5 to createViewModel, which switches on the same id
 * again. A module or delegate of the wrong type for the id fails with ClassCastException at the
 * cast.
 */
package app.provider;

import javax.inject.Provider;
import dagger.internal.Factory;
import androidx.lifecycle.ViewModel;

import assignmenthome.AssignmentHomeModule;
import ea.AssignmentsHomeViewModel;
import assignmentsmaindi.AssignmentsMainModule;
import app.data.manager.DataManager;
import app.data.manager.DataManagerImpl;
import app.di.DateAdapters;
import app.doubts.saved.SavedDoubtsViewModel;
import saveddoubtsdi.SavedDoubtsModule;
import app.exam.ExamPagerAdapter;
import students.TermExamStudentModule;
import app.review.ui.ReviewPagerAdapter;
import app.splash.SplashViewModel;
import splashdi.SplashModule;
import app.bravitix.BraviTixViewModel;
import app.bravitix.di.BraviTixModule;

import com.solralor.nlearn.teacher.ui.home.assignment_main.AssignmentsMainFragment;
import com.solralor.nlearn.teacher.ui.term_exams.students.AltaTixStudentFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ManagerProvider implements Factory {
    /**
     * Typed Object because each id casts it to a different module class.
     */
    public final Object module;
    /**
     * Queried on every get, so the returned object depends on what the delegate yields each time.
     */
    public final Provider delegateProvider;
    public final int providerId;

    public ManagerProvider(Object module, Provider delegateProvider, int providerId) {
        this.providerId = providerId;
        this.module = module;
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                DateAdapters dateAdapters = (DateAdapters) module;
                Provider delegateProvider = this.delegateProvider;

                DataManagerImpl dataManager =
                        (DataManagerImpl) delegateProvider.get();

                Objects.requireNonNull(dateAdapters);
                Intrinsics.checkNotNullParameter(dataManager, "dataManager");

                return dataManager;

            case 1:
                // Id 1 yields an AssignmentsHomeViewModel.
                return createViewModel();

            case 2:
                AssignmentsMainModule assignmentsMainModule = (AssignmentsMainModule) module;
                Provider assignmentsMainDelegate = this.delegateProvider;

                AssignmentsMainFragment assignmentsMainFragment =
                        (AssignmentsMainFragment) assignmentsMainDelegate.get();

                Objects.requireNonNull(assignmentsMainModule);
                Intrinsics.checkNotNullParameter(assignmentsMainFragment, "target");

                // A new adapter is built on every call, around whichever fragment the delegate
                // returns.
                return new ReviewPagerAdapter(assignmentsMainFragment);

            case 3:
                // Id 3 yields a SavedDoubtsViewModel.
                return createViewModel();

            case 4:
                // Id 4 yields a SplashViewModel.
                return createViewModel();

            case 5:
                // Id 5 has no case in createViewModel, so it reaches that method's default and
                // yields a BraviTixViewModel with module cast to BraviTixModule.
                return createViewModel();

            // Any id above 5 or below 0 lands here and must carry a TermExamStudentModule and a
            // AltaTixStudentFragment.
            default:
                TermExamStudentModule examStudentModule = (TermExamStudentModule) module;
                Provider examStudentDelegate = this.delegateProvider;

                AltaTixStudentFragment altaTixStudentFragment =
                        (AltaTixStudentFragment) examStudentDelegate.get();

                Objects.requireNonNull(examStudentModule);
                Intrinsics.checkNotNullParameter(altaTixStudentFragment, "target");

                // As with id 2, each call wraps the fragment in a new adapter.
                return new ExamPagerAdapter(altaTixStudentFragment);
        }
    }

    /**
     * Only ids 1, 3 and 4 match explicitly. Every other id, including 0 or 2, builds a
     * BraviTixViewModel and casts module to BraviTixModule.
     */
    public final ViewModel createViewModel() {
        // Each branch takes the same steps: cast module, fetch a DataManager from the delegate,
        // null-check both, and construct a new view model, so every call returns a fresh instance.
        switch (providerId) {
            case 1:
                AssignmentHomeModule assignmentsModule = (AssignmentHomeModule) module;
                DataManager assignmentsDataManager = (DataManager) delegateProvider.get();
                Objects.requireNonNull(assignmentsModule);
                Intrinsics.checkNotNullParameter(assignmentsDataManager, "dataManager");
                return new AssignmentsHomeViewModel(assignmentsDataManager);

            case 3:
                SavedDoubtsModule savedDoubtsModule = (SavedDoubtsModule) module;
                DataManager savedDoubtsDataManager = (DataManager) delegateProvider.get();
                Objects.requireNonNull(savedDoubtsModule);
                Intrinsics.checkNotNullParameter(savedDoubtsDataManager, "dataManager");
                return new SavedDoubtsViewModel(savedDoubtsDataManager);

            case 4:
                SplashModule splashModule = (SplashModule) module;
                DataManager splashDataManager = (DataManager) delegateProvider.get();
                Objects.requireNonNull(splashModule);
                Intrinsics.checkNotNullParameter(splashDataManager, "dataManager");
                return new SplashViewModel(splashDataManager);

            default:
                BraviTixModule braviTixModule = (BraviTixModule) module;
                DataManager braviTixDataManager = (DataManager) delegateProvider.get();
                Objects.requireNonNull(braviTixModule);
                Intrinsics.checkNotNullParameter(braviTixDataManager, "dataManager");
                return new BraviTixViewModel(braviTixDataManager);
        }
    }

}
