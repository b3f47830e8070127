/*
 * Declares a profile form made of eight nested ChipGroupBinding tabs and a save button, along with
 * a ProfileViewModel variable and a ProfileData variable. Subclasses implement setViewModel and
 * setProfile to store these values and schedule a rebind. Each tab is held as a binding object
 * rather than a plain view, so the form can reach that tab's own views and variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.solralor.nlearn.teacher.models.ProfileData;

import app.profile.ProfileViewModel;

public abstract class ProfileBinding extends ViewDataBinding {
    public final ChipGroupBinding tabOne;
    public final MaterialButton saveButton;
    public final ChipGroupBinding tabTwo;
    public final ChipGroupBinding tabThree;
    public final ChipGroupBinding tabFour;
    public final ChipGroupBinding tabFive;
    public final ChipGroupBinding tabSix;
    public final ChipGroupBinding tabSeven;
    public final ChipGroupBinding tabEight;

    public ProfileViewModel viewModel;
    public ProfileData profile;

    public ProfileBinding(Object component, View root, ChipGroupBinding tabOne,
                          MaterialButton saveButton, ChipGroupBinding tabTwo,
                          ChipGroupBinding tabThree, ChipGroupBinding tabFour,
                          ChipGroupBinding tabFive, ChipGroupBinding tabSix,
                          ChipGroupBinding tabSeven, ChipGroupBinding tabEight) {
        // Reserves ten observed-field slots for the subclass.
        super(component, root, 10);
        this.tabOne = tabOne;
        this.saveButton = saveButton;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.tabFour = tabFour;
        this.tabFive = tabFive;
        this.tabSix = tabSix;
        this.tabSeven = tabSeven;
        this.tabEight = tabEight;
    }

    public abstract void setViewModel(ProfileViewModel viewModel);

    public abstract void setProfile(ProfileData profile);

}
