package com.solralor.nlearn.teacher.models

/**
 * The constants carry no data. None is declared first, so its ordinal is 0.
 */
enum class DoubtEditType {
    None, Answer, SavedAnswer, Flag
}
