/*
 * Gson fills the private fields reflectively from student_list and filters. The getters expose
 * them read-only and return null when a key is missing.
 */
package com.solralor.nlearn.teacher.models

import com.google.gson.annotations.SerializedName

class StudentsAndFilters {
    @SerializedName("student_list")
    private var studentList: List<Student>? = null

    @SerializedName("filters")
    private var filters: List<Filters>? = null

    fun getStudentList(): List<Student>? {
        return studentList
    }

    fun getFilters(): List<Filters>? {
        return filters
    }
}
