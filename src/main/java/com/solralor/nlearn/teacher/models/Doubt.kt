/*
 * Holds one student doubt as Gson fills it from JSON, along with the texts a list row shows and
 * the Parcel fields that every subclass shares. Each subclass names its DoubtType and decides
 * content equality. DiffUtils matches rows by doubtId and uses that content check. Subclasses
 * write their own fields after super.writeToParcel and read them after readFromParcel, so both
 * sides must keep the same field order.
 */
package com.solralor.nlearn.teacher.models

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import timber.log.Timber.e as logException
import utils.asIsoDate
import java.text.SimpleDateFormat
import java.util.Locale

sealed class Doubt : Parcelable {

    @SerializedName("doubt_id")
    var doubtId: String = ""
        private set

    @SerializedName("student_name")
    var studentName: String = ""
        private set

    @SerializedName("admission_number")
    var admissionNumber: String = ""
        private set

    @SerializedName("subject_id")
    private var subjectId: String = ""

    @SerializedName("subject_name")
    private var subjectName: String = ""

    @SerializedName("description")
    var description: String = ""
        private set

    @SerializedName("image_list")
    var imageList: List<String> = listOf()
        private set

    @SerializedName("raised_on")
    var raisedOn: String = ""
        private set

    abstract val doubtType: DoubtType

    abstract fun hasSameContent(other: Doubt): Boolean

    /** The row's texts: the student, the question, and when it was raised. */
    fun getTitle(): String = "$studentName ($admissionNumber)"
    fun getSubtitle(): String = description
    /**
     * Returns null when asIsoDate gives null; otherwise it returns a 12-hour time, e.g. 14:05
     * becomes "02:05 PM".
     */
    fun getTime(): String? = raisedOn.asIsoDate()?.let { SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(it) }
    fun getType(): DoubtType = doubtType
    fun getId(): String = doubtId

    // Computed once, on first access
    val raisedOnDateString: String? by lazy {
        raisedOn.asIsoDate()?.run {
            try {
                SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(this)
            } catch (e: Exception) {
                logException(e, "aslkdfjaskldjf")
                "-"
            }
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes, and each !! throws if a null was stored.
     */
    fun readFromParcel(parcel: Parcel) {
        doubtId = parcel.readString()!!
        studentName = parcel.readString()!!
        admissionNumber = parcel.readString()!!
        subjectId = parcel.readString()!!
        subjectName = parcel.readString()!!
        description = parcel.readString()!!
        imageList = parcel.createStringArrayList()!!
        raisedOn = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(doubtId)
        parcel.writeString(studentName)
        parcel.writeString(admissionNumber)
        parcel.writeString(subjectId)
        parcel.writeString(subjectName)
        parcel.writeString(description)
        parcel.writeStringList(imageList)
        parcel.writeString(raisedOn)
    }


    /**
     * Rows match by doubtId alone, while contents go to the subclass's hasSameContent, so a doubt
     * with the same id but another subclass is rebound.
     */
    class DiffUtils: DiffUtil.ItemCallback<Doubt>() {
        override fun areItemsTheSame(oldItem: Doubt, newItem: Doubt): Boolean = oldItem.doubtId == newItem.doubtId

        override fun areContentsTheSame(oldItem: Doubt, newItem: Doubt): Boolean = oldItem.hasSameContent(newItem)
    }

}
