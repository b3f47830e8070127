package assignmentdetailsdi;

import app.data.manager.DataManager;
import com.solralor.nlearn.teacher.ui.assignment.details.AssignmentDetailsFragment;
import dagger.internal.Factory;
import javax.inject.Provider;
import ui.assignment.details.AssignmentDetailsArgs;
import ui.assignment.details.AssignmentDetailsViewModel;

/** Builds the reviewed-details view model for the fragment's navigation arguments. */
public final class AssignmentDetailsViewModelFactory implements Factory<AssignmentDetailsViewModel> {
    public final AssignmentDetailsModule module;
    public final Provider dataManagerProvider;
    public final Provider fragmentProvider;
    public final int providerId;

    public AssignmentDetailsViewModelFactory(AssignmentDetailsModule module, Provider dataManagerProvider, Provider fragmentProvider, int providerId) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.fragmentProvider = fragmentProvider;
        this.providerId = providerId;
    }

    @Override
    public AssignmentDetailsViewModel get() {
        AssignmentDetailsFragment fragment = (AssignmentDetailsFragment) fragmentProvider.get();
        AssignmentDetailsArgs args = fragment.getNavArgs();
        return new AssignmentDetailsViewModel((DataManager) dataManagerProvider.get(), args.getDetails(),
                args.getAdmissionNumber(), args.getAssignmentId(), args.getDeliveryId(), args.getAssignmentType());
    }
}
