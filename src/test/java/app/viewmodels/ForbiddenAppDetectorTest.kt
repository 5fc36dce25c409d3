package app.viewmodels

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import backend.BackendTestClient
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import kotlinx.coroutines.runBlocking
import melneren.driver.mobileapp.service.BackgroundService
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.SettingRepository

/**
 * The main screen's detector, started once the screen has started the background service, scans for the tools the driver-app config lists (the login adds them
 * to the session): an installed one, or one in the host that referred the app's start, stops the
 * background service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ForbiddenAppDetectorTest {
    private val graph = AppGraph()
    private val app = RuntimeEnvironment.getApplication()

    @Before fun configListAsTheLoginAddsIt() {
        // Crashlytics wraps the default handler and ends the JVM (System.exit(1)) when there is none
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        startFirebase()
        val url = graph.backend.baseUrl() + "v1/AUTH_PROJECT_ID/service-config/driverAppConfig.json?v=149"
        val config = runBlocking { BackendTestClient(graph.backend).driverApi.getDriverAppConfig(-1, url) } as APIParseResult.Success
        graph.loginInfo.emulators.addAll(config.data.emulators)
    }

    @After fun tearDown() = graph.close()

    private fun serviceStopped() = shadowOf(app).nextStoppedService?.component?.className == BackgroundService::class.java.name

    @Test fun anInstalledListedToolStopsTheService() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "vbox86p"
            applicationInfo = ApplicationInfo().apply { packageName = "vbox86p" }
        })
        openMainActivity(graph.backend)
        waitUntil("service stopped", ::serviceStopped)
        host.Host.idle()
        // the stop comes after the screen's start of the service, which the host ran: none runs on
        assertFalse(BackgroundService.isServiceRunning())
    }

    @Test fun theReferrerTheSplashKeptIsScannedToo() {
        graph.koin.get<SettingRepository>().cache.referrerHost = "sdk_gphone64_x86_64.example.com" // as SplashActivity keeps it
        openMainActivity(graph.backend)
        waitUntil("service stopped", ::serviceStopped)
    }
}
