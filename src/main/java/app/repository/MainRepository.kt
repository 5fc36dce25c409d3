package app.repository

import app.datastore.DataStoreManager
import app.feedback.SoundPlayer
import app.localdb.coroutine.LocalDBManager
import app.binding.LegacyApi
import app.notice2.LocationTracker
import app.notice2.NoticeManager
import driver.login.LoginInfo
import melneren.driver.mobileapp.base.order.OrderRepository

/**
 * Groups the app services; the request functions in this package are extensions that reach the
 * server through mainApi.
 */
class MainRepository(
    val mainApi: LegacyApi,
    val loginInfo: LoginInfo,
    val locationManager: LocationTracker,
    val noticeManager: NoticeManager,
    val dataStoreManager: DataStoreManager,
    val localDBManager: LocalDBManager,
    val soundPlayer: SoundPlayer,
) : OrderRepository() {

    /**
     * Distance from the tracker's position to the given point, in LocationTracker.distanceTo's
     * units.
     */
    fun getDistance(latitude: Double, longitude: Double) =
        locationManager.distanceTo(latitude, longitude)

    // The names the order list, chat and main screens reach these by.
    val loginData get() = loginInfo
    val notice get() = noticeManager

    /** The stored address type, as the order lists format addresses with it. */
    fun addressMode() = getCurrentState()
    val distanceMode get() = getCurrentState()

    /**
     * What the main screen's detector scans for: the tool ids of the driver-app config (packages
     * or accessibility services) and the host of the app that referred this start (SplashActivity
     * keeps it in the session cache).
     */
    val detection: Detection
        get() = Detection(
            loginInfo.emulators,
            org.koin.java.KoinJavaComponent.get<settings.SettingRepository>(settings.SettingRepository::class.java).cache.referrerHost
        )

    class Detection(val targets: List<String>, val prevId: String?)
}
