/*
 * Models one numbered page with a solution address, an optional correction address and a resolved
 * flag, plus a locally set answer text. isAnswered and DiffUtils read that answer. The Parcel form
 * carries only the four constructor fields, so answer is null after createFromParcel.
 */
package com.solralor.nlearn.teacher.models

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

class Page(
    @SerializedName("page")
    val pageNumber: Int,
    @SerializedName("solution_url")
    val solutionUrl: String,
    @SerializedName("correction_url")
    var correctionUrl: String?,
    @SerializedName("is_resolved")
    val isResolved: Boolean
) : Parcelable {

    /**
     * Builds a page already marked resolved.
     */
    constructor(
        pageNumber: Int,
        solutionUrl: String,
        correctionUrl: String?
    ) : this(pageNumber, solutionUrl, correctionUrl, true)

    @JvmField
    var answer: String? = null

    /**
     * True when either the answer or the correction URL has non-blank text, with null counting as
     * blank, e.g. a null answer and a correction of " " give false.
     */
    val isAnswered: Boolean
        get() = !(answer.orEmpty().isBlank() && correctionUrl.orEmpty().isBlank())

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageNumber)
        parcel.writeString(solutionUrl)
        parcel.writeString(correctionUrl)
        parcel.writeInt(if (isResolved) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Page> {
        override fun createFromParcel(parcel: Parcel): Page {
            return Page(parcel)
        }

        override fun newArray(size: Int): Array<Page?> {
            return arrayOfNulls(size)
        }
    }

    class DiffUtils: DiffUtil.ItemCallback<Page>() {
        override fun areItemsTheSame(oldItem: Page, newItem: Page): Boolean = oldItem.pageNumber == newItem.pageNumber

        /**
         * Only answer is compared, so a new correctionUrl with the same answer does not rebind the
         * row.
         */
        override fun areContentsTheSame(oldItem: Page, newItem: Page): Boolean = oldItem.answer == newItem.answer
    }

}
