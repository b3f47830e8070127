package com.solralor.nlearn.teacher.models

import app.datastore.ItemRepository
import dagger.internal.Factory
import javax.inject.Provider

/** Builds the build-flavor choice over the stored settings. */
class BuildFlavor_Factory(private val itemRepositoryProvider: Provider<*>) : Factory<BuildFlavor> {
    override fun get(): BuildFlavor = BuildFlavor(itemRepositoryProvider.get() as ItemRepository)
}
