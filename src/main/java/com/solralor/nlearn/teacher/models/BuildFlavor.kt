/*
 * Reads one value synchronously from an ItemRepository flow, blocking the caller until the first
 * emission arrives.
 */
package com.solralor.nlearn.teacher.models

import app.datastore.ItemRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class BuildFlavor(val dataStoreHelper: ItemRepository) {

    fun isProd(): String {
        return runBlocking {
            dataStoreHelper.observeItems().first()
        }
    }

    companion object

}
