package host

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.telephony.TelephonyManager
import android.view.View
import android.view.WindowManagerGlobal
import androidx.appcompat.app.AppCompatDelegate
import app.di.HttpClientDefinition
import app.di.KoshaRetrofitDefinition
import app.di.RiderApiRetrofitDefinition
import backend.Backend
import backend.BackendState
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
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPausedSystemClock
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowView
import retrofit2.Retrofit

/**
 * The host's part of the phone the app runs on, shared by HostExample and the tests: what the system,
 * the SIM, the network and the clock give the app on a driver's phone. Google Play services' part
 * (the FCM token, the fused location) is [PlayServices], shadows named in robolectric.properties;
 * the phone's zone and a default uncaught-exception handler are set for every test by [Phone].
 * Once started, [idle] also does the system's part as the clock moves: it runs the services the app starts
 * and stops (in the order [ServiceRequests] records), keeps the screens' lifecycle (a covered screen paused
 * and stopped, a finished one destroyed and its result handed to the screen that started it for one, the one
 * below resumed), draws the windows' frames and has the speech engine report ready ([PhoneSpeech] speaks).
 */
object Host {
    /** The zone of a driver's phone, and of the back-end. */
    val zone: TimeZone = TimeZone.getTimeZone("Asia/Seoul")

    /** The sounds the app has played on the phone's speaker, in order (set up for each test by [Phone]). */
    val sounds: MutableList<DataSource> = CopyOnWriteArrayList()

    /** How long a sound of the app's resources plays: a WAV's data (after its 44-byte header) over its byte rate. */
    fun length(sound: DataSource): Int {
        val id = Uri.parse(ReflectionHelpers.getField<String>(sound, "dataSource")).lastPathSegment!!.toInt()
        val wav = RuntimeEnvironment.getApplication().resources.openRawResource(id).use { it.readBytes() }
        return ((wav.size - 44) * 1000L / ByteBuffer.wrap(wav, 28, 4).order(ByteOrder.LITTLE_ENDIAN).int).toInt()
    }

    /** The SIM's number: driver 501's phone in the stand-in's seed. */
    const val SIM_NUMBER = "+821012345678"

    private var wallStart = 0L
    private var clockStart = 0L

