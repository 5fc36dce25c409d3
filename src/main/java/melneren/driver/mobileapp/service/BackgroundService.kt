/*
 * Runs as a lifecycle-bound service that starts location tracking, shows a foreground notification
 * and then, every 10 seconds, turns the current position into a short address and sends it as a
 * LocatePacket over the socket. The loop's Job is kept in serviceJob so that onDestroy can cancel
 * it. onDestroy then releases every shared collaborator it uses: the syncer's cached result and
 * scope, the socket and its config, location updates and their thread, and all notifications.
 * isServiceRunning lets other components check whether this service is alive without holding a
 * reference to it.
 */
package melneren.driver.mobileapp.service

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.notice2.LocationTracker
import app.notice2.NotificationHelper
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.StringQualifier
import org.koin.java.KoinJavaComponent.inject
import app.socket.LocatePacket
import app.socket.SocketConnection
import app.time.CurrentTimeProvider

class BackgroundService : LifecycleService(), KoinComponent {
    private val socket: SocketConnection by inject(SocketConnection::class.java, StringQualifier("socket"))
    private val locationManager: LocationTracker by inject(StringQualifier("locationManager"))
    private val notificationHelper: NotificationHelper by inject(NotificationHelper::class.java)
    private val sessionHolder: CurrentTimeProvider by inject(CurrentTimeProvider::class.java)

    private var serviceJob: Job? = null

    companion object {
        fun isServiceRunning(): Boolean {
            // Reads Context from Koin's global container, so Koin must already be started;
            // Int.MAX_VALUE asks for every running service entry before matching this class's
            // name.
            val manager = GlobalContext.get().get<Context>().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Int.MAX_VALUE)) {
                if (BackgroundService::class.java.name == service.service.className) {
                    return true
                }
            }
            return false
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Tracking starts before the loop so that getLocation has a source to read from.
        locationManager.start()
        notificationHelper.foregroundNotification(this)

        // Launched in lifecycleScope on Default, so the loop also stops when the service's
        // lifecycle is destroyed.
        serviceJob = lifecycleScope.launch(Dispatchers.Default) {
            // When the logged-in id no longer matches the configured phone number, the old
            // connection is closed and the closed flag is cleared again.
            if (socket.loginId != socket.serverConfig.phoneNumber) {
                socket.close()
                socket.closed = false
            }

            // Retry state is reset before disconnect() so the socket starts its reconnect handling
            // from zero.
            with(socket) {
                immediateRetry = false
                retryCount = 0

                disconnect()
            }

            while (true) {
                // A null location skips sending but still waits the full delay before the next
                // try.
                locationManager.getLocation()?.let { location ->
                    var address = run {
                        val address = StringBuilder()
                        val displayName = StringBuilder()
                        return@run try {
                            val geocoder = Geocoder(applicationContext)
                            val list = geocoder.getFromLocation(location.latitude, location.longitude, 1)

                            if (list != null) {
                                for (addr in list) {
                                    val addressLine = addr.maxAddressLineIndex
                                    // A value of -1 means the result has no address lines, so
                                    // nothing is appended.
                                    if (addressLine > -1) {
                                        for (i in 0..addressLine) {
                                            if (displayName.isNotEmpty())
                                                displayName.append(" ")
                                            displayName.append(addr.thoroughfare)

                                            if (address.isNotEmpty())
                                                address.append(" ")
                                            // Address lines from every result are joined with
                                            // single spaces.
                                            address.append(addr.getAddressLine(i))
                                        }
                                    }
                                }
                            }

                            address.toString()
                        } catch (e: Exception) {
                            // Any geocoder failure gives an empty address, and the packet is still
                            // sent with "".
                            e.printStackTrace()
                            ""
                        }
                    }

                    // Drops the leading country word, e.g. "대한민국 서울시 중구" becomes "서울시 중구".
                    if (address.startsWith("대한민국")) {
                        address = address.substring(4).trim()
                    }

                    val addressSplit = address.split(" ").toTypedArray()
                    // With two or more words the first word's text is removed, so "서울시 중구" becomes
                    // "중구"; a single word is kept as is.
                    if (addressSplit.size > 1) {
                        address = address.replace(addressSplit[0], "").trim()
                    }

                    val packet = LocatePacket(
                        longitude = location.longitude,
                        latitude = location.latitude,
                        address = address,
                    )

                    socket.sendPacket(packet)
                }

                delay(10000L)
            }
        }
    }

    override fun onDestroy() {
        // The time syncer's cached result is cleared and its scope cancelled first, before the
        // send loop and socket shut down.
        with(sessionHolder.syncer) {
            cache.result.set(null)
            scope.cancel()
        }
        serviceJob?.cancel()

        with(socket) {
            close()
            serverConfig.reset()
        }

        with(locationManager) {
            // Stops callbacks before the looper thread quits, then drops the thread so a later
            // start can create a new one.
            client.removeLocationUpdates(callback)
            thread?.quitSafely()
            thread = null
        }

        with(notificationHelper) {
            notificationManager.cancelAll()
        }

        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Closing the app from recents clears notifications and stops the service, which leads to
        // onDestroy.
        notificationHelper.notificationManager.cancelAll()
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }
}
