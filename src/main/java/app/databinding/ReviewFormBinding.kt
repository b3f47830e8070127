/*
 * Binds a review form to an AssignmentReviewViewModel. The form has grade chips and a grade
 * spinner, five star icons showing a score, comment chips and a comment field, a submit button, a
 * toolbar title and two groups shown or hidden by the model's interactive state. A long of dirty
 * bits records what changed. setAssignmentData, invalidateAll and the change handlers set bits and
 * request a rebind; executeBindings later reads and clears them in one locked step and updates
 * only the views whose bits were set. Clicks return through onClick by number, and edits in the
 * comment field and spinner flow back to the model through two inverse listeners.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.assignment.review.AssignmentReviewViewModel
import callback.ClickCallbacks
import app.media.catchResult
import app.image.setVisible
import app.utils.SpinnerItemSelectedListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.solralor.nlearn.teacher.R

/**
 * Views reach the superclass and the fields by fixed slot in bindings: slot 0 is the root
 * CoordinatorLayout, and slots 20 to 29 come from sViewsWithIds.
 */
class ReviewFormBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : SpinnerScreenBinding(bindingComponent, root, bindings[17] as Group, bindings[7] as Spinner, bindings[6] as Group, bindings[29] as RecyclerView, bindings[8] as ImageView, bindings[9] as ImageView, bindings[10] as ImageView, bindings[11] as ImageView, bindings[12] as ImageView, bindings[1] as Toolbar),
    ClickCallbacks.ClickCallback {

    /**
     * mapBindings fills a 30-slot array from the root's views, so every index read in the primary
     * constructor must stay below 30 and match the layout.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds))

    /**
     * These inverse listeners copy the spinner selection and the comment text back into the model.
     * They are built before init runs, so executeBindings can attach them on its first pass.
     */
    val spinnerSelectionListener: InverseBindingListener = SpinnerSelectionListener()
    val commentTextListener: InverseBindingListener = CommentTextListener()

    /**
     * Bit layout: 1 score, 2 grade, 4 title, 8 canSubmit, 16 feedback, 32 isInteractive, 64 the
     * model variable, and 128 a full rebind that also attaches listeners. The starting value -1
     * sets every bit, and init replaces it with 128. Every read and write happens under
     * synchronized(this).
     */
    var mDirtyFlags: Long = -1L
    val needsImprovementChip: Chip
    val goodChip: Chip
    val excellentChip: Chip
    val greatWorkChip: Chip
    val commentEdit: TextInputEditText
    val submitButton: MaterialButton
    val gradeAChip: Chip
    val gradeAPlusChip: Chip
    val gradeBChip: Chip
    val gradeBPlusChip: Chip
    /**
     * There is one callback per clickable view. The number given to each constructor below is the
     * case that onClick runs for it.
     */
    val greatWorkClick: ClickCallbacks
    val star5Click: ClickCallbacks
    val gradeBPlusClick: ClickCallbacks
    val submitClick: ClickCallbacks
    val needsImprovementClick: ClickCallbacks
    val star3Click: ClickCallbacks
    val gradeBClick: ClickCallbacks
    val goodClick: ClickCallbacks
    val star2Click: ClickCallbacks
    val gradeAPlusClick: ClickCallbacks
    val excellentClick: ClickCallbacks
    val star4Click: ClickCallbacks
    val star1Click: ClickCallbacks
    val gradeAClick: ClickCallbacks

    init {
        // Tags are cleared on every bound view once it is held in a field.
        filterGroup.setTag(null)
        filterSpinner.setTag(null)
        secondaryGroup.setTag(null)
        (bindings[0] as CoordinatorLayout).setTag(null)
        needsImprovementChip = bindings[13] as Chip
        needsImprovementChip.setTag(null)
        goodChip = bindings[14] as Chip
        goodChip.setTag(null)
        excellentChip = bindings[15] as Chip
        excellentChip.setTag(null)
        greatWorkChip = bindings[16] as Chip
        greatWorkChip.setTag(null)
        commentEdit = bindings[18] as TextInputEditText
        commentEdit.setTag(null)
        submitButton = bindings[19] as MaterialButton
        submitButton.setTag(null)
        gradeAChip = bindings[2] as Chip
        gradeAChip.setTag(null)
        gradeAPlusChip = bindings[3] as Chip
        gradeAPlusChip.setTag(null)
        gradeBChip = bindings[4] as Chip
        gradeBChip.setTag(null)
        gradeBPlusChip = bindings[5] as Chip
        gradeBPlusChip.setTag(null)
        icon1.setTag(null)
        icon2.setTag(null)
        icon3.setTag(null)
        icon4.setTag(null)
        icon5.setTag(null)
        appToolbar.setTag(null)
        // Tagging the root with R.id.dataBinding lets this binding be looked up from its root
        // view.
        root.setTag(R.id.dataBinding, this)

        // Numbers 1 to 4 are grade chips, 5 to 9 are stars one to five, 10 to 13 are comment
        // chips, and 14 is submit.
        greatWorkClick = ClickCallbacks(this, 13)
        star5Click = ClickCallbacks(this, 9)
        gradeBPlusClick = ClickCallbacks(this, 4)
        submitClick = ClickCallbacks(this, 14)
        needsImprovementClick = ClickCallbacks(this, 10)
        star3Click = ClickCallbacks(this, 7)
        gradeBClick = ClickCallbacks(this, 3)
        goodClick = ClickCallbacks(this, 11)
        star2Click = ClickCallbacks(this, 6)
        gradeAPlusClick = ClickCallbacks(this, 2)
        excellentClick = ClickCallbacks(this, 12)
        star4Click = ClickCallbacks(this, 8)
        star1Click = ClickCallbacks(this, 5)
        gradeAClick = ClickCallbacks(this, 1)
        // Sets bit 128, which every mask in executeBindings includes, so the first pass binds all
        // views and attaches all listeners.
        invalidateAll()
    }

    /**
     * A new model sets only bit 64. That bit is in every value mask (0xc1 to 0xe0) but not in
     * 0x80, so observers are re-registered and values re-read while the click and text listeners
     * stay as they were.
     */
    override fun setAssignmentData(assignmentModel: AssignmentReviewViewModel?) {
        mAssignmentData = assignmentModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        // binding variable id of the view model
        notifyPropertyChanged(61)
        requestRebind()
    }

    /**
     * Flags are copied and cleared under the lock before any view is touched. A change reported
     * during this pass therefore sets fresh bits and causes another pass instead of being lost.
     */
    override fun executeBindings() {
        var flags = 0L
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val model = mAssignmentData
        var drawable: Drawable? = null
        var drawable2: Drawable? = null
        var drawable3: Drawable? = null
        var drawable4: Drawable? = null
        var drawable5: Drawable? = null
        var gradeValue: String? = null
        var titleValue: String? = null
        var canSubmit = false
        var commentValue: String? = null
        var isFormVisible = false

        // 0xff covers bits 1 to 128; when none is set, no model value is read and the observer
        // registrations stay unchanged.
        if ((flags and 0xffL) != 0L) {
            if ((flags and 0xc1L) != 0L) {
                val scoreData = model?.score
                // The first argument of each registration is the local id passed back to
                // onFieldChange: 0 leads to bit 1 for score, and so on up to 5 for isInteractive.
                // safeUnbox turns a null score into 0, so a missing model or score shows five
                // inactive stars.
                updateLiveDataRegistration(0, scoreData)
                val score = safeUnbox(scoreData?.value)
                // Star n is active when the score exceeds n minus 1. For a score of 3, stars one
                // to three get star_active and stars four and five get ic_star.
                val fifthStar = score > 4
                val firstStar = score > 0
                val fourthStar = score > 3
                val thirdStar = score > 2
                val secondStar = score > 1
                // branch bits of the generated binding; nothing below reads them
                if ((flags and 0xc1L) != 0L) {
                    flags = flags or if (fifthStar) 8192L else 4096L
                    flags = flags or if (firstStar) 32768L else 16384L
                    flags = flags or if (fourthStar) 512L else 256L
                    flags = flags or if (thirdStar) 131072L else 65536L
                    flags = flags or if (secondStar) 2048L else 1024L
                }
                // The drawable names are out of order: drawable2 goes to icon1, drawable5 to
                // icon2, drawable4 to icon3, drawable3 to icon4 and drawable to icon5, as the
                // assignments further down show.
                drawable = if (fifthStar) AppCompatResources.getDrawable(icon5.getContext(), R.drawable.star_active) else AppCompatResources.getDrawable(icon5.getContext(), R.drawable.ic_star)
                drawable2 = if (firstStar) AppCompatResources.getDrawable(icon1.getContext(), R.drawable.star_active) else AppCompatResources.getDrawable(icon1.getContext(), R.drawable.ic_star)
                drawable3 = if (fourthStar) AppCompatResources.getDrawable(icon4.getContext(), R.drawable.star_active) else AppCompatResources.getDrawable(icon4.getContext(), R.drawable.ic_star)
                drawable4 = if (thirdStar) AppCompatResources.getDrawable(icon3.getContext(), R.drawable.star_active) else AppCompatResources.getDrawable(icon3.getContext(), R.drawable.ic_star)
                drawable5 = if (secondStar) AppCompatResources.getDrawable(icon2.getContext(), R.drawable.star_active) else AppCompatResources.getDrawable(icon2.getContext(), R.drawable.ic_star)
            }
            if ((flags and 0xc2L) != 0L) {
                val gradeData = model?.grade
                updateLiveDataRegistration(1, gradeData)
                gradeValue = gradeData?.value
            }
            if ((flags and 0xc4L) != 0L) {
                val titleFlow = model?.title
                // title and isInteractive are state flows. They are registered through
                // ViewDataBindingKtx instead of updateLiveDataRegistration, and their current
                // value is read directly.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, titleFlow)
                titleValue = titleFlow?.value
            }
            if ((flags and 0xc8L) != 0L) {
                val canSubmitData = model?.canSubmit
                updateLiveDataRegistration(3, canSubmitData)
                canSubmit = safeUnbox(canSubmitData?.value)
            }
            if ((flags and 0xd0L) != 0L) {
                val feedbackData = model?.feedback
                updateLiveDataRegistration(4, feedbackData)
                commentValue = feedbackData?.value
            }
            if ((flags and 0xe0L) != 0L) {
                val isInteractiveFlow = model?.isInteractive
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, isInteractiveFlow)
                // The groups show only while isInteractive is false. A null model or flow counts
                // as false, so in that case the groups show.
                isFormVisible = safeUnbox(isInteractiveFlow?.value).not()
            }
        }

        if ((flags and 0xe0L) != 0L) {
            filterGroup.setVisible(isFormVisible)
            secondaryGroup.setVisible(isFormVisible)
        }
        if ((flags and 0xc2L) != 0L) {
            val spinner = filterSpinner
            // The listener is set again on each grade change. Picking an item reaches
            // SpinnerSelectionListener, which writes grade, which sets bit 2 and leads back here.
            spinner.setOnItemSelectedListener(SpinnerItemSelectedListener(spinnerSelectionListener))
            if (!gradeValue.isNullOrBlank()) {
                // The cast needs the spinner to hold an ArrayAdapter of strings before the first
                // pass that sees a non-blank grade.
                val adapter = spinner.adapter as ArrayAdapter<String?>
                spinner.setSelection(adapter.getPosition(gradeValue), true)
            } else {
                // Only a change is set: re-selecting the same item relays out the spinner, which
                // reports the selection again and rebinds the form without end.
                if (spinner.selectedItemPosition != 0) spinner.setSelection(0)
            }
        }
        // Only bit 128 attaches the click listeners and the text watcher, so they are set on
        // invalidateAll and not on a plain model change.
        if ((flags and 0x80L) != 0L) {
            needsImprovementChip.setOnClickListener(needsImprovementClick)
            goodChip.setOnClickListener(goodClick)
            excellentChip.setOnClickListener(excellentClick)
            greatWorkChip.setOnClickListener(greatWorkClick)
            // The watcher reports every edit to commentTextListener, which writes the text back
            // into the model's feedback.
            TextViewBindingAdapter.setTextWatcher(commentEdit, null, null, null, commentTextListener)
            submitButton.setOnClickListener(submitClick)
            gradeAChip.setOnClickListener(gradeAClick)
            gradeAPlusChip.setOnClickListener(gradeAPlusClick)
            gradeBChip.setOnClickListener(gradeBClick)
            gradeBPlusChip.setOnClickListener(gradeBPlusClick)
            icon1.setOnClickListener(star1Click)
            icon2.setOnClickListener(star2Click)
            icon3.setOnClickListener(star3Click)
            icon4.setOnClickListener(star4Click)
            icon5.setOnClickListener(star5Click)
        }
        if ((flags and 0xd0L) != 0L) {
            // Feedback written by the watcher comes back here. TextViewBindingAdapter.setText
            // leaves the field alone when the text is unchanged, which keeps the cursor in place
            // and ends the round trip.
            TextViewBindingAdapter.setText(commentEdit, commentValue)
        }
        if ((flags and 0xc8L) != 0L) {
            // canSubmit stays false when the model or its value is null, so the button starts
            // disabled.
            submitButton.setEnabled(canSubmit)
        }
        if ((flags and 0xc1L) != 0L) {
            icon1.setImageDrawable(drawable2)
            icon2.setImageDrawable(drawable5)
            icon3.setImageDrawable(drawable4)
            icon4.setImageDrawable(drawable3)
            icon5.setImageDrawable(drawable)
        }
        if ((flags and 0xc4L) != 0L) {
            appToolbar.setTitle(titleValue)
        }
    }

    /**
     * Each case does nothing when no model is set. Grade chips pass their label text, star icons
     * pass their 1-based position, comment chips pass a preset phrase, and submit passes the
     * model's admission number.
     */
    override fun onClick(id: Int) {
        when (id) {
            // The grade text comes from string resources through the chip, so it follows the app's
            // current locale.
            1 -> {
                if (mAssignmentData != null) {
                    mAssignmentData!!.setGrade(gradeAChip.getResources().getString(R.string.a))
                }
                return
            }
            2 -> {
                if (mAssignmentData != null) {
                    mAssignmentData!!.setGrade(gradeAPlusChip.getResources().getString(R.string.a_plus_text))
                }
                return
            }
            3 -> {
                if (mAssignmentData != null) {
                    mAssignmentData!!.setGrade(gradeBChip.getResources().getString(R.string.b))
                }
                return
            }
            4 -> {
                if (mAssignmentData != null) {
                    mAssignmentData!!.setGrade(gradeBPlusChip.getResources().getString(R.string.b_plus_text))
                }
                return
            }
            // Star n sets score n. Tapping the third star, for example, makes stars one to three
            // active on the next pass through executeBindings.
            5 -> {
                if (mAssignmentData != null) {
                    mAssignmentData!!.setScore(1)
                }
                return
            }
            6 -> {
                if (mAssignmentData != null) {
                    mAssignmentData!!.setScore(2)
                }
                return
            }
            7 -> {
                if (mAssignmentData != null) {
                    mAssignmentData!!.setScore(3)
                }
                return
            }
            8 -> {
                if (mAssignmentData != null) {
                    mAssignmentData!!.setScore(4)
                }
                return
            }
            9 -> {
                if (mAssignmentData != null) {
                    mAssignmentData!!.setScore(5)
                }
                return
            }
            // Each comment chip hands a fixed phrase from string resources to setComment.
            10 -> {
                if (mAssignmentData != null) {
                    mAssignmentData!!.setComment(needsImprovementChip.getResources().getString(R.string.needs_improvement))
                }
                return
            }
            11 -> {
                if (mAssignmentData != null) {
                    mAssignmentData!!.setComment(goodChip.getResources().getString(R.string.good))
                }
                return
            }
            12 -> {
                if (mAssignmentData != null) {
                    mAssignmentData!!.setComment(excellentChip.getResources().getString(R.string.excellent))
                }
                return
            }
            13 -> {
                if (mAssignmentData != null) {
                    mAssignmentData!!.setComment(greatWorkChip.getResources().getString(R.string.great_work))
                    return
                }
                return
            }
            14 -> {
                // admissionNumber is read at click time and handed to catchResult on
                // deepLinkRequests.
                val model: AssignmentReviewViewModel? = mAssignmentData
                if (model != null) {
                    val input = model.admissionNumber
                    model.deepLinkRequests.catchResult(input)
                    return
                }
                return
            }
            else -> return
        }
    }

    /**
     * Returns true while any dirty bit is set, including the initial -1 before init resets it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * This assigns instead of OR-ing: pending bits are replaced by 128, and since every mask
     * covers 128, no update is skipped.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128L
        }
        requestRebind()
    }

    /** Takes the screen's view model, the binding's only variable. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // variableId is never checked. A null or an AssignmentReviewViewModel is accepted for any
        // id, and anything else is refused with false.
        if (variable != null && variable !is AssignmentReviewViewModel) return false
        setAssignmentData(variable as AssignmentReviewViewModel?)
        return true
    }

    /**
     * i is the local id given at registration, from 0 for score to 5 for isInteractive. Returning
     * true signals that a rebind is needed; ids above 5 are ignored.
     */
    override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        when (i) {
            0 -> {
                return onChangeScore(i2)
            }
            1 -> {
                return onChangeGrade(i2)
            }
            2 -> {
                return onChangeTitle(i2)
            }
            3 -> {
                return onChangeCanSubmit(i2)
            }
            4 -> {
                return onChangeFeedback(i2)
            }
            5 -> {
                return onChangeIsInteractive(i2)
            }
            else -> return false
        }
    }

    /**
     * Only field id 0, a change of the whole value, marks the score dirty; any other id returns
     * false and sets no bit. The five handlers below follow the same rule, each with its own bit.
     */
    private fun onChangeScore(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeGrade(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangeTitle(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    private fun onChangeCanSubmit(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    private fun onChangeFeedback(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16L
            }
            return true
        }
        return false
    }

    private fun onChangeIsInteractive(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 32L
            }
            return true
        }
        return false
    }

    /**
     * Runs on each edit of commentEdit. With no model or no feedback holder, the text is dropped.
     */
    private inner class CommentTextListener : InverseBindingListener {
        override fun onChange() {
            val input = TextViewBindingAdapter.getTextString(commentEdit)
            val data = mAssignmentData
            if (data != null) {
                val str = data.feedback
                str?.setValue(input)
            }
        }
    }

    /**
     * Position 0 and an empty spinner both write an empty grade, which executeBindings treats as
     * blank and maps back to position 0. Any later position writes that item's string.
     */
    private inner class SpinnerSelectionListener : InverseBindingListener {
        override fun onChange() {
            val spinner = filterSpinner
            var selectedItem = ""
            if (spinner.getSelectedItemPosition() > 0) {
                selectedItem = spinner.getSelectedItem() as String
            }
            val data = mAssignmentData
            if (data != null) {
                val grade = data.grade
                grade?.setValue(selectedItem)
            }
        }
    }

    companion object {
        /**
         * Holds the layout ids of untagged views with their slots in the bindings array.
         * mapBindings places them at 20 to 29, and slot 29 is the RecyclerView handed to the
         * superclass.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.dividerGuideLine, 20)
            sViewsWithIds.put(R.id.gradeLabelView, 21)
            sViewsWithIds.put(R.id.dividerView, 22)
            sViewsWithIds.put(R.id.gradeChipGroup, 23)
            sViewsWithIds.put(R.id.ratingLabelView, 24)
            sViewsWithIds.put(R.id.ratingLabelDividerView, 25)
            sViewsWithIds.put(R.id.commentsLabelView, 26)
            sViewsWithIds.put(R.id.commentsDividerView, 27)
            sViewsWithIds.put(R.id.commentsChipGroup, 28)
            sViewsWithIds.put(R.id.recyclerView, 29)
        }
    }
}
