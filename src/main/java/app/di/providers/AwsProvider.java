package app.di.providers;

import android.content.Context;

import app.assignment.review.AssignmentReviewViewModel;
import assignmentreviewdi.AssignmentReviewModule;
import aws.AppDispatchers;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.solralor.nlearn.teacher.ui.assignment.review.AssignmentReviewFragment;

import app.data.manager.DataManager;

import he.k_2;

import java.util.Objects;

import app.s3transfer.S3Uploader;
import sd.a_2;
import vc.c_2;

/**
 * caseIndex 0 builds a CognitoCachingCredentialsProvider from a context, a pool id and a region.
 * Any other value builds an AssignmentReviewViewModel. module must be an AppDispatchers or an
 * AssignmentReviewModule to match the case.
 */
public final class AwsProvider implements c_2 {

    public final Object module;
    // In the second binding these hold the data manager, the uploader and the fragment.
    public final a_2 contextProvider;
    public final a_2 poolIdProvider;
    public final a_2 regionsProvider;
    /** Selects which binding {@link #get()} provides. */
    public final int caseIndex;

    public AwsProvider(Object module,
                       a_2 contextProvider,
                       a_2 poolIdProvider,
                       a_2 regionsProvider,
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
        switch (this.caseIndex){
            case 0:
                {
                    AppDispatchers module = (AppDispatchers) this.module;
                    // All three providers are resolved before any check, so a provider that throws
                    // does so before the module is checked.
                    Context context = (Context) this.contextProvider.get();
                    String poolId = (String) this.poolIdProvider.get();
                    Regions regions = (Regions) this.regionsProvider.get();
                    Objects.requireNonNull(module);
                    k_2.n(context, "context");
                    k_2.n(poolId, "poolId");
                    k_2.n(regions, "regions");
                    return new CognitoCachingCredentialsProvider(context, poolId, regions);
                }
            default:
                {
                    AssignmentReviewModule module = (AssignmentReviewModule) this.module;
                    DataManager dataManager = (DataManager) this.contextProvider.get();
                    S3Uploader uploader = (S3Uploader) this.poolIdProvider.get();
                    AssignmentReviewFragment fragment = (AssignmentReviewFragment) this.regionsProvider.get();
                    Objects.requireNonNull(module);
                    k_2.n(dataManager, "dataManager");
                    k_2.n(uploader, "awsTransferUtility");
                    k_2.n(fragment, "target");
                    // Student, submission and assignment values are read from the fragment's
                    // arguments when get() runs, and each call creates a new view model.
                    return new AssignmentReviewViewModel(dataManager, fragment.getArgs().studentId,
                            fragment.getArgs().studentName, fragment.getArgs().submissionId,
                            fragment.getArgs().assignmentId, uploader, fragment.getArgs().submissionStatus);
                }
        }
    }
}
