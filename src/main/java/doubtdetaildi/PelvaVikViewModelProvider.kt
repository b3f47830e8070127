package doubtdetaildi

import app.data.manager.DataManager
import app.pelvavik.PelvaVikFragmentArgs
import app.pelvavik.PelvaVikViewModel
import app.s3transfer.S3Uploader
import com.solralor.nlearn.teacher.ui.home.doubts.doubts_detail.PelvaVikFragment
import javax.inject.Provider

/** Builds the doubt detail's view model from the screen's arguments. */
class PelvaVikViewModelProvider(
    @Suppress("unused") private val module: Any,
    private val dataManagerProvider: Provider<DataManager>,
    private val fragmentProvider: Provider<*>,
    private val uploaderProvider: Provider<S3Uploader>,
    @Suppress("unused") private val index: Int
) : Provider<Any> {
    override fun get(): Any {
        val fragment = fragmentProvider.get() as PelvaVikFragment
        return PelvaVikViewModel(dataManagerProvider.get(), fragment.args.value as PelvaVikFragmentArgs, uploaderProvider.get())
    }
}
