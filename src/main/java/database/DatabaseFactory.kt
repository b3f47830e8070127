package database

import dagger.internal.Factory

/** Builds the local store; it takes no dependencies, so one factory instance serves all. */
class DatabaseFactory : Factory<AppDatabase> {
    override fun get(): AppDatabase = AppDatabase()

    object InstanceHolder {
        @JvmField
        val INSTANCE = DatabaseFactory()
    }
}
