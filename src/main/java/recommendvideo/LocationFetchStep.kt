/*
 * Starts the location tracker, then emits its current location once; a null location makes the !!
 * throw NullPointerException.
 */
package recommendvideo

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector

class LocationFetchStep(private val repository: KoshaRepository) {
    suspend operator fun invoke(collector: FlowCollector<Location>) {
        repository.locationManager.start()
        collector.emit(repository.locationManager.getLocation()!!)
    }
}
