/*
 * Wraps FilterExamsCollector in a liveData builder, emitting the exams whose names contain the
 * query.
 */
package app.bravitix

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.solralor.nlearn.teacher.models.BraviTix

object ExamFilterFunction {
    operator fun invoke(query: String?, examList: List<BraviTix>): LiveData<List<BraviTix>> =
        liveData {
            FilterExamsCollector(examList, query, this).collect()
        }

}
