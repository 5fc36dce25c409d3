/*
 * Builds a real map inside a Robolectric activity and hands it to CameraMoveHandler, then checks
 * the camera target after each call: null and a blank entry (first value 0, empty strings) leave
 * the target as it was, while a filled-in driver moves it to that driver's coordinates.
 */
package drivermap

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.talrevia.mapsdk.geometry.LatLng
import com.talrevia.mapsdk.maps.CameraUpdate
import com.talrevia.mapsdk.maps.InaviMap
import com.talrevia.mapsdk.maps.InvMapFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Choosing a driver on the drivers-around map brings the camera to it; no choice leaves it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CameraMoveHandlerTest {

    private fun map(): InaviMap {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = InvMapFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var ready: InaviMap? = null
        fragment.getMapAsync { ready = it }
        // The map reaches ready only through getMapAsync's callback, which comes when the main
        // looper is idled; without this idle, ready stays null and the !! below throws.
        shadowOf(Looper.getMainLooper()).idle()
        return ready!!
    }

    @Test
    fun cameraFollowsTheChosenDriverOnly() {
        val map = map()
        // A known starting target lets the test tell a move from no move.
        map.moveCamera(CameraUpdate.targetTo(LatLng(37.4, 127.2)))
        val handler = CameraMoveHandler(map)

        handler(null)
        // Neither call may move the camera, so the target must still be 37.4, 127.2.
        handler(DriverMapViewModel(0, "", "", 35.1, 129.0, emptyList()))
        assertEquals(LatLng(37.4, 127.2), map.cameraPosition.target)

        // This driver sits at 37.56, 126.97, and that exact point must become the camera target.
        handler(DriverMapViewModel(7, "kim", "01012345678", 37.56, 126.97, emptyList()))
        assertEquals(LatLng(37.56, 126.97), map.cameraPosition.target)
    }
}
