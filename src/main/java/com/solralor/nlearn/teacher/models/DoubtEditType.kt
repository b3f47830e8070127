package com.solralor.nlearn.teacher.models

import android.view.View
import com.solralor.nlearn.teacher.R

/**
 * The constants carry no data. None is declared first, so its ordinal is 0.
 */
enum class DoubtEditType {
    None, Answer, SavedAnswer, Flag;

    /** The edit card's chip for this type; None has none. */
    val id: Int
        get() = when (this) {
            None -> View.NO_ID
            Answer -> R.id.answerChip
            SavedAnswer -> R.id.savedChip
            Flag -> R.id.notEditModeChip
        }

    /** Only an answer carries images; the others have no image folder. */
    val imageFolderName: String
        get() = if (this == Answer) "DoubtsSolutionImages" else ""
}
