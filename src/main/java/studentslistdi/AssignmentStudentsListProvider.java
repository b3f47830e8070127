/*
 * Creates a new students-list view model on each get, pairing the data manager with the navigation
 * arguments parsed from the fragment's bundle. The fragment provider is asked first, then the data
 * manager.
 */
package studentslistdi;

import androidx.fragment.app.Fragment;

import app.assignment.studentslist.AssignmentStudentsListFragmentArgs;
import app.assignment.studentslist.AssignmentStudentsListViewModel;
import app.data.manager.DataManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the students list's view model for the fragment's navigation arguments.
 */
public final class AssignmentStudentsListProvider implements Factory<AssignmentStudentsListViewModel> {
    public final AssignmentStudentsListModule module;
    public final Provider dataManagerProvider;
    public final Provider fragmentProvider;
    public final int providerId;

    public AssignmentStudentsListProvider(AssignmentStudentsListModule module, Provider dataManagerProvider, Provider fragmentProvider, int providerId) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.fragmentProvider = fragmentProvider;
        this.providerId = providerId;
    }

    @Override
    public AssignmentStudentsListViewModel get() {
        // The fragment is fetched on every call, so the arguments come from whichever fragment
        // instance the provider currently gives.
        Fragment fragment = (Fragment) fragmentProvider.get();
        // requireArguments throws when the fragment was created without its bundle.
        return new AssignmentStudentsListViewModel((DataManager) dataManagerProvider.get(),
                AssignmentStudentsListFragmentArgs.fromBundle(fragment.requireArguments()));
    }
}
