/*
 * Builds a new AssignmentsMainViewModel on each get() call from the data manager and an optional
 * date string read from the fragment's arguments. Both inputs come from raw providers and are cast
 * on use, so the fragment provider must yield a Fragment.
 */
package profile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.data.manager.DataManager;
import assignments.AssignmentsMainFragmentArgs;
import assignments.AssignmentsMainViewModel;
import assignmentsmaindi.AssignmentsMainModule;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the view model of the assignments-by-review-status screen for the day in its date
 * argument (none when the screen was opened without arguments).
 */
public final class ProfileFactory implements Factory<AssignmentsMainViewModel> {
    public final AssignmentsMainModule module;
    public final Provider dataManagerProvider;
    public final Provider fragmentProvider;
    public final int providerId;

    public ProfileFactory(AssignmentsMainModule module, Provider dataManagerProvider, Provider fragmentProvider, int providerId) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.fragmentProvider = fragmentProvider;
        this.providerId = providerId;
    }

    @Override
    public AssignmentsMainViewModel get() {
        Fragment fragment = (Fragment) fragmentProvider.get();
        // getArguments() is used rather than requireArguments() so that a fragment opened without
        // arguments still gets a view model, with a null date instead of an exception.
        Bundle arguments = fragment.getArguments();
        String date = arguments != null ? AssignmentsMainFragmentArgs.fromBundle(arguments).getDate() : null;
        return new AssignmentsMainViewModel((DataManager) dataManagerProvider.get(), date);
    }
}
