/*
 * Handles a dialog button click with one of four outcomes, chosen by the action code given at
 * construction, and casts the stored target only when the click arrives. The outcomes are: trigger
 * the image editor's save-preview button, open the system app-details settings screen for this
 * app, ask the profile view model's host for a user refresh, or navigate up from a review
 * fragment. Every branch except the settings one calls dismiss first. The settings branch leaves
 * the dialog to whatever dismissal the dialog itself performs.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.solralor.imageeditor.ImageEditorActivity;
import com.solralor.nlearn.teacher.ui.MainActivity;
import com.solralor.nlearn.teacher.ui.home.profile.ProfileFragment;
import com.solralor.nlearn.teacher.ui.term_exams.students.pending_edit_review.AltaTixPendingOrEditReviewFragment;

import f9.ImageEditorBindingBase;
import app.profile.ProfileViewModel;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

/**
 * The action picks both the behaviour and the required target type: 0 needs an
 * ImageEditorActivity, 1 a MainActivity, 2 a ProfileFragment, and any other value a
 * AltaTixPendingOrEditReviewFragment.
 */
public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogChoiceListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                ImageEditorActivity editorActivity = (ImageEditorActivity) this.target;
                KProperty<Object>[] properties = ImageEditorActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                dialogInterface.dismiss();
                // binding is a late-initialised property, so reading it before it is assigned
                // throws UninitializedPropertyAccessException rather than a bare
                // NullPointerException.
                ImageEditorBindingBase imageEditorBindingBase = editorActivity.binding;
                if (imageEditorBindingBase != null) {
                    // performClick runs whatever listener is attached to the save-preview button,
                    // just as if the user had tapped it, so the save logic lives with that button.
                    imageEditorBindingBase.buttonPreviewSave.performClick();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                int defaultValue = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The app-details settings action expects a package: URI that names an app; this
                // one is built from the activity's own package name, so the settings screen opens
                // on this app.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                StringBuilder builder = new StringBuilder("package:");
                builder.append(mainActivity.getPackageName());
                intent.setData(Uri.parse(builder.toString()));
                mainActivity.startActivity(intent);
                return;
            case 2:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                int defaultMode = ProfileFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                dialogInterface.dismiss();
                ((ProfileViewModel) profileFragment.getViewModel()).getHost().triggerUserRefresh();
                return;
            default:
                AltaTixPendingOrEditReviewFragment reviewFragment = (AltaTixPendingOrEditReviewFragment) this.target;
                int noFlags = AltaTixPendingOrEditReviewFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(reviewFragment, "this$0");
                dialogInterface.dismiss();
                // navigateUp returns from the review fragment to the previous destination in its
                // navigation graph.
                androidx.navigation.fragment.NavHostFragment.findNavController(reviewFragment).navigateUp();
                return;
        }
    }
}
