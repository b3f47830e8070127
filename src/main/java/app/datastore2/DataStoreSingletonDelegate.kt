/*
 * Builds the instance lazily, the first time the property is read from a Context, and returns that
 * same object on every later read; double-checked locking ensures concurrent first readers share
 * one instance. Its file location comes from PreferencesFileFactory, which reads this delegate's
 * name.
 */
package app.datastore2

import android.content.Context
import androidx.activity.result.i_2
import kotlin.reflect.KProperty
import o7.DateAdapters
import app.datastore.internal.n_2
import x0.b_2
import x0.c_2
import x0.d
import yg.b0_2

internal class DataStoreSingletonDelegate(
    internal val name: String,
    internal val produceMigrations: (Context) -> List<u0.c_2<d>>,
    internal val scope: b0_2
) {
    /**
     * Volatile so that a thread taking the unlocked fast path sees the instance once another
     * thread has assigned it.
     */
    @Volatile
    private var dataStore: b_2? = null
    private val lock = Any()

    operator fun getValue(thisRef: Context, property: KProperty<*>): b_2 {
        return dataStore ?: synchronized(lock) {
            if (dataStore == null) {
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)
                dataStore = b_2(
                    n_2<d>(
                        c_2(PreferencesFileFactory(applicationContext, this)),
                        DateAdapters.singletonList(u0.d(migrations, null)),
                        i_2(),
                        scope
                    )
                )
            }
            dataStore!!
        }
    }
}
