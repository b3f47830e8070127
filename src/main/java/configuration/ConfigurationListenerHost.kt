/*
 * Declares registering and unregistering callbacks that receive Android Configuration objects.
 */
package configuration

import android.content.res.Configuration
import androidx.core.util.Consumer

interface ConfigurationListenerHost {

    fun addConfigurationListener(listener: Consumer<Configuration>)

    fun removeConfigurationListener(listener: Consumer<Configuration>)

}
