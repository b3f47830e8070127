/*
 * A one-argument function object that refreshes target from all five sources through combiner.
 */
package datepicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class CombineSourcesFunctionA(
    val target: MediatorLiveData<Any?>,
    val combiner: (Any?, Any?, Any?, Any?, Any?) -> Any?,
    val source1: LiveData<Any?>,
    val source2: LiveData<Any?>,
    val source3: LiveData<Any?>,
    val source4: LiveData<Any?>,
    val source5: LiveData<Any?>
) : (Any?) -> Unit {
    /**
     * The argument is ignored; each call reads the five sources' current values afresh.
     */
    override fun invoke(p1: Any?) {
        combineFiveSources(target, combiner, source1, source2, source3, source4, source5)
    }
}
