package app.altatix.nav

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.data.manager.DataManager
import java.text.NumberFormat

class AltaTixReviewedViewModel(
    dataManager: DataManager,
    private val args: AltaTixReviewedFragmentArgs,
) : BaseViewModel(dataManager) {
    val altaTix = args.altaTixReviewed
    /**
     * Formatted once at construction with the default locale's number format. A later locale
     * change does not reformat it.
     */
    val formattedScore = MutableLiveData(
        NumberFormat.getInstance()
            .format(args.altaTixReviewed.braviTixStudent.score)
    )
    val title = MutableLiveData(args.altaTixReviewed.braviTixStudent.title)

    // Conflated event channels
    val clickEvents = ah.b_2.a(-1, null, 6) as ah.a_2
    val editEvents = ah.b_2.a(-1, null, 6) as ah.a_2

    override fun load() {
    }

}
