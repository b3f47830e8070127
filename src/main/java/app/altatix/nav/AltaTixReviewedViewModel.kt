/*
 * Builds display state once, at construction, from the navigation args: the item itself,
 * braviTixStudent.marks formatted by the default locale's NumberFormat (1234 becomes "1,234" in US
 * English), and the student's comment as the title.
 */
package app.altatix.nav

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.data.manager.DataManager
import java.text.NumberFormat
import com.solralor.nlearn.teacher.models.AltaTixReviewed
import kotlinx.coroutines.channels.Channel

class AltaTixReviewedViewModel(
    dataManager: DataManager,
    private val args: AltaTixReviewedFragmentArgs,
) : BaseViewModel(dataManager) {
    @JvmField val altaTix = args.altaTixReviewed
    @JvmField val formattedScore = MutableLiveData(
        NumberFormat.getInstance()
            .format(args.altaTixReviewed.braviTixStudent.marks)
    )
    @JvmField val title = MutableLiveData(args.altaTixReviewed.braviTixStudent.comment)

    // Conflated event channels
    @JvmField val clickEvents = Channel<AltaTixReviewed>(Channel.CONFLATED)
    /**
     * Like clickEvents, this holds at most one unreceived event, so a newer send replaces an older
     * one.
     */
    @JvmField val editEvents = Channel<AltaTixReviewed>(Channel.CONFLATED)

    override fun load() {
    }

}
