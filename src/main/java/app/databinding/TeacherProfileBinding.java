/*
 * Binds a teacher profile screen. Eight included row bindings show fixed labels and the profile's
 * values. Two text links and a save button send clicks through numbered callbacks to event streams
 * on the view model. The version text and contact link follow two StateFlows on that model.
 * Setters and observed changes set bits in mDirtyFlags under the instance lock and ask for a
 * rebind. executeBindings takes and clears the bits, updates only the views those bits cover, and
 * then runs every included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickCallbacks;
import events.EventExtensions;
import app.profile.ProfileViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solralor.nlearn.teacher.models.ProfileData;

public final class TeacherProfileBinding extends ProfileBinding implements ClickCallbacks.ClickCallback {

    /**
     * Describes fifteen binding slots; setIncludes below names the include layouts nested in slot
     * 3, the LinearLayout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x200 follow observed slots 0 to 9 in onFieldChange, 0x400 the view model, 0x800
     * the profile and 0x1000 a full refresh. The starting all-ones value is replaced by 0x1000
     * when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    public final TextView helpLink;
    public final TextView contactLink;
    public final MaterialTextView versionText;
    // listeners
    public final ClickCallbacks contactClickListener;
    public final ClickCallbacks avatarClickListener;
    public final ClickCallbacks helpClickListener;

    static {
        // Eight teacher_item_profile includes sit inside slot 3 and take slots 6 to 13, so each
        // arrives as a binding object rather than a bare view.
        sIncludes.setIncludes(3,
                new String[]{"teacher_item_profile", "teacher_item_profile", "teacher_item_profile",
                "teacher_item_profile", "teacher_item_profile", "teacher_item_profile", "teacher_item_profile",
                "teacher_item_profile"},
                new int[]{6, 7, 8, 9, 10, 11, 12, 13},
                new int[]{com.solralor.nlearn.teacher.R.layout.teacher_item_profile,
                com.solralor.nlearn.teacher.R.layout.teacher_item_profile,
                com.solralor.nlearn.teacher.R.layout.teacher_item_profile,
                com.solralor.nlearn.teacher.R.layout.teacher_item_profile,
                com.solralor.nlearn.teacher.R.layout.teacher_item_profile,
                com.solralor.nlearn.teacher.R.layout.teacher_item_profile,
                com.solralor.nlearn.teacher.R.layout.teacher_item_profile,
                com.solralor.nlearn.teacher.R.layout.teacher_item_profile});
        sViewsWithIds = new SparseIntArray();
        // The toolbar is found by id into slot 14 and is not passed to the superclass constructor.
        sViewsWithIds.put(com.solralor.nlearn.teacher.R.id.toolbar_with_logo, 14);
    }

    public TeacherProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private TeacherProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the save button; the other eight arguments are the included row bindings from
        // slots 6 to 13.
        super(bindingComponent, root, (ChipGroupBinding) bindings[13], (MaterialButton) bindings[5],
                (ChipGroupBinding) bindings[10], (ChipGroupBinding) bindings[9], (ChipGroupBinding) bindings[8],
                (ChipGroupBinding) bindings[7], (ChipGroupBinding) bindings[12], (ChipGroupBinding) bindings[11],
                (ChipGroupBinding) bindings[6]);
        // Each included binding that was found is registered as a child of this one, so its rebind
        // requests go through this binding; a missing include is skipped.
        ViewDataBinding tabOneBinding = tabOne;
        if (tabOneBinding != null) {
            setContainedBinding(tabOneBinding);
        }
        saveButton.setTag(null);
        ViewDataBinding tabTwoBinding = tabTwo;
        if (tabTwoBinding != null) {
            setContainedBinding(tabTwoBinding);
        }
        ViewDataBinding tabThreeBinding = tabThree;
        if (tabThreeBinding != null) {
            setContainedBinding(tabThreeBinding);
        }
        ViewDataBinding tabFourBinding = tabFour;
        if (tabFourBinding != null) {
            setContainedBinding(tabFourBinding);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // helpLink, contactLink and versionText are kept by this class. The CoordinatorLayout in
        // slot 0 and the LinearLayout in slot 3 only have their tags cleared.
        helpLink = (TextView) bindings[1];
        helpLink.setTag(null);
        contactLink = (TextView) bindings[2];
        contactLink.setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        versionText = (MaterialTextView) bindings[4];
        versionText.setTag(null);
        ViewDataBinding tabFiveBinding = tabFive;
        if (tabFiveBinding != null) {
            setContainedBinding(tabFiveBinding);
        }
        ViewDataBinding tabSixBinding = tabSix;
        if (tabSixBinding != null) {
            setContainedBinding(tabSixBinding);
        }
        ViewDataBinding tabSevenBinding = tabSeven;
        if (tabSevenBinding != null) {
            setContainedBinding(tabSevenBinding);
        }
        ViewDataBinding tabEightBinding = tabEight;
        if (tabEightBinding != null) {
            setContainedBinding(tabEightBinding);
        }
        root.setTag(com.solralor.nlearn.teacher.R.id.dataBinding, this);
        // Each listener carries the id that onClick switches on: 2 contact, 3 avatar, 1 help. They
        // must exist before the first executeBindings, which the invalidateAll below schedules.
        contactClickListener = new ClickCallbacks(this, 2);
        avatarClickListener = new ClickCallbacks(this, 3);
        helpClickListener = new ClickCallbacks(this, 1);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so its own observed data follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        tabEight.setLifecycleOwner(lifecycleOwner);
        tabFive.setLifecycleOwner(lifecycleOwner);
        tabFour.setLifecycleOwner(lifecycleOwner);
        tabThree.setLifecycleOwner(lifecycleOwner);
        tabTwo.setLifecycleOwner(lifecycleOwner);
        tabSeven.setLifecycleOwner(lifecycleOwner);
        tabSix.setLifecycleOwner(lifecycleOwner);
        tabOne.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setProfile(ProfileData profile) {
        this.profile = profile;
        synchronized (this) {
            // Bit 0x800 falls inside the 0x1800 profile mask in executeBindings, which refreshes
            // all eight row values together.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public final void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x400 falls inside both StateFlow masks, so a new view model re-registers
            // apiVersion and repository and refreshes both texts.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public final void onClick(int callbackId) {
        // Every action reads viewModel at click time, so a click before setViewModel, or while it
        // is null, does nothing, and an unknown id is ignored. Example: tapping contactLink (id 2)
        // emits Unit on refreshEvents.
        switch (callbackId) {
            case 2: {
                ProfileViewModel model = viewModel;
                if (model != null) {
                    EventExtensions.emit(model.refreshEvents, kotlin.Unit.INSTANCE);
                }
                break;
            }
            case 3: {
                ProfileViewModel model = viewModel;
                if (model != null) {
                    EventExtensions.emit(model.uploadEvents, kotlin.Unit.INSTANCE);
                }
                break;
            }
            case 1: {
                ProfileViewModel model = viewModel;
                if (model != null) {
                    EventExtensions.emit(model.loadEvents, kotlin.Unit.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits in one locked step keeps any bit set while views update for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProfileViewModel model = viewModel;
        ProfileData data = profile;
        String institutionType = null;
        String versionLabel;
        String repositoryValue;
        // 0x1442 combines the full refresh, the view model and the two StateFlow slots (0x2
        // apiVersion, 0x40 repository); each inner mask then decides which flow is read again.
        if ((0x1442L & dirtyFlags) != 0L) {
            if ((0x1402L & dirtyFlags) != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow apiVersion;
                if (model != null) {
                    apiVersion = model.apiVersion;
                } else {
                    apiVersion = null;
                }
                // Registering slot 1 with the current flow, or null when there is no model, makes
                // later emissions call onFieldChange with localFieldId 1. That sets bit 0x2 and
                // runs this branch again.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, apiVersion);
                // stringPlus appends the flow's value to the fixed prefix, so a value v shows as
                // "Version :v".
                versionLabel = kotlin.jvm.internal.Intrinsics.stringPlus("Version :", apiVersion != null ? (String) apiVersion.getValue() : null);
            } else {
                versionLabel = null;
            }
            if ((dirtyFlags & 0x1440L) != 0L) {
                kotlinx.coroutines.flow.StateFlow repository;
                if (model != null) {
                    repository = model.repository;
                } else {
                    repository = null;
                }
                // Slot 6 tracks the repository flow the same way: its emissions set bit 0x40 and
                // refresh contactLink.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 6, repository);
                if (repository != null) {
                    repositoryValue = (String) repository.getValue();
                } else {
                    repositoryValue = null;
                }
            } else {
                repositoryValue = null;
            }
        } else {
            repositoryValue = null;
            versionLabel = null;
        }
        long profileFlags = 0x1800L & dirtyFlags;
        String subject;
        String college;
        String state;
        String mobile;
        String name;
        String employeeId;
        String district;
        // With profile bits set but no profile, every row value is null. Without profile bits
        // these nulls are never applied, because the row update below uses the same mask.
        if (profileFlags != 0L && data != null) {
            district = data.getDistrictName();
            subject = data.getSubjectName();
            institutionType = data.getOfficeType();
            college = data.getCollegeName();
            state = data.getStateName();
            mobile = data.getMobileNumber();
            name = data.getDisplayName();
            employeeId = data.getUserId();
        } else {
            employeeId = null;
            subject = null;
            district = null;
            college = null;
            state = null;
            mobile = null;
            name = null;
        }
        // one-time setup of labels and click listeners
        if ((dirtyFlags & 0x1000L) != 0L) {
            // 0x1000 is set only by invalidateAll, so this block also runs again after any later
            // full invalidation; setter and flow changes alone never reach it.
            tabOne.setDefaultState();
            tabOne.setDefaultStyle();
            tabOne.setLabel("Institution Type");
            // The save button gets the avatar callback, id 3, which emits on uploadEvents.
            saveButton.setOnClickListener(avatarClickListener);
            tabTwo.setDefaultState();
            tabTwo.setDefaultStyle();
            tabTwo.setLabel("State");
            tabThree.setDefaultState();
            tabThree.setDefaultStyle();
            tabThree.setLabel("College");
            tabFour.setDefaultState();
            tabFour.setDefaultStyle();
            tabFour.setLabel("Subject");
            helpLink.setOnClickListener(helpClickListener);
            contactLink.setOnClickListener(contactClickListener);
            tabFive.setDefaultState();
            tabFive.setDefaultStyle();
            tabFive.setLabel("Employee ID");
            tabSix.setDefaultState();
            tabSix.setDefaultStyle();
            tabSix.setLabel("Mobile");
            tabSeven.setDefaultState();
            tabSeven.setDefaultStyle();
            tabSeven.setLabel("District");
            tabEight.setDefaultState();
            tabEight.setDefaultStyle();
            tabEight.setLabel("Name");
        }
        // Each row's value matches the label set above: tabOne gets the office type, tabTwo the
        // state, and so on through tabEight and the display name.
        if (profileFlags != 0L) {
            tabOne.setValue(institutionType);
            tabTwo.setValue(state);
            tabThree.setValue(college);
            tabFour.setValue(subject);
            tabFive.setValue(employeeId);
            tabSix.setValue(mobile);
            tabSeven.setValue(district);
            tabEight.setValue(name);
        }
        if ((0x1440L & dirtyFlags) != 0L) {
            adapters.BindingAdapters.setText(contactLink, repositoryValue);
        }
        if ((dirtyFlags & 0x1402L) != 0L) {
            adapters.BindingAdapters.setText(versionText, versionLabel);
        }
        // Included bindings run after this binding's own updates, so rows show the labels and
        // values set in this same pass. They run on every pass, whichever bits were set.
        executeBindingsOn(tabEight);
        executeBindingsOn(tabFive);
        executeBindingsOn(tabFour);
        executeBindingsOn(tabThree);
        executeBindingsOn(tabTwo);
        executeBindingsOn(tabSeven);
        executeBindingsOn(tabSix);
        executeBindingsOn(tabOne);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own bits are read under the lock. Each included binding is then
        // asked in turn, and the first pending one returns true.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (tabEight.hasPendingBindings()) {
            return true;
        }
        if (tabFive.hasPendingBindings()) {
            return true;
        }
        if (tabFour.hasPendingBindings()) {
            return true;
        }
        if (tabThree.hasPendingBindings()) {
            return true;
        }
        if (tabTwo.hasPendingBindings()) {
            return true;
        }
        if (tabSeven.hasPendingBindings()) {
            return true;
        }
        if (tabSix.hasPendingBindings()) {
            return true;
        }
        if (tabOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-refresh bit alone drives every branch in
            // executeBindings. Each included binding is invalidated as well, so its views refresh
            // on the same pass.
            mDirtyFlags = 4096L;
        }
        tabEight.invalidateAll();
        tabFive.invalidateAll();
        tabFour.invalidateAll();
        tabThree.invalidateAll();
        tabTwo.invalidateAll();
        tabSeven.invalidateAll();
        tabSix.invalidateAll();
        tabOne.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 and 6 hold the StateFlows registered in executeBindings, and the other eight
        // slots hold included row bindings. Each slot sets its own bit only when fieldId is 0 and
        // otherwise returns false. A true result lets the base class schedule a rebind. No mask in
        // executeBindings tests the row slots' bits, so such a change only leads to the included
        // bindings being run again.
        boolean handled = true;
        switch (localFieldId) {
            case 0:
                {
                    ChipGroupBinding item = (ChipGroupBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 1:
                {
                    kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 2:
                {
                    ChipGroupBinding item = (ChipGroupBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 4L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 3:
                {
                    ChipGroupBinding item = (ChipGroupBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 4:
                {
                    ChipGroupBinding item = (ChipGroupBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 5:
                {
                    ChipGroupBinding item = (ChipGroupBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 6:
                {
                    kotlinx.coroutines.flow.StateFlow flow = (kotlinx.coroutines.flow.StateFlow) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x40L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 7:
                {
                    ChipGroupBinding item = (ChipGroupBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x80L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 8:
                {
                    ChipGroupBinding item = (ChipGroupBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x100L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 9:
                {
                    ChipGroupBinding item = (ChipGroupBinding) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x200L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            // Any other slot reports no change.
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
