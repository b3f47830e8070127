/*
 * Dagger factory that builds one of two view models from shared constructor inputs, chosen by
 * index. Each get fetches the data manager, fragment and uploader from their providers and casts
 * the module to the type the index expects. It then checks all four are non-null and constructs a
 * new view model, caching nothing, so every call yields a fresh instance. The module and provider
 * contents must match the index, or the casts throw ClassCastException.
 */
package app.injection;

import javax.inject.Provider;
import dagger.internal.Factory;
import androidx.lifecycle.ViewModel;

import com.solralor.nlearn.teacher.ui.home.doubts.doubts_detail.PelvaVikFragment;
import com.solralor.nlearn.teacher.ui.term_exams.students.pending_edit_review.AltaTixPendingOrEditReviewFragment;

import app.data.manager.DataManager;
import app.pelvavik.PelvaVikFragmentArgs;
import app.pelvavik.PelvaVikViewModel;
import app.s3transfer.S3Uploader;
import app.altatix.review.SearchViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import termexamdi.AltaTixPreviewModule;
import doubtdetaildi.PelvaVikModule;

public final class SwitchingProvider implements Factory {
    public final Object module;
    public final Provider dataManagerProvider;
    public final Provider fragmentProvider;
    public final Provider utilityProvider;

    // Selects which view model this provider builds.
    public final int index;

    /**
     * Case 0 builds PelvaVikViewModel, taking its navigation arguments from the fragment's args
     * holder.
     */
    public final ViewModel createInstance() {
        switch(index) {
            case 0: {
                PelvaVikModule injectionModule = (PelvaVikModule) module;
                // Providers are called before any null check, so a failing provider throws before
                // the checks run.
                DataManager dataManager = (DataManager)dataManagerProvider.get();
                PelvaVikFragment target = (PelvaVikFragment)fragmentProvider.get();
                S3Uploader awsTransferUtility = (S3Uploader)utilityProvider.get();
                // The module is only null-checked; neither branch passes it to the view model.
                Objects.requireNonNull(injectionModule);
                Intrinsics.checkNotNullParameter(dataManager, "dataManager");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(awsTransferUtility, "awsTransferUtility");
                return new PelvaVikViewModel(dataManager, (PelvaVikFragmentArgs) target.args.getValue(), awsTransferUtility);
            }
            // Any index other than 0, negative ones included, builds the search view model with a
            // AltaTixPreviewModule.
            default: {
                AltaTixPreviewModule previewModule = (AltaTixPreviewModule) module;
                DataManager dataManager = (DataManager) dataManagerProvider.get();
                AltaTixPendingOrEditReviewFragment target = (AltaTixPendingOrEditReviewFragment) fragmentProvider.get();
                S3Uploader awsTransferUtility = (S3Uploader) utilityProvider.get();
                Objects.requireNonNull(previewModule);
                Intrinsics.checkNotNullParameter(dataManager, "dataManager");
                Intrinsics.checkNotNullParameter(target, "target");
                Intrinsics.checkNotNullParameter(awsTransferUtility, "awsTransferUtility");
                // Here the navigation arguments come from the fragment's getNavArgs.
                return new SearchViewModel(dataManager, target.getNavArgs(), awsTransferUtility);
            }
        }
    }

    @Override
    public final Object get() {
        // Both branches call createInstance, which does its own switch on index, so the result
        // equals a direct call.
        switch(index) {
            case 0: {
                return this.createInstance();
            }
            default: {
                return this.createInstance();
            }
        }
    }

    /**
     * All references are stored as given without checks; a null provider or module surfaces only
     * when get runs.
     */
    public SwitchingProvider(Object module, Provider dataManagerProvider, Provider fragmentProvider, Provider utilityProvider, int index) {
        this.index = index;
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.fragmentProvider = fragmentProvider;
        this.utilityProvider = utilityProvider;
    }

}
