package assignment

import androidx.fragment.app.Fragment
import app.data.manager.DataManager
import cb.DoubtsListFragmentArgs
import cb.DoubtsListViewModel
import com.solralor.nlearn.teacher.models.DoubtType
import javax.inject.Provider
import ui.doubts.DoubtStatsViewModel

/**
 * Builds the view model of a doubts screen from the screen's arguments: [kind] 1 the date's list,
 * 2 the stats of the fragment's doubt type.
 */
class ViewModelKeyProvider(
    @Suppress("unused") private val module: Any,
    private val dataManagerProvider: Provider<DataManager>,
    private val fragmentProvider: Provider<out Fragment>,
    private val kind: Int
) : Provider<Any> {
    override fun get(): Any {
        val arguments = fragmentProvider.get().requireArguments()
        return when (kind) {
            1 -> DoubtsListViewModel(dataManagerProvider.get(), DoubtsListFragmentArgs.fromBundle(arguments))
            else -> DoubtStatsViewModel(
                dataManagerProvider.get(),
                DoubtType.valueOf(arguments.getString("DOUBT_TYPE")!!)
            )
        }
    }
}
