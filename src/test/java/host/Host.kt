package host

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.os.SystemClock
import android.telephony.TelephonyManager
import app.di.HttpClientDefinition
import app.di.KoshaRetrofitDefinition
import app.di.RiderApiRetrofitDefinition
import backend.Backend
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import java.io.File
import java.io.InputStream
import java.time.Duration
import java.util.TimeZone
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import retrofit2.Retrofit

/**
 * The host's part of the phone the app runs on, shared by HostExample and the tests: what the system,
 * the SIM, the network and the clock give the app on a driver's phone. Google Play services' part
 * (the FCM token, the fused location) is [PlayServices], shadows named in robolectric.properties;
 * the phone's zone and a default uncaught-exception handler are set for every test by [Phone].
 */
object Host {
    /** The zone of a driver's phone, and of the back-end. */
    val zone: TimeZone = TimeZone.getTimeZone("Asia/Seoul")

    /** The SIM's number: driver 501's phone in the stand-in's seed. */
    const val SIM_NUMBER = "+821012345678"

    private var wallStart = 0L
    private var clockStart = 0L

    /**
     * Starts the host around the app (App from the manifest, already made): Firebase as the manifest
     * gives it, every HTTP client led to [backend], the SIM's number, the device's location.
     */
    fun start(backend: Backend) {
        val app = RuntimeEnvironment.getApplication()
        startFirebase()
        leadNetworkTo(backend)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setLine1Number(SIM_NUMBER)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 37.4979; longitude = 127.0276; accuracy = 5f; time = System.currentTimeMillis()
        })
        wallStart = System.nanoTime()
        clockStart = SystemClock.uptimeMillis()
    }

    /**
     * What the system does with the manifest's Firebase entries, which Robolectric leaves alone: it
     * installs FirebaseInitProvider (Firebase starts from google_services.xml and the discovery
     * service's registrars) and binds the sessions library's lifecycle service (a plain Messenger here).
     */
    fun startFirebase() {
        val app = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(app).any { it.applicationContext === app }) return // started for this test's app already
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"), Messenger(Handler(Looper.getMainLooper()) { true }).binder)
        FirebaseApp.clearInstancesForTest() // an earlier test's app
        Robolectric.buildContentProvider(FirebaseInitProvider::class.java)
            .create(app.packageManager.resolveContentProvider("${app.packageName}.firebaseinitprovider", 0))
    }

    /**
     * The host's network: every host name the app calls (its fixed addresses, the server base from
     * rest/where, the image hosts) reaches the stand-in back-end. Koin's OkHttpClient, the "where"
     * and "kosha" Retrofits that build their own clients, and Glide's URL loading.
     */
    fun leadNetworkTo(backend: Backend) {
        val server = backend.baseUrl().toHttpUrl()
        val toStandIn = Interceptor { chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url.to(server)).build()) }
        fun Retrofit.ledToStandIn() = newBuilder().client((callFactory() as OkHttpClient).newBuilder().addInterceptor(toStandIn).build()).build()
        loadKoinModules(module(override = true) {
            single<OkHttpClient> { HttpClientDefinition(this, it).newBuilder().addInterceptor(toStandIn).build() }
            factory<Retrofit>(named("where")) { KoshaRetrofitDefinition(this, it).ledToStandIn() }
            factory<Retrofit>(named("kosha")) { RiderApiRetrofitDefinition(this, it).ledToStandIn() }
        })
        Glide.tearDown() // an earlier test's Glide
        Glide.get(RuntimeEnvironment.getApplication()).registry.replace(GlideUrl::class.java, InputStream::class.java, object : ModelLoaderFactory<GlideUrl, InputStream> {
            override fun build(factories: MultiModelLoaderFactory) = object : ModelLoader<GlideUrl, InputStream> {
                override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
                    ModelLoader.LoadData(model, HttpUrlFetcher(GlideUrl(model.toStringUrl().toHttpUrl().to(server).toString()) { model.headers }, 5000))
                override fun handles(model: GlideUrl) = true
            }
            override fun teardown() {}
        })
    }

    private fun HttpUrl.to(server: HttpUrl) = newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()

    /**
     * Ends the app's run with the test: App's crash handler (which ends the process, here the JVM) gives
     * way to one that prints, as the app's work left running fails once the stand-in is gone; Koin stops.
     */
    fun stop() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        stopKoin()
    }

    /** Lets the main looper run, its clock (SystemClock) moved on to follow the wall clock since [start]. */
    fun idle() {
        val behind = (System.nanoTime() - wallStart) / 1_000_000 - (SystemClock.uptimeMillis() - clockStart)
        if (behind > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(behind)) else shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next screen activity asks for (10 s at most), started as the system would; null when none. */
    fun nextScreen(activity: Activity): Activity? {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }?.let { return start(it) }
            Thread.sleep(100)
        }
        return null
    }

    /** Starts the activity intent names. */
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /** Saves a picture of activity's screen as target/screens/<name>.png. */
    fun save(name: String, activity: Activity) {
        idle()
        val view = activity.window.decorView
        // a check box checked after its window opened starts its check animation at the first draw and
        // the paused clock never moves it on: the picture shows where the drawables end, as a phone does
        view.jumpDrawablesToCurrentState()
        val bitmap = Bitmap.createBitmap(view.width.takeIf { it > 0 } ?: 1080, view.height.takeIf { it > 0 } ?: 1920, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens/$name.png").apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/**
 * Before each test's app is made (a Robolectric plugin, META-INF/services): the phone's zone, and a
 * default uncaught-exception handler that prints, for Crashlytics to hand a crash on to (without one
 * it ends the JVM); set afresh each time, so no test's handlers chain into the next.
 */
class Phone : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        TimeZone.setDefault(Host.zone)
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }
}
