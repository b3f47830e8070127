/*
 * Lists the three review states an exam can be in.
 */
package com.solralor.nlearn.teacher.models

enum class ExamStateType {
    NOT_REVIEWED, REVIEWED, RAISED_CONCERN
}
