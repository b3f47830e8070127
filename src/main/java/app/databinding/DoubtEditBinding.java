/*
 * Binds a card for editing a doubt's answer, comment or flag to a PelvaVikViewModel. The edit text
 * is two-way bound to solutionText, editType decides which groups, label and submit text appear,
 * and clicking submit dispatches on editType. Changes only set bits in dirtyFlags under the lock;
 * executeBindings copies them and updates only the affected views. Bit 1 marks solutionText, 2
 * editType, 4 a new view model and 8 a full invalidation, and bits from 0x10 upward are derived
 * from the current editType during the pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solralor.nlearn.teacher.R;
import com.solralor.nlearn.teacher.models.DoubtEditType;

import adapters.BindingAdapters;
import callback.ClickCallbacks;
import app.pelvavik.PelvaVikViewModel;
import app.pelvavik.UpdateFlagStatusReference;
import app.pelvavik.UpdateSolutionReference;
import app.image.ViewExtensionsKt;
import app.utils.LiveDataUtils;

public final class DoubtEditBinding extends ReviewBinding implements ClickCallbacks.ClickCallback {
    @NonNull
    public final ClickCallbacks answerClickListener;
    @NonNull
    public InverseBindingListener editTextCallback;
    public static final SparseIntArray VIEW_IDS;
    
    public long dirtyFlags = -1L;

    static {
        // Views without binding tags are found by id into slots 8 to 13; slots 0 to 7 are the
        // tagged views.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.chipScrollView, 8);
        VIEW_IDS.put(R.id.chipGroup, 9);
        VIEW_IDS.put(R.id.answerChip, 10);
        VIEW_IDS.put(R.id.editTextLayout, 11);
        VIEW_IDS.put(R.id.imagesLabelView, 12);
        VIEW_IDS.put(R.id.imagesRecyclerView, 13);
    }

    public DoubtEditBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 14 Binding Objects in layout
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, (ViewDataBinding.IncludedLayouts) null, VIEW_IDS));
    }

    // Takes the views resolved once by mapBindings
    private DoubtEditBinding(final DataBindingComponent bindingComponent, final View root, final Object[] binding) {
        // The order of views passed here must match the superclass constructor parameters; slot 0
        // is the root card.
        super(bindingComponent, root,
                (ChipGroup) binding[9],
                (TextInputEditText) binding[4],
                (Group) binding[5],
                (TextView) binding[3],
                (Chip) binding[2],
                (Group) binding[6],
                (RecyclerView) binding[13],
                (Chip) binding[1],
                (MaterialButton) binding[7]);

        // Copies the edit text's current string into solutionText whenever the watcher fires, and
        // drops the edit when there is no view model or no LiveData. The write reaches
        // onFieldChange for slot 0, which rebinds the text and re-evaluates whether submit is
        // enabled.
        editTextCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String editTextValue = BindingAdapters.getTextString(editText);

                final PelvaVikViewModel viewModel = DoubtEditBinding.this.viewModel;
                if (viewModel != null) {
                    final MutableLiveData<String> solutionText = viewModel.solutionText;

                    if (solutionText != null) {
                        solutionText.setValue(editTextValue);
                    }
                }
            }
        };

        final Chip answerChip = (Chip) binding[10];
        final ChipGroup chipGroup = (ChipGroup) binding[9];
        final HorizontalScrollView chipScrollView = (HorizontalScrollView) binding[8];
        final TextInputLayout editTextLayout = (TextInputLayout) binding[11];
        final TextView imagesLabelView = (TextView) binding[12];

        this.editText.setTag(null);

        this.answerFlagGroup.setTag(null);

        this.label.setTag(null);

        this.notEditModeChip.setTag(null);

        this.answerGroup.setTag(null);

        final MaterialCardView materialCardView = (MaterialCardView) binding[0];
        materialCardView.setTag(null);

        this.savedChip.setTag(null);

        this.submitButton.setTag(null);

        root.setTag(R.id.dataBinding, this);

        this.answerClickListener = new ClickCallbacks(this, 1);

        // Bit 8 attaches the text watcher and the click listener on the first pass.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable PelvaVikViewModel PelvaVikViewModel) {
        this.viewModel = PelvaVikViewModel;
        synchronized (this) {
            // Bit 4 is in every view-model mask (0xf, 0xd, 0xe, 0xc), so the next pass re-reads
            // both LiveData fields and isInEditMode.
            dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(61);
        this.requestRebind();
    }

    @Override
    public final void onClick(int variableId) {
        // Answer launches an UpdateSolutionReference request, SavedAnswer emits Unit on
        // savedAnswerEvent, Flag launches an UpdateFlagStatusReference request, and any other type
        // does nothing.
        PelvaVikViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            final LiveData<DoubtEditType> typeLiveData = viewModel.editType;

            if (typeLiveData != null) {
                final DoubtEditType type = typeLiveData.getValue();
                // A null editType value throws here instead of reaching the switch.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "doubtEditType");
                switch (type) {
                    case Answer:
                        viewModel.launchRequest(new UpdateSolutionReference(viewModel));
                        break;
                    case SavedAnswer:
                        LiveDataUtils.emit(viewModel.savedAnswerEvent, kotlin.Unit.INSTANCE);
                        break;
                    case Flag:
                        viewModel.launchRequest(new UpdateFlagStatusReference(viewModel));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // This binding has no included bindings, so only its own bits count.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask used by executeBindings, so a full pass rebinds all views and
            // attaches the listeners.
            dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is solutionText and slot 1 is editType, matching the updateLiveDataRegistration
        // calls; only fieldId 0 marks a change.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        String doubtString;
        String viewModelSolutionTextGetValue;
        String submitButtonAndroidStringSubmit;

        boolean viewModelIsInEditModeValue;
        boolean isSavedAnswerMode;
        boolean answerViewVisibility;
        boolean isAnswer;

        long dirtyFlags;
        DoubtEditType editType;
        LiveData<String> solutionText;
        final PelvaVikViewModel viewModel;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0L) {
            LiveData<DoubtEditType> typeLiveData = null;
            // solutionText is read only when bit 1, 4 or 8 is set; otherwise its earlier
            // registration stays in place.
            if ((dirtyFlags & 0xdL) != 0L) {
                solutionText = null;
                if (viewModel != null) {
                    solutionText = viewModel.solutionText;
                }
                updateLiveDataRegistration(0, solutionText);

                viewModelSolutionTextGetValue = solutionText != null ? solutionText.getValue() : null;
            } else {
                solutionText = null;
                viewModelSolutionTextGetValue = null;
            }

            if (viewModel != null) {
                typeLiveData = viewModel.editType;
            }
            // editType is registered on every pass that enters this block, because several later
            // decisions depend on it.
            updateLiveDataRegistration(1, typeLiveData);

            editType = typeLiveData != null ? typeLiveData.getValue() : null;

            if ((dirtyFlags & 0xeL) != 0L) {
                // Example: Answer gives isAnswer true and the answer label, Flag gives false and
                // the comment label, and None hides the submit button through
                // answerViewVisibility.
                isAnswer = (editType == DoubtEditType.Answer);
                answerViewVisibility = editType != DoubtEditType.None;

                if ((dirtyFlags & 0xeL) != 0L) {
                    // The derived bits 0x10 (not an answer) and 0x40 (not a saved answer) later
                    // decide whether the flag check and the solution-text length read run.
                    if (isAnswer)
                        dirtyFlags |= (0x20L | 0x800L);
                    else
                        dirtyFlags |= (0x10L | 0x400L);
                }
                if (isAnswer) {
                    doubtString = this.label.getResources().getString(R.string.answer);
                } else {
                    doubtString = this.label.getResources().getString(R.string.comment);
                }
            } else {
                doubtString = null;
                answerViewVisibility = false;
                isAnswer = false;
            }

            isSavedAnswerMode = editType == DoubtEditType.SavedAnswer;

            if ((dirtyFlags & 0xfL) != 0L)
                dirtyFlags |= isSavedAnswerMode ? 0x80L : 0x40L;

            if ((dirtyFlags & 0xeL) != 0L)
                dirtyFlags |= isSavedAnswerMode ? 0x200L : 0x100L;

            if ((dirtyFlags & 0xeL) != 0L)
                submitButtonAndroidStringSubmit = isSavedAnswerMode ? "Select Saved Doubt" : submitButton.getResources().getString(R.string.submit);
            else
                submitButtonAndroidStringSubmit = null;

            if ((dirtyFlags & 0xcL) != 0L)
                viewModelIsInEditModeValue = !(viewModel != null ? viewModel.isInEditMode : false);
            else
                viewModelIsInEditModeValue = false;
        } else {
            viewModelIsInEditModeValue = false;
            submitButtonAndroidStringSubmit = null;
            isAnswer = false;
            doubtString = null;
            isSavedAnswerMode = false;
            answerViewVisibility = false;
            solutionText = null;
            editType = null;
            viewModelSolutionTextGetValue = null;
        }

        // Only read when not in saved answer mode
        boolean hasSolutionText = false;
        // Example: in Answer mode, typing "abc" sets bit 1, and because the mode is not
        // SavedAnswer 0x40 is added; the length 3 makes hasSolutionText true and submit becomes
        // enabled, while clearing the text disables it again.
        if ((dirtyFlags & 0x40L) != 0L) {
            if (viewModel != null) {
                solutionText = viewModel.solutionText;
            }
            updateLiveDataRegistration(0, solutionText);
            if (solutionText != null) {
                viewModelSolutionTextGetValue = solutionText.getValue();
            }
            final int length = viewModelSolutionTextGetValue != null ? viewModelSolutionTextGetValue.length() : 0;
            hasSolutionText = length > 0;
        }

        // isFlag is evaluated only when 0x10 has marked the type as not an answer.
        final boolean isFlag = (dirtyFlags & 0x10L) != 0L && editType == DoubtEditType.Flag;
        final long answerFlagDirty = dirtyFlags & 0xeL;
        // The answer/flag group is shown for Answer or Flag and hidden for every other type.
        final boolean answerFlagVisibility = answerFlagDirty != 0L ? (isAnswer ? true : isFlag) : false;
        final long submitDirty = dirtyFlags & 0xfL;
        boolean isValidAnswer = false;
        if (submitDirty != 0L) {
            // A saved answer can always be submitted; other types need non-empty text.
            isValidAnswer = isSavedAnswerMode ? true : hasSolutionText;
        }

        if ((dirtyFlags & 0xdL) != 0L)
            BindingAdapters.setText(this.editText, viewModelSolutionTextGetValue);

        if ((dirtyFlags & 0x8L) != 0L) {
            // Listeners are attached only on full invalidation, so they are set once after
            // construction or invalidateAll.
            BindingAdapters.setTextWatcher(this.editText, this.editTextCallback);
            this.submitButton.setOnClickListener(this.answerClickListener);
        }

        // The label, the groups and the submit button's text and visibility change only when
        // editType or the view model changed.
        if (answerFlagDirty != 0L) {
            ViewExtensionsKt.setVisible(this.answerFlagGroup, answerFlagVisibility);
            BindingAdapters.setText(this.label, doubtString);
            ViewExtensionsKt.setVisible(this.answerGroup, isAnswer);

            ViewExtensionsKt.setVisible(this.submitButton, answerViewVisibility);
            BindingAdapters.setText(this.submitButton, submitButtonAndroidStringSubmit);
        }

        if ((dirtyFlags & 0xcL) != 0L) {
            ViewExtensionsKt.setVisible(this.notEditModeChip, viewModelIsInEditModeValue);
            ViewExtensionsKt.setVisible(this.savedChip, viewModelIsInEditModeValue);
        }

        // This runs whenever any of the four base bits is set, so typing alone can enable or
        // disable submit.
        if (submitDirty != 0L)
            submitButton.setEnabled(isValidAnswer);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
