/*
 * Keeps the exams whose examName contains the query, ignoring case, and emits that list once into
 * the LiveData scope.
 */
package app.bravitix

import androidx.lifecycle.LiveDataScope
import com.solralor.nlearn.teacher.models.BraviTix

class FilterExamsCollector(
    private val examList: List<BraviTix>,
    private val query: String?,
    private val scope: LiveDataScope<List<BraviTix>>
) {
    suspend fun collect() {
        val exams = this.examList.filter {
            it.examName.contains(this.query!!, true)
        }
        this.scope.emit(exams)
    }
}
