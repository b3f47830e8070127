/*
 * Helpers that feed a MediatorLiveData from several LiveData sources. The two- and three-source
 * forms call a mapper that returns a LiveData and switch result over to it, while the five-source
 * form writes the mapper's value straight into result. Each switching combiner keeps one Ref,
 * shared by all its source callbacks, holding the LiveData currently forwarded into result.
 */
package datepicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

fun <A, B, X> combineTwoSources(
    result: MediatorLiveData<X>,
    sourceA: LiveData<A>,
    sourceB: LiveData<B>,
    mapper: (A, B) -> LiveData<X>?
) {
    // Shared by both callbacks, so either source can find and remove the previously forwarded
    // LiveData.
    val currentLiveData = Ref.ObjectRef<LiveData<X>?>()
    result.addSource(sourceA) { valueA ->
        switchMapTwo(mapper, sourceA, sourceB, currentLiveData, result)
    }

    result.addSource(sourceB) { valueB ->
        switchMapTwo(mapper, sourceA, sourceB, currentLiveData, result)
    }
}

fun <A, B, C, X> combineThreeSources(
    result: MediatorLiveData<X>,
    sourceA: LiveData<A>,
    sourceB: LiveData<B>,
    sourceC: LiveData<C>,
    mapper: (A?, B?, C?) -> LiveData<X>?
) {
    val currentLiveData = Ref.ObjectRef<LiveData<X>?>()
    result.addSource(sourceA) { valueA ->
        switchMapThree(mapper, sourceA, sourceB, sourceC, currentLiveData, result)
    }

    result.addSource(sourceB) { valueB ->
        switchMapThree(mapper, sourceA, sourceB, sourceC, currentLiveData, result)
    }

    result.addSource(sourceC) { valueC ->
        switchMapThree(mapper, sourceA, sourceB, sourceC, currentLiveData, result)
    }
}

fun <A, B, C, X> switchMapThree(
    mapper: (A?, B?, C?) -> LiveData<X>?,
    sourceA: LiveData<A>,
    sourceB: LiveData<B>,
    sourceC: LiveData<C>,
    currentLiveData: Ref.ObjectRef<LiveData<X>?>,
    result: MediatorLiveData<X>
) {
    val newLiveData = mapper.invoke(sourceA.value, sourceB.value, sourceC.value)
    // When the mapper returns the same instance, the existing subscription is kept.
    if (currentLiveData.element !== newLiveData) {
        // The old source is removed before the new one is added, so result never forwards from two
        // mapped LiveData at once; a null mapper result leaves result with no mapped source and
        // its last value.
        currentLiveData.element?.let { result.removeSource(it) }
        currentLiveData.element = newLiveData
        newLiveData?.let { result.addSource(it) { value -> result.value = value } }
    }
}

fun <A, B, X> switchMapTwo(
    mapper: (A, B) -> LiveData<X>?,
    sourceA: LiveData<A>,
    sourceB: LiveData<B>,
    currentLiveData: Ref.ObjectRef<LiveData<X>?>,
    result: MediatorLiveData<X>
) {
    val valueA = sourceA.value
    val valueB = sourceB.value
    // Unlike switchMapThree, nothing is recomputed until both sources hold a non-null value.
    if (valueA == null || valueB == null) {
        return
    }
    val newLiveData = mapper.invoke(valueA, valueB)
    if (currentLiveData.element !== newLiveData) {
        currentLiveData.element?.let { result.removeSource(it) }
        currentLiveData.element = newLiveData
        newLiveData?.let { result.addSource(it) { value -> result.value = value } }
    }
}

fun combineFiveSources(
    result: MediatorLiveData<Any?>,
    mapper: (Any?, Any?, Any?, Any?, Any?) -> Any?,
    sourceA: LiveData<Any?>,
    sourceB: LiveData<Any?>,
    sourceC: LiveData<Any?>,
    sourceD: LiveData<Any?>,
    sourceE: LiveData<Any?>
) {
    // Runs synchronously on each call; a null source value is passed to the mapper as null.
    result.value =
        mapper.invoke(sourceA.value, sourceB.value, sourceC.value, sourceD.value, sourceE.value)
}

/** [combineTwoSources] called on the result it feeds. */
@JvmName("combineTwoSourcesInto")
fun <A, B, X> MediatorLiveData<X>.combineTwoSources(
    sourceA: LiveData<A>,
    sourceB: LiveData<B>,
    mapper: (A, B) -> LiveData<X>?
) = combineTwoSources(this, sourceA, sourceB, mapper)
