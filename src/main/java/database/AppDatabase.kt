package database

import app.data.db.DbHelper

/**
 * The app's local store. The app keeps its data on the server and in the preference stores, so
 * there are no local tables to wipe when the data is cleared.
 */
class AppDatabase : DbHelper {
    override suspend fun clearAsync() = Unit
}