    /**
     * Starts the host around the app (App from the manifest, already made): Firebase as the manifest
     * gives it, every HTTP client led to [backend] and its pushes to Play services, the SIM's number,
     * the device's location; from here on [idle] does the system's part.
     */
    fun start(backend: Backend) {
        val app = RuntimeEnvironment.getApplication()
        startFirebase()
        leadNetworkTo(backend)
        PlayServices.install()
        backend.state.pushes += BackendState.Push { topic, notification -> PlayServices.Messaging.deliver(topic, notification) }
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setLine1Number(SIM_NUMBER)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 37.4979; longitude = 127.0276; accuracy = 5f; time = System.currentTimeMillis()
        })
        wallStart = System.nanoTime()
        clockStart = SystemClock.uptimeMillis()
        screens.clear()
        resultsTo.clear()
        services.clear()
        ShadowView.setUseRealViewAnimations(true) // the views' animations move on the frames drawn, as on a phone
        system = app
        app.registerActivityLifecycleCallbacks(Screens)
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
        // the process ends: the services the app left running end with it, while Koin still holds what they use
        services.values.forEach { runCatching { it.destroy() } }
        services.clear()
        screens.clear()
        ShadowView.setUseRealViewAnimations(false)
        system = null
        stopKoin()
    }

    /**
     * Lets the main looper run, its clock (SystemClock) moved on to follow the wall clock since [start],
     * then does the system's part: the services asked for, the screens finished, a frame of each window shown.
     */
    fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        if (system !== RuntimeEnvironment.getApplication()) return looper.idle() // no host for this test's app
        val behind = (System.nanoTime() - wallStart) / 1_000_000 - (SystemClock.uptimeMillis() - clockStart)
        // the frames the app asks for meanwhile come as the clock moves on with the wall, not moving it on themselves
        ShadowChoreographer.setPaused(true)
        try {
            if (behind > 0) looper.idleFor(Duration.ofMillis(behind)) else looper.idle()
            frameNow() // the frame asked for last comes now: what it shows (bindings, layouts) is on the screen as the host hands back
            looper.idle()
        } finally {
            framesAtOnce()
        }
        runServices()
        endFinishedScreens()
        drawFrames()
        // the phone's speech engine is ready soon after the app makes it (Robolectric's never calls back)
        ShadowTextToSpeech.getLastTextToSpeechInstance()?.takeIf { speechEngines.add(it) }?.let { shadowOf(it).onInitListener?.onInit(TextToSpeech.SUCCESS) }
    }

    /**
     * Robolectric's frames again, as its screen controllers and the tests' own looper runs expect: each comes
     * at once, moving the clock on by its 15 ms; the one the app asked for while paused comes now.
     */
    private fun framesAtOnce() {
        ShadowChoreographer.setPaused(false)
        frameNow()
    }

    /** The frame the app asked for comes now, without the clock moving on to it. */
    private fun frameNow() {
        if (ShadowChoreographer.getNextVsyncTimeNanos() == 0L) return
        ReflectionHelpers.callStaticMethod<Unit>(ShadowChoreographer::class.java, "setNextVsyncTimeNanos", ClassParameter.from(Long::class.java, SystemClock.uptimeMillis() * 1_000_000))
        ReflectionHelpers.callStaticMethod<Unit>(ShadowPausedSystemClock::class.java, "informListeners", ClassParameter.from(Duration::class.java, Duration.ZERO))
    }

    /** The speech engines that have reported ready. */
    private val speechEngines = Collections.newSetFromMap(WeakHashMap<TextToSpeech, Boolean>())

    /** The app of the test the host was started for. */
    private var system: Application? = null

    /** The app's screens from the bottom of its task to the top, as the system keeps them. */
    private val screens = mutableListOf<Activity>()

    /** Where a screen being recreated (a configuration change) stands, for its new instance. */
    private var recreatedAt = -1

    /** The screen on top of the app's task (null before the first). */
    fun top(): Activity? = screens.lastOrNull { !it.isFinishing }

    private fun controller(screen: Activity): ActivityController<*> = ReflectionHelpers.getField(shadowOf(screen), "controller")

    private fun state(screen: Activity): String = ReflectionHelpers.getField<Enum<*>>(controller(screen), "currentState").name

    /** A covered screen is paused when the next is made and stopped once that one is resumed; a finished one is destroyed then. */
    private object Screens : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (recreatedAt >= 0) {
                framesAtOnce() // Robolectric's recreate, run by the looper, lays the new screen out at once
                screens.add(recreatedAt, activity)
                recreatedAt = -1
                return
            }
            screens.filter { state(it) == "RESUMED" }.forEach { controller(it).pause() }
            screens += activity
        }

        override fun onActivityResumed(activity: Activity) {
            screens.filter { it !== activity && state(it) == "PAUSED" }.forEach {
                controller(it).stop()
                if (it.isFinishing) controller(it).destroy()
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity.isChangingConfigurations) recreatedAt = screens.indexOf(activity)
            screens.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    /** The finished screens end (paused, stopped, destroyed), their results go back, and the one they leave on top is resumed. */
    private fun endFinishedScreens() {
        val finished = screens.filter { it.isFinishing }
        if (finished.isEmpty()) return
        finished.filter { state(it) == "RESUMED" }.forEach { controller(it).pause() }
        // a screen started for a result hands its result code and data to the screen that asked, if it is still there
        finished.forEach { screen ->
            resultsTo.remove(screen)?.takeIf { (caller, _) -> !caller.isFinishing }?.let { (caller, request) ->
                shadowOf(caller).internalCallDispatchActivityResult(null, request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            }
        }
        top()?.let { bringBack(it) }
        screens.filter { it.isFinishing }.forEach {
            if (state(it) == "RESUMED") controller(it).pause()
            if (state(it) != "STOPPED") controller(it).stop()
            controller(it).destroy()
        }
    }

    /** A screen below the top comes back: restarted when stopped, handed the intent that asks for it, resumed. */
    private fun bringBack(screen: Activity, intent: Intent? = null): Activity {
        val controller = controller(screen)
        when (state(screen)) {
            "RESUMED" -> if (intent != null) controller.pause() else return screen
            "STOPPED" -> controller.restart()
        }
        intent?.let { controller.newIntent(it) }
        controller.resume()
        return screen
    }

    /** The services the app started that run, by class name. */
    private val services = linkedMapOf<String, ServiceController<out Service>>()
    private var startId = 0

    /**
     * The app's requests to start and stop services, run in their order: a service is made and started
     * (each start hands it its intent), a stop or its own stopSelf destroys it; the ActivityManager lists
     * those that run.
     */
    private fun runServices() {
        val app = system ?: return
        val before = services.keys.toList()
        while (true) {
            val request = ServiceRequests.next() ?: break
            val name = request.intent.component?.className ?: app.packageManager.resolveService(request.intent, 0)?.serviceInfo?.name ?: continue
            if (request.start) {
                val service = services.getOrPut(name) { Robolectric.buildService(Class.forName(name).asSubclass(Service::class.java), request.intent).create() }
                service.withIntent(request.intent).startCommand(0, ++startId)
            } else services.remove(name)?.destroy()
        }
        services.filterValues { shadowOf(it.get()).isStoppedBySelf }.keys.forEach { services.remove(it)?.destroy() }
        if (services.keys.toList() != before) shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(services.keys.map { name ->
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(app.packageName, name) }
        })
    }

    private var frame: Bitmap? = null

    /** A frame of each window shown (not those of stopped screens), as a phone's display draws them: what moves on drawing moves on. */
    private fun drawFrames() {
        val hidden = screens.filter { state(it) == "STOPPED" }.map { it.window.decorView }.toSet()
        for (view in WindowManagerGlobal.getInstance().windowViews) {
            if (view in hidden || !view.isShown || view.width <= 0 || view.height <= 0) continue
            // the frame's time, which the views' animations (android.view.animation) step by
            ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(view, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis())
            val bitmap = frame?.takeIf { it.width >= view.width && it.height >= view.height }
                ?: Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { frame = it }
            view.draw(Canvas(bitmap))
        }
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

    /**
     * Starts the activity intent names as the system does: a screen of that class already in the task comes
     * back with the intent (its onNewIntent) where the intent or the manifest asks for it (REORDER_TO_FRONT,
     * CLEAR_TOP, which also finishes the screens above it, or SINGLE_TOP on top); otherwise a new one covers the top.
     */
    fun start(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val existing = screens.lastOrNull { it.javaClass == type && !it.isFinishing }
        val singleTop = intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 ||
            existing?.packageManager?.getActivityInfo(intent.component!!, 0)?.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
        if (existing != null) when {
            intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 -> {
                screens.drop(screens.indexOf(existing) + 1).forEach { it.finish() }
                if (singleTop) return bringToFront(existing, intent)
                existing.finish()
            }
            intent.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0 || singleTop && existing === top() ->
                return bringToFront(existing, intent)
        }
        val caller = top()
        val request = forResult(intent)
        return Robolectric.buildActivity(type, intent).setup().get().also { if (request >= 0 && caller != null) resultsTo[it] = caller to request }
    }

    /** The screens started for a result, each with the screen that asked and its request code: the result goes back there. */
    private val resultsTo = WeakHashMap<Activity, Pair<Activity, Int>>()

    /** The request code intent was started with (-1 when not for a result); the system takes the start off Robolectric's record of them. */
    private fun forResult(intent: Intent): Int {
        val starts = ReflectionHelpers.getField<MutableList<ShadowActivity.IntentForResult>>(
            Shadow.extract(ShadowInstrumentation.getInstrumentation()), "startedActivitiesForResults")
        val start = starts.lastOrNull { it.intent === intent } ?: return -1
        starts.remove(start)
        return start.requestCode
    }

    /** An existing screen moves to the top with intent: the one it covers is paused, then stopped (ended when finished). */
    private fun bringToFront(screen: Activity, intent: Intent): Activity {
        screens.filter { it !== screen && state(it) == "RESUMED" }.forEach { controller(it).pause() }
        screens.remove(screen)
        screens += screen
        return bringBack(screen, intent)
    }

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
        // the phone's speaker: each sound the app plays is kept and lasts as long as its file
        Host.sounds.clear()
        ShadowMediaPlayer.setMediaInfoProvider { Host.sounds += it; ShadowMediaPlayer.MediaInfo(Host.length(it), 0) }
        synchronized(ServiceRequests.requests) { ServiceRequests.requests.clear() } // an earlier test's app's
        // each test's app runs in a process of its own: AppCompat's process-wide screens and night mode start afresh
        (ReflectionHelpers.getStaticField<Any>(AppCompatDelegate::class.java, "sActivityDelegates") as MutableCollection<*>).clear()
        ReflectionHelpers.setStaticField(AppCompatDelegate::class.java, "sDefaultNightMode", AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }
}
