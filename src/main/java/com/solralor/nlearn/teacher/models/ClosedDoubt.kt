/*
 * A Doubt with an attached DoubtSolution, a solution rating and a bookmark flag. Its parcel form
 * is the base Doubt fields followed by the bookmark byte, the rating int and the solution, so the
 * write order and read order must match.
 */
package com.solralor.nlearn.teacher.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ClosedDoubt() : Doubt() {

    override val doubtType = DoubtType.Closed

    /**
     * Gson fills fields after the no-arg constructor runs, so a response without is_bookmarked
     * keeps true.
     */
    @SerializedName("is_bookmarked")
    var isBookmarked = true

    @SerializedName("solution_rating")
    var solutionRating: Int = 0
        private set

    /**
     * Reading this before Gson or the Parcel constructor sets it throws.
     */
    @SerializedName("solution")
    lateinit var solution: DoubtSolution

    override fun hasSameContent(other: Doubt): Boolean {
        // Compares only the bookmark state and the solution explanation, ignoring case; any other
        // Doubt subtype never counts as the same content.
        return if (other is ClosedDoubt) {
            this.isBookmarked == other.isBookmarked
                    && this.solution.explanation.equals(other.solution.explanation, ignoreCase = true)
        } else false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeByte(if (isBookmarked) 1.toByte() else 0.toByte())
        parcel.writeInt(solutionRating)
        parcel.writeParcelable(solution, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        readFromParcel(parcel)
        isBookmarked = parcel.readByte() != 0.toByte()
        solutionRating = parcel.readInt()
        solution = parcel.readParcelable<DoubtSolution>(DoubtSolution::class.java.classLoader)!!
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClosedDoubt> = object : Parcelable.Creator<ClosedDoubt> {
            override fun createFromParcel(parcel: Parcel): ClosedDoubt {
                return ClosedDoubt(parcel)
            }

            override fun newArray(size: Int): Array<ClosedDoubt?> {
                return arrayOfNulls(size)
            }
        }
    }
}
