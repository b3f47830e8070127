package com.solralor.nlearn.teacher

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not part of the test run; surefire's default includes skip it):
 *
 *     mvn -B test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.signedIn=true]
 *
 * Robolectric is the host: the app (TeacherApp with the host's part, see TestTeacherApp) starts with
 * the stand-in server as its backend, the manifest's launcher activity is launched as a phone
 * launches it, and the activity and fragment it shows are printed; a PNG of the screen is saved
 * under target/screenshots/. With start.signedIn the teacher of the seed data signs in first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {
    @Test
    fun start() {
        if (System.getProperty("start.signedIn").toBoolean()) AppTestSupport.signIn()
        val activity = AppTestSupport.launchApp()
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .flatMap { if (it is NavHostFragment) it.childFragmentManager.fragments else listOf(it) }
        println("START: activity ${activity.javaClass.name}")
        println("START: fragment ${fragments.joinToString { it.javaClass.name }.ifEmpty { "(none)" }}")

        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val out = File("target/screenshots/start.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START: screen ${decor.width}x${decor.height} -> ${out.absolutePath}")
    }
}
