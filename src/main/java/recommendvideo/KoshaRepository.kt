/*
 * Holds the video API and the location tracker that the pipeline steps share.
 */
package recommendvideo

import app.notice2.LocationTracker

class KoshaRepository(
    val api: KoshaApi,
    val locationManager: LocationTracker,
)
