/*
 * Fields that handleUpdate keeps across suspension; invokeSuspend stores the resumed value, sets
 * resumeState's top bit and re-enters handleUpdate with this object.
 */
package app.datastore.internal

import yg.p_2

// Saved state of a suspended handleUpdate call.
internal class HandleUpdateContinuation(val store: SingleProcessDataStore<Any>) {
    var inputValue: Any?= null
    var owner: SingleProcessDataStore<*>? = null
    var resumedValue: Any?= null
    var transform: p_2<*>? = null
    var resumeState = 0

    fun invokeSuspend(value: Any?): Any? {
        inputValue = value
        resumeState = resumeState or Integer.MIN_VALUE
        return SingleProcessDataStore.handleUpdate(store, null, this)
    }


}
