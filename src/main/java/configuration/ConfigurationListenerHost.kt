package configuration

import android.content.res.Configuration
import pool.Consumer

/**
 * Host that Configuration consumers register with and later unregister from.
 */
interface ConfigurationListenerHost {

    fun addConfigurationListener(listener: Consumer<Configuration>)

    fun removeConfigurationListener(listener: Consumer<Configuration>)

}
