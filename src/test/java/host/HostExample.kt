package host

import android.app.Activity
import backend.Backend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import melneren.driver.mobileapp.splash.view.SplashActivity

/**
 * The host: brings up the stand-in back-end and the host's part of the phone ([Host]: Firebase from
 * the manifest, the network led to the stand-in, the SIM, Play services' stand-in), lets the app
 * (App from the manifest, then the launcher activity) run on Robolectric's main looper, and saves a
 * picture of each screen it shows under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HostExample {
    private val backend = Backend.start()

    @After
    fun tearDown() {
        Host.stop()
        backend.close()
    }

    @Test
    fun run() {
        Host.start(backend)
        var activity: Activity? = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        for (n in 1..6) {
            Host.save("%02d-%s".format(n, activity!!.javaClass.simpleName), activity)
            activity = Host.nextScreen(activity) ?: break
        }
    }
}
