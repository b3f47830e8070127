/*
 * Binds a SearchViewModel to a review form. The search input mirrors viewModel.title and the
 * placeholder input mirrors viewModel.notes. The toolbar title, the notes field's enabled state,
 * the box colour and the submit button's enabled flag are derived from the student's status,
 * concern fields and marks, and from isSubmitting. Changes arrive as bits in dirtyFlags from
 * setViewModel, invalidateAll and the three LiveData observers; executeBindings snapshots those
 * bits, turns them into extra branch bits, then writes only the views those bits reach. Text typed
 * into either input flows back into the LiveData through the two inverse listeners, and a submit
 * click calls onSubmitClicked with the current student.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solralor.nlearn.teacher.R;
import com.solralor.nlearn.teacher.models.AltaTixReviewed;
import com.solralor.nlearn.teacher.models.BraviTixStudent;

import adapters.BindingAdapters;
import app.altatix.review.SearchViewModel;
import callback.ClickCallbacks;
import app.media.CoroutineUtils;

public final class AltaTixReviewBindingImpl extends SearchFragmentBinding implements ClickCallbacks.ClickCallback {

    /**
     * Bit 0x8 belongs to the masks 0x19, 0x18 and 0x1a in executeBindings, so a new model
     * refreshes title text, toolbar, notes state and notes text together; requestRebind only
     * schedules that pass instead of running it inline.
     */
    @Override
    public final void setViewModel(SearchViewModel viewModel) {
        this.viewModel2 = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    /**
     * internalId is not checked, so any callback routed here submits; with no view model set the
     * click is dropped.
     */
    @Override
    public final void onClick(int internalId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SearchViewModel viewModel = viewModel2;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The student is read at click time, so the coroutine gets whatever altaTix holds
            // then, not the value seen by the last g() pass.
            final BraviTixStudent tex = viewModel.altaTix.getBraviTixStudent();
            viewModel.onSubmitClicked(tex);
        }
    }

    /**
     * Maps view ids that carry no binding tag to slots in the array from mapBindings: the app bar
     * layout, the marks input layout and the recycler view land at indices 6, 7 and 8, after the
     * tagged views at 0 to 5.
     */
    public static final SparseIntArray idIndexMap;
    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.appbarLayout, 6);
        idIndexMap.put(R.id.marksInputLayout, 7);
        idIndexMap.put(R.id.recyclerView, 8);
    }
    // Inverse binding: pushes the text of searchInput into viewModel.title
    public InverseBindingListener firstFieldWatcher = new InverseBindingListener() {
        // Copies the input text into viewModel.title with setValue, which LiveData requires on the
        // main thread; that write fires the title observer, sets bit 0x1 and schedules a rebind
        // that passes the text back to BindingAdapters.setText. With a null model or title the
        // typed text is dropped.
        @Override
        public final void onChange() {
            String callbackArg_0 = BindingAdapters.getTextString(searchInput);
            // viewModel.title
            MutableLiveData<java.lang.String> viewModelTitle = null;
            // viewModel
            SearchViewModel viewModel = viewModel2;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.title != null
            boolean viewModelTitleJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTitle = viewModel.title;

                viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                if (viewModelTitleJavaLangObjectNull) {

                    viewModelTitle.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Inverse binding: pushes the text of placeHolderInput into viewModel.notes
    public InverseBindingListener secondFieldWatcher = new InverseBindingListener() {
        // Same path as the title watcher but for viewModel.notes; the resulting bit 0x2 lies in
        // masks 0x1a and 0x1f, so the rebind rewrites the notes text and recomputes the submit
        // button but leaves the toolbar alone.
        @Override
        public final void onChange() {
            String callbackArg_0 = BindingAdapters.getTextString(placeHolderInput);
            // viewModel.notes != null
            boolean viewModelNotesJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.notes
            MutableLiveData<java.lang.String> viewModelNotes = null;
            // viewModel
            SearchViewModel viewModel = viewModel2;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNotes = viewModel.notes;

                viewModelNotesJavaLangObjectNull = (viewModelNotes) != (null);
                if (viewModelNotesJavaLangObjectNull) {

                    viewModelNotes.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Low bits record what changed: 0x1 title, 0x2 notes, 0x4 isSubmitting, 0x8 a new view model,
     * 0x10 a full invalidate; higher bits are only set on the local copy inside executeBindings.
     * The -1 start value is replaced by 16 in the constructor. Every method here touches it under
     * synchronized(this).
     */
    public long dirtyFlags = -1L;
    /**
     * Created once with this binding and the id 1, and attached to searchButton only on a full
     * invalidate pass.
     */
    public final ClickCallbacks clickHandler;
    public AltaTixReviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 9-slot array from the inflated tree, by tag for slots 0 to 5 and
        // through idIndexMap for 6 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, idIndexMap));
    }
    private AltaTixReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextInputEditText) bindings[4]
            , (RecyclerView) bindings[8]
            , (MaterialButton) bindings[5]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[3]
            , (Toolbar) bindings[1]
            );
        // The layout tags are cleared once the views are captured, and the root is tagged with
        // this binding so it can be looked up from the root view; invalidateAll then queues the
        // first full bind with bit 0x10.
        this.searchInput.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.searchButton.setTag(null);
        this.placeHolderInput.setTag(null);
        this.searchLayout.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        clickHandler = new ClickCallbacks(this, 1 );
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing in one locked step means a change arriving while views are written
        // sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        SearchViewModel viewModel = viewModel2;
        // 0x1f is the union of the five base bits; with none set, the first stage is skipped and
        // every derived value falls back to null or false.
        long viewModelDirtyFlags = dirtyFlags & 0x1fL;
        // viewModel.title
        LiveData viewModelTitle;
        // viewModel.altaTix
        AltaTixReviewed viewModelAltaTix;
        // viewModel.altaTix.braviTixStudent
        BraviTixStudent viewModelAltaTixBraviTixStudent;
        // viewModel.altaTix.braviTixStudent.status.equalsIgnoreCase("submitted")
        boolean viewModelAltaTixBraviTixStudentStatusEqualsIgnoreCaseSubmitted;
        // viewModel.altaTix.braviTixStudent.status.equalsIgnoreCase("Submitted")
        boolean viewModelAltaTixBraviTixStudentStatusEqualsIgnoreCaseSubmitted1;
        // toolbar title
        String toolbarTitle;
        // viewModel.notes
        LiveData viewModelNotes;
        // viewModel.title value
        String viewModelTitleValue;
        // viewModel.notes value
        String viewModelNotesValue;

        if (viewModelDirtyFlags != 0L) {
            // Title is reread for 0x1, 0x8 or 0x10; updateLiveDataRegistration with slot 0 moves
            // the observer to the current LiveData, so its changes reach onFieldChange case 0.
            if ((dirtyFlags & 0x19L) != 0L) {
                // read viewModel.title
                viewModelTitle = (viewModel != null) ? viewModel.title : null;
                updateLiveDataRegistration(0, viewModelTitle);
                // read viewModel.title value
                viewModelTitleValue = (viewModelTitle != null) ? (String) viewModelTitle.getValue() : null;
            } else {
                viewModelTitle = null;
                viewModelTitleValue = null;
            }
            // read viewModel.altaTix
            viewModelAltaTix = (viewModel != null) ? viewModel.altaTix : null;
            // read viewModel.altaTix.braviTixStudent
            viewModelAltaTixBraviTixStudent = (viewModelAltaTix != null) ? viewModelAltaTix.getBraviTixStudent() : null;
            // read viewModel.altaTix.braviTixStudent.status
            String viewModelAltaTixBraviTixStudentStatus = (viewModelAltaTixBraviTixStudent != null) ? viewModelAltaTixBraviTixStudent.getStatus() : null;
            // Any pass with a base bit picks exactly one branch: 0x100 when the status equals
            // submitted ignoring case, 0x80 otherwise, including a null model, student or status.
            // Example: status SUBMITTED gives 0x100, status pending gives 0x80.
            viewModelAltaTixBraviTixStudentStatusEqualsIgnoreCaseSubmitted = (viewModelAltaTixBraviTixStudentStatus != null) ? viewModelAltaTixBraviTixStudentStatus.equalsIgnoreCase("submitted") : false;
            // 0x100: status is submitted, 0x80: status is not submitted
            if (viewModelDirtyFlags != 0L) {
                if (viewModelAltaTixBraviTixStudentStatusEqualsIgnoreCaseSubmitted) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // This branch runs only for 0x8 or 0x10, not for LiveData changes, because altaTix and
            // the student are plain fields with no observer registered; a changed student shows
            // here only after setViewModel or invalidateAll. Submitted sets 0x400 and 0x4000,
            // anything else 0x200 and 0x2000, and 0x2000 later gates the concern check.
            long toolbarDirtyFlags = dirtyFlags & 0x18L;
            if (toolbarDirtyFlags != 0L) {
                viewModelAltaTixBraviTixStudentStatusEqualsIgnoreCaseSubmitted1 = (viewModelAltaTixBraviTixStudentStatus != null) ? viewModelAltaTixBraviTixStudentStatus.equalsIgnoreCase("Submitted") : false;
                if (toolbarDirtyFlags != 0L) {
                    if (viewModelAltaTixBraviTixStudentStatusEqualsIgnoreCaseSubmitted1) {
                        dirtyFlags = dirtyFlags | 0x400L | 0x4000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x2000L;
                    }
                }
                // Example: status Submitted selects R.string.not_reviewed_term_exam; any other or
                // missing status selects R.string.reviewed_term_exam.
                toolbarTitle = toolbar.getResources().getString(viewModelAltaTixBraviTixStudentStatusEqualsIgnoreCaseSubmitted1 ? R.string.not_reviewed_term_exam : R.string.reviewed_term_exam);
            } else {
                viewModelAltaTixBraviTixStudentStatusEqualsIgnoreCaseSubmitted1 = false;
                toolbarTitle = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                // read viewModel.notes
                viewModelNotes = (viewModel != null) ? viewModel.notes : null;
                updateLiveDataRegistration(1, viewModelNotes);
                // read viewModel.notes value
                viewModelNotesValue = (viewModelNotes != null) ? (String) viewModelNotes.getValue() : null;
            } else {
                viewModelNotes = null;
                viewModelNotesValue = null;
            }
        } else {
            viewModelAltaTixBraviTixStudentStatusEqualsIgnoreCaseSubmitted1 = false;
            viewModelAltaTix = null;
            toolbarTitle = null;
            viewModelAltaTixBraviTixStudentStatusEqualsIgnoreCaseSubmitted = false;
            viewModelNotes = null;
            viewModelNotesValue = null;
            viewModelTitle = null;
            viewModelTitleValue = null;
            viewModelAltaTixBraviTixStudent = null;
        }
        // viewModel.title value length
        int viewModelTitleValueLength;
        // viewModel.title value length > 0
        boolean viewModelTitleValueLength0;
        // viewModel.altaTix.braviTixStudent.isRaisedConcern()
        boolean viewModelAltaTixBraviTixStudentIsRaisedConcern;
        // ViewDataBinding.safeUnbox(viewModel.isSubmitting value)
        boolean viewModelIsSubmittingValueBoolean;
        // 0x2180 is 0x2000 | 0x100 | 0x80, so this stage runs on every pass that chose a status
        // branch; each inner block serves one branch.
        if ((dirtyFlags & 0x2180L) != 0L) {
            long notSubmittedDirtyFlags = dirtyFlags & 0x80L;
            // Not submitted: the title is read again because the first read is skipped when only
            // notes or isSubmitting changed; 0x1000 marks a nonempty title, 0x800 an empty or null
            // one. Example: title "7" has length 1 and sets 0x1000.
            if (notSubmittedDirtyFlags != 0L) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = (String) viewModelTitle.getValue();
                }
                viewModelTitleValueLength = (viewModelTitleValue != null) ? viewModelTitleValue.length() : 0;
                viewModelTitleValueLength0 = viewModelTitleValueLength > 0;
                if (notSubmittedDirtyFlags != 0L) {
                    if (viewModelTitleValueLength0) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                viewModelTitleValueLength = 0;
                viewModelTitleValueLength0 = false;
            }
            long concernDirtyFlags = dirtyFlags & 0x2000L;
            // Only for a not-submitted student on a toolbar pass: raisedConcern true sets 0x40000,
            // which enables the concern status check below; false or a null student sets 0x20000.
            if (concernDirtyFlags != 0L) {
                if (viewModel != null) {
                    viewModelAltaTix = viewModel.altaTix;
                }
                if (viewModelAltaTix != null) {
                    viewModelAltaTixBraviTixStudent = viewModelAltaTix.getBraviTixStudent();
                }
                viewModelAltaTixBraviTixStudentIsRaisedConcern = (viewModelAltaTixBraviTixStudent != null) ? viewModelAltaTixBraviTixStudent.isRaisedConcern() : false;
                if (concernDirtyFlags != 0L) {
                    if (viewModelAltaTixBraviTixStudentIsRaisedConcern) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                viewModelAltaTixBraviTixStudentIsRaisedConcern = false;
            }
            long submittedDirtyFlags = dirtyFlags & 0x100L;
            // Submitted: isSubmitting is registered in slot 2 and unboxed with safeUnbox, so a
            // null value counts as false; true sets 0x10000, false sets 0x8000.
            if (submittedDirtyFlags != 0L) {
                // read viewModel.isSubmitting
                LiveData viewModelIsSubmitting = (viewModel != null) ? viewModel.isSubmitting : null;
                updateLiveDataRegistration(2, viewModelIsSubmitting);
                viewModelIsSubmittingValueBoolean = ViewDataBinding.safeUnbox(viewModelIsSubmitting != null ? (Boolean) viewModelIsSubmitting.getValue() : null);
                if (submittedDirtyFlags != 0L) {
                    if (viewModelIsSubmittingValueBoolean) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                viewModelIsSubmittingValueBoolean = false;
            }
        } else {
            viewModelIsSubmittingValueBoolean = false;
            viewModelTitleValueLength = 0;
            viewModelTitleValueLength0 = false;
            viewModelAltaTixBraviTixStudentIsRaisedConcern = false;
        }
        // Submitted and submitting: the title length is computed here because the not-submitted
        // block did not run; a null title falls back to the zeroed length and counts as empty.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (viewModel != null) {
                viewModelTitle = viewModel.title;
            }
            updateLiveDataRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleValue = (String) viewModelTitle.getValue();
            }
            viewModelTitleValueLength0 = ((viewModelTitleValue != null) ? viewModelTitleValue.length() : viewModelTitleValueLength) > 0;
            if ((dirtyFlags & 0x80L) != 0L) {
                if (viewModelTitleValueLength0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        // whether the notes input is enabled; starts as concernStatus.equalsIgnoreCase("Not Resolved")
        boolean notesEditable;
        // Concern path: notes start as editable only when concernStatus equals Not Resolved
        // ignoring case; a null status gives false.
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (viewModel != null) {
                viewModelAltaTix = viewModel.altaTix;
            }
            if (viewModelAltaTix != null) {
                viewModelAltaTixBraviTixStudent = viewModelAltaTix.getBraviTixStudent();
            }
            // read viewModel.altaTix.braviTixStudent.concernStatus
            String viewModelAltaTixBraviTixStudentConcernStatus = (viewModelAltaTixBraviTixStudent != null) ? viewModelAltaTixBraviTixStudent.getConcernStatus() : null;
            notesEditable = (viewModelAltaTixBraviTixStudentConcernStatus != null) ? viewModelAltaTixBraviTixStudentConcernStatus.equalsIgnoreCase("Not Resolved") : false;
        } else {
            notesEditable = false;
        }
        long submittedDirtyFlags = dirtyFlags & 0x100L;
        // isSubmitting && title not empty
        boolean viewModelIsSubmittingAndTitleValueLength0;
        // Bit 0x100000 needs isSubmitting true and a nonempty title, and only then is the notes
        // length read below; otherwise 0x80000.
        if (submittedDirtyFlags != 0L) {
            viewModelIsSubmittingAndTitleValueLength0 = viewModelIsSubmittingValueBoolean ? viewModelTitleValueLength0 : false;
            if (submittedDirtyFlags != 0L) {
                if (viewModelIsSubmittingAndTitleValueLength0) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            viewModelIsSubmittingAndTitleValueLength0 = false;
        }
        // Drops the concern result unless this pass took the concern branch with raisedConcern
        // true, so editable notes need raisedConcern and a Not Resolved status together.
        if ((dirtyFlags & 0x2000L) == 0L || !viewModelAltaTixBraviTixStudentIsRaisedConcern) {
            notesEditable = false;
        }
        long toolbarDirtyFlags = dirtyFlags & 0x18L;
        int searchLayoutBoxColor;
        // On toolbar passes notes are editable when the status is Submitted or the concern rule
        // held, and the box turns R.color.white when editable, R.color.black_20 otherwise. The
        // false set outside these passes is never written, since placeHolderInput is only updated
        // under 0x18.
        if (toolbarDirtyFlags != 0L) {
            if (viewModelAltaTixBraviTixStudentStatusEqualsIgnoreCaseSubmitted1) {
                notesEditable = true;
            }
            if (toolbarDirtyFlags != 0L) {
                dirtyFlags |= notesEditable ? 4194304L : 2097152L;
            }
            searchLayoutBoxColor = ViewDataBinding.getColorFromResource(searchLayout, notesEditable ? R.color.white : R.color.black_20);
        } else {
            searchLayoutBoxColor = 0;
            notesEditable = false;
        }
        // title value != String.valueOf(viewModel.altaTix.braviTixStudent.marks)
        boolean viewModelTitleValueNotMarks;
        // Not submitted with a nonempty title: the title value is tested with != against
        // String.valueOf of the student's marks, or of 0.0F when there is no student.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (viewModel != null) {
                viewModelAltaTix = viewModel.altaTix;
            }
            if (viewModelAltaTix != null) {
                viewModelAltaTixBraviTixStudent = viewModelAltaTix.getBraviTixStudent();
            }
            viewModelTitleValueNotMarks = viewModelTitleValue != String.valueOf(viewModelAltaTixBraviTixStudent != null ? viewModelAltaTixBraviTixStudent.getMarks() : 0.0F);
        } else {
            viewModelTitleValueNotMarks = false;
        }
        // viewModel.notes value length
        int viewModelNotesValueLength;
        // viewModel.notes value length > 0
        boolean viewModelNotesValueLength0;
        if ((0x100000L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                viewModelNotes = viewModel.notes;
            }
            updateLiveDataRegistration(1, viewModelNotes);
            if (viewModelNotes != null) {
                viewModelNotesValue = (String) viewModelNotes.getValue();
            }
            viewModelNotesValueLength = (viewModelNotesValue != null) ? viewModelNotesValue.length() : 0;
            viewModelNotesValueLength0 = viewModelNotesValueLength > 0;
        } else {
            viewModelNotesValueLength = 0;
            viewModelNotesValueLength0 = false;
        }
        long notSubmittedDirtyFlags = dirtyFlags & 0x80L;
        // The marks test only counts with a nonempty title; 0x40 then records a title that passed
        // it and 0x20 one that did not.
        if (notSubmittedDirtyFlags != 0L) {
            if (!viewModelTitleValueLength0) {
                viewModelTitleValueNotMarks = false;
            }
            if (notSubmittedDirtyFlags != 0L) {
                if (viewModelTitleValueNotMarks) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            viewModelTitleValueNotMarks = false;
        }
        // submit enabled while status is submitted
        boolean submittedSubmitEnabled = (dirtyFlags & 0x100L) != 0L && viewModelIsSubmittingAndTitleValueLength0 ? viewModelNotesValueLength0 : false;
        if ((dirtyFlags & 0x40L) != 0L) {
            if (viewModel != null) {
                viewModelNotes = viewModel.notes;
            }
            updateLiveDataRegistration(1, viewModelNotes);
            if (viewModelNotes != null) {
                viewModelNotesValue = (String) viewModelNotes.getValue();
            }
            viewModelNotesValueLength0 = ((viewModelNotesValue != null) ? viewModelNotesValue.length() : viewModelNotesValueLength) > 0;
        }
        // For a not-submitted student notes only count when the title passed the marks test; on
        // other passes the value is cleared, since the submitted branch uses
        // submittedSubmitEnabled.
        if ((dirtyFlags & 0x80L) != 0L) {
            if (!viewModelTitleValueNotMarks) {
                viewModelNotesValueLength0 = false;
            }
        } else {
            viewModelNotesValueLength0 = false;
        }
        long allDirtyFlags = 0x1fL & dirtyFlags;
        // Submitted status needs isSubmitting, a nonempty title and nonempty notes; otherwise a
        // nonempty title passing the marks test plus nonempty notes. Example: not submitted with
        // an empty title takes 0x800, the marks test is forced false, notes are cleared and the
        // button is disabled.
        boolean searchButtonEnabled = allDirtyFlags != 0L ? (viewModelAltaTixBraviTixStudentStatusEqualsIgnoreCaseSubmitted ? submittedSubmitEnabled : viewModelNotesValueLength0) : false;
        if ((0x19L & dirtyFlags) != 0L) {
            BindingAdapters.setText(searchInput, viewModelTitleValue);
        }
        // Only a full invalidate installs the two text watchers and the click listener, so they
        // are not attached again when the model is replaced.
        if ((0x10L & dirtyFlags) != 0L) {
            BindingAdapters.setTextWatcher(searchInput, firstFieldWatcher);
            searchButton.setOnClickListener(clickHandler);
            BindingAdapters.setTextWatcher(placeHolderInput, secondFieldWatcher);
        }
        if (allDirtyFlags != 0L) {
            searchButton.setEnabled(searchButtonEnabled);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            placeHolderInput.setEnabled(notesEditable);
            searchLayout.setBoxBackgroundColor(searchLayoutBoxColor);
            toolbar.setTitle(toolbarTitle);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            BindingAdapters.setText(placeHolderInput, viewModelNotesValue);
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle(((MutableLiveData<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeViewModelNotes((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsSubmitting((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole LiveData value changed; only then is 0x1 set and true returned so
     * a rebind follows.
     */
    private boolean onChangeViewModelTitle(MutableLiveData<java.lang.String> Versionfield, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the title handler, using bit 0x2.
     */
    private boolean onChangeViewModelNotes(MutableLiveData<java.lang.String> Versionfield, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
        return true;
        }
        return false;
    }
    /**
     * Same as the title handler with bit 0x4, which lies only in mask 0x1f and so affects the
     * submit button alone.
     */
    private boolean onChangeViewModelIsSubmitting(MutableLiveData<java.lang.Boolean> Versionfield, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
