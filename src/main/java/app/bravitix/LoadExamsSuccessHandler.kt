/*
 * Posts a loaded exam list into examList; postValue lets this run off the main thread.
 */
package app.bravitix

import com.solralor.nlearn.teacher.models.BraviTix

class LoadExamsSuccessHandler(private val viewModel: BraviTixViewModel) {
    suspend operator fun invoke(loadedExams: List<BraviTix>) {
        this.viewModel.examList.postValue(loadedExams)
    }
}
