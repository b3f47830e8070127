/*
 * Robolectric tests for the Student model: a Parcel round trip that must give back all nine
 * constructor fields, and the status and search helpers; the student builder fixes every field
 * except the status.
 */
package com.solralor.nlearn.teacher.models

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StudentTest {
    private fun student(status: String) =
        Student("A1", "Asha", status, "B", "SB", "College", "10", "A", "B+")

    @Test
    fun parcelRoundTripKeepsEveryField() {
        val parcel = Parcel.obtain()
        student("not_reviewed").writeToParcel(parcel, 0)
        // Rewinding to 0 is needed because writing leaves the position at the end, where reading
        // would find no data.
        parcel.setDataPosition(0)
        val back = Student.CREATOR.createFromParcel(parcel)
        assertEquals(listOf("A1", "Asha", "not_reviewed", "B", "SB", "College", "10", "A", "B+"),
            listOf(back.admissionNumber, back.studentName, back.assignmentStatus, back.batchName, back.subBatchName,
                back.collegeName, back.className, back.sectionName, back.grade))
        assertTrue(back.isNotReviewed())
    }

    @Test
    fun filterMatchesWholeFieldsOnly() {
        val s = student("REVIEWED")
        // An upper-case status still counts as reviewed.
        assertTrue(s.isReviewed())
        // A lower-case name matches whole; a prefix of the name and the grade value "B+" do not.
        assertTrue(s.hasFilteredItems("asha"))
        assertFalse(s.hasFilteredItems("Ash"))
        assertFalse(s.hasFilteredItems("B+"))
    }
}
