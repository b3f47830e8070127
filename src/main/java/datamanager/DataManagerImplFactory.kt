/*
 * A Dagger factory that builds a new DataManagerImpl on each get, taking each of its five
 * dependencies from its provider and casting it to the type the constructor takes.
 */
package datamanager

import android.content.Context
import app.data.db.DbHelper
import app.data.manager.DataManagerImpl
import app.datastore.ItemRepository
import app.profile2.ProfileStore
import dagger.internal.Factory
import javax.inject.Provider
import teacher.apihelper.ApiHelper

/** Builds the app's data manager over the database, session, API and settings helpers. */
class DataManagerImplFactory(
    private val contextProvider: Provider<*>,
    private val dbHelperProvider: Provider<*>,
    private val profileStoreProvider: Provider<*>,
    private val apiHelperProvider: Provider<*>,
    private val itemRepositoryProvider: Provider<*>,
) : Factory<DataManagerImpl> {

    /**
     * The providers are untyped, so a provider holding the wrong type fails here with
     * ClassCastException. The argument order must match the constructor's.
     */
    override fun get(): DataManagerImpl = DataManagerImpl(
        contextProvider.get() as Context,
        dbHelperProvider.get() as DbHelper,
        profileStoreProvider.get() as ProfileStore,
        apiHelperProvider.get() as ApiHelper,
        itemRepositoryProvider.get() as ItemRepository,
    )
}
