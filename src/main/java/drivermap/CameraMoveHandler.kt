package drivermap


import com.talrevia.mapsdk.geometry.LatLng
import com.talrevia.mapsdk.maps.CameraUpdate
import com.talrevia.mapsdk.maps.InaviMap

class CameraMoveHandler(private val map: InaviMap) : (DriverMapViewModel?) -> Unit {

    override fun invoke(it: DriverMapViewModel?) {
        // A null state or driver id 0 (none chosen) leaves the camera where it is.
        if (it == null || it.id == 0) return
        CameraUpdate.targetTo(LatLng(it.latitude, it.longitude)).let { cameraUpdate: CameraUpdate ->
            map.moveCamera(cameraUpdate)
        }
    }
}
