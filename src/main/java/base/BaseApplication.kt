package base

import android.app.Application
import core.InjectableApp
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * An application that builds its own dependency graph: on creation the graph from
 * [getAndroidInjector] injects the application, which then serves the injectors of its
 * activities and services.
 */
abstract class BaseApplication : Application(), HasAndroidInjector, InjectableApp {

    /** Set by the graph when it injects the application. */
    @JvmField
    var androidInjector: DispatchingAndroidInjector<Any>? = null

    abstract fun getAndroidInjector(): AndroidInjector<out InjectableApp>

    override fun onCreate() {
        super.onCreate()
        @Suppress("UNCHECKED_CAST")
        (getAndroidInjector() as AndroidInjector<Any>).inject(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector!!
}
