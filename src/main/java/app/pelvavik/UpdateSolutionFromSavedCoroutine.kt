/*
 * Stores a saved solution for every doubt in the view model. The closed doubt's text and image
 * URLs are reused without any upload, and the request is marked as cached under that doubt's id.
 */
package app.pelvavik

import com.solralor.nlearn.teacher.models.ClosedDoubt
import com.solralor.nlearn.teacher.models.StoreSolutionRequest

class UpdateSolutionFromSavedCoroutine(val viewModel: PelvaVikViewModel, val closedDoubt: ClosedDoubt): suspend() -> Unit {
    override suspend fun invoke() {
        val storeSolutionRequest = StoreSolutionRequest(doubtIdsList = viewModel.doubts.map { it.doubtId },
            text = closedDoubt.solution.text,
            images = closedDoubt.solution.images,
            fromCachedSolution = true,
            cachedDoubtId = closedDoubt.doubtId)
        viewModel.storeSolution(storeSolutionRequest)
    }
}
