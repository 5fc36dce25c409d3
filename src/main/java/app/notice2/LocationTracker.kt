/*
 * Keeps the latest fused-location fix in a StateFlow so that callers can read it or measure a
 * distance from it. start() creates a dedicated HandlerThread once and asks the fused provider for
 * high-accuracy updates about every 500 ms, delivered on that thread's looper. The callback writes
 * each fix into locationState, which getLocation and distanceTo read. Until the first fix arrives,
 * getLocation returns null.
 */
package app.notice2

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.HandlerThread
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.flow.MutableStateFlow

class LocationTracker(val context: Context) {

    val locationState = MutableStateFlow<Location?>(null)
    /**
     * Set by start() and used only as its guard, so a second start() call does nothing while this
     * is non-null.
     */
    var thread: HandlerThread? = null
    private val request = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        interval = 500
    }
    val client: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            val locations = result.locations
            if (locations.isNotEmpty()) {
                // Takes the newest fix of a non-empty batch; the return leaves onLocationResult so
                // the fallback below is skipped.
                locations.lastOrNull()?.let {
                    locationState.value = it
                    return
                }
            }

            // Reached only for an empty batch, where the result's lastLocation is stored instead.
            locationState.value = result.lastLocation
        }
    }

    fun getLocation() = locationState.value

    /**
     * Starts the location updates on their own thread, once; the background service stops them
     * (removeLocationUpdates, then quits the thread).
     */
    @SuppressLint("MissingPermission")
    fun start() {
        if (thread != null) return
        val handlerThread = HandlerThread("LocationTracker").also { it.start() }
        thread = handlerThread
        client.requestLocationUpdates(request, callback, handlerThread.looper)
    }

    fun distanceTo(lat: Double, lon: Double): Double {
        // With no fix yet, it returns -1.0, so callers must treat a negative distance as unknown.
        val location = getLocation() ?: return -1.0

        val result = FloatArray(1)
        // distanceBetween writes the distance in metres into result[0].
        Location.distanceBetween(location.latitude, location.longitude, lat, lon, result)
        return result[0].toDouble()
    }
}
