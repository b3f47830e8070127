/*
 * Builds a new AssignmentsListViewModel on each get() call by reading one flag from the fragment's
 * arguments and passing it with the data manager. The fragment and the data manager come from two
 * raw providers and are cast on use.
 */
package preview;

import androidx.fragment.app.Fragment;

import app.data.manager.DataManager;
import assignments2.AssignmentsListViewModel;
import assignmentslistdi.AssignmentsListModule;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the view model of one assignments tab: the reviewed tab when the fragment's
 * IS_FOR_REVIEWED argument is true.
 */
public final class AssignmentPreviewProvider implements Factory<AssignmentsListViewModel> {
    public final AssignmentsListModule module;
    public final Provider dataManagerProvider;
    public final Provider fragmentProvider;
    public final int providerId;

    public AssignmentPreviewProvider(AssignmentsListModule module, Provider dataManagerProvider, Provider fragmentProvider, int providerId) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.fragmentProvider = fragmentProvider;
        this.providerId = providerId;
    }

    @Override
    public AssignmentsListViewModel get() {
        Fragment fragment = (Fragment) fragmentProvider.get();
        // requireArguments() throws IllegalStateException when the fragment has no arguments
        // bundle. A bundle that lacks the key, or holds a non-boolean value under it, gives false.
        boolean isReviewed = fragment.requireArguments().getBoolean("IS_FOR_REVIEWED", false);
        return new AssignmentsListViewModel((DataManager) dataManagerProvider.get(), isReviewed);
    }
}
