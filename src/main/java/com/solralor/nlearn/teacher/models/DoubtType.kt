/*
 * Three doubt states, used to pick DoubtStats counts and Doubt subclasses.
 */
package com.solralor.nlearn.teacher.models

enum class DoubtType {
    Open, Closed, Flagged
}
