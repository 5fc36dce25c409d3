package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import app.di.HttpClientDefinition
import backend.Backend
import java.io.File
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import melneren.driver.mobileapp.splash.view.SplashActivity

/**
 * The host: brings up the stand-in back-end, lets the app (App from the manifest, then the
 * launcher activity) run on Robolectric's main looper, and saves a picture of each screen it
 * shows under target/screens/. The app's fixed addresses stay; the host's network leads every
 * host name to the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HostExample {
    private val backend = Backend.start()
    private val screens = File("target/screens").apply { mkdirs() }

    @After
    fun tearDown() {
        stopKoin()
        backend.close()
    }

    @Test
    fun run() {
        val server = backend.baseUrl().toHttpUrl()
        loadKoinModules(module(override = true) {
            single<OkHttpClient> {
                HttpClientDefinition(this, it).newBuilder().addInterceptor { chain ->
                    val url = chain.request().url.newBuilder()
                        .scheme(server.scheme).host(server.host).port(server.port).build()
                    chain.proceed(chain.request().newBuilder().url(url).build())
                }.build()
            }
        })

        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        for (n in 1..6) {
            save(n, activity)
            val next = waitForNextScreen(activity) ?: break
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
    }

    private fun waitForNextScreen(activity: Activity): Intent? {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    private fun save(n: Int, activity: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        val width = view.width.takeIf { it > 0 } ?: 1080
        val height = view.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(screens, "%02d-%s.png".format(n, activity.javaClass.simpleName)).outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}
