/*
 * Supplies two unrelated objects through one class chosen by caseIndex. Index 0 builds Cognito
 * caching credentials from a context, a pool id and a region. Any other index builds an
 * AssignmentReviewViewModel from a data manager, an S3Uploader and the fragment's navigation
 * arguments. The three provider fields are reused by position, so their meaning depends on the
 * index, and the module is cast to AppDispatchers or AssignmentReviewModule to match. Each get()
 * call makes a new object.
 */
package app.di.providers;

import android.content.Context;

import app.assignment.review.AssignmentReviewViewModel;
import assignmentreviewdi.AssignmentReviewModule;
import aws.AppDispatchers;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.solralor.nlearn.teacher.ui.assignment.review.AssignmentReviewFragment;

import app.data.manager.DataManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.s3transfer.S3Uploader;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class AwsProvider implements Factory {

    public final Object module;
    // In the second binding these hold the data manager, the uploader and the fragment.
    public final Provider contextProvider;
    public final Provider poolIdProvider;
    public final Provider regionsProvider;
    /** Selects which binding {@link #get()} provides. */
    public final int caseIndex;

    public AwsProvider(Object module,
                       Provider contextProvider,
                       Provider poolIdProvider,
                       Provider regionsProvider,
                       int caseIndex) {
        this.caseIndex = caseIndex;
        this.module = module;
        this.contextProvider = contextProvider;
        this.poolIdProvider = poolIdProvider;
        this.regionsProvider = regionsProvider;
    }

    /** {@inheritDoc} */
    @Override
    public Object get(){
        // Only 0 is matched, so 1, 2 or -1 all fall to the view-model branch. That branch needs
        // the providers to yield a DataManager, an S3Uploader and an AssignmentReviewFragment, or
        // the casts throw ClassCastException.
        switch (this.caseIndex){
            case 0:
                {
                    AppDispatchers module = (AppDispatchers) this.module;
                    Context context = (Context) this.contextProvider.get();
                    String poolId = (String) this.poolIdProvider.get();
                    Regions regions = (Regions) this.regionsProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(poolId, "poolId");
                    Intrinsics.checkNotNullParameter(regions, "regions");
                    return new CognitoCachingCredentialsProvider(context, poolId, regions);
                }
            default:
                {
                    AssignmentReviewModule module = (AssignmentReviewModule) this.module;
                    DataManager dataManager = (DataManager) this.contextProvider.get();
                    S3Uploader uploader = (S3Uploader) this.poolIdProvider.get();
                    AssignmentReviewFragment fragment = (AssignmentReviewFragment) this.regionsProvider.get();
                    Objects.requireNonNull(module);
                    Intrinsics.checkNotNullParameter(dataManager, "dataManager");
                    // A null uploader is reported under the name "awsTransferUtility", not
                    // "uploader".
                    Intrinsics.checkNotNullParameter(uploader, "awsTransferUtility");
                    Intrinsics.checkNotNullParameter(fragment, "target");
                    // Calls getArgs() once for each value. Admission number, assignment id,
                    // delivery id and details go between the data manager and the uploader, and
                    // the assignment type comes last, in the order the view model constructor
                    // takes them.
                    return new AssignmentReviewViewModel(dataManager, fragment.getArgs().getAdmissionNumber(),
                            fragment.getArgs().getAssignmentId(), fragment.getArgs().getDeliveryId(),
                            fragment.getArgs().getDetails(), uploader, fragment.getArgs().getAssignmentType());
                }
        }
    }
}
