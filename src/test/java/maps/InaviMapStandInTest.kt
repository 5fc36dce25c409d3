package maps

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.talrevia.mapsdk.geometry.LatLng
import com.talrevia.mapsdk.maps.CameraUpdate
import com.talrevia.mapsdk.maps.InaviMap
import com.talrevia.mapsdk.maps.InvMapFragment
import com.talrevia.mapsdk.maps.UserTrackingMode
import com.talrevia.mapsdk.style.shapes.InvPolyline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The in-tree map SDK's shapes run as they are, their native peers stood in for: a polyline set on
 * the stand-in map is kept by it and reads back what it was given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InaviMapStandInTest {

    @Test
    fun mapKeepsTheShapesSetOnIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = InvMapFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var ready: InaviMap? = null
        fragment.getMapAsync { ready = it }
        shadowOf(Looper.getMainLooper()).idle()
        val map = ready!!

        val line = InvPolyline().apply {
            coords = listOf(LatLng(37.5, 127.0), LatLng(37.6, 127.1))
            width = 16
            color = 0xff00ff00.toInt()
            capType = InvPolyline.LineCap.Round
        }
        line.map = map
        assertSame(map, line.map)
        assertEquals(listOf(line), map.shapes)
        assertEquals(16, line.width)
        assertEquals(0xff00ff00.toInt(), line.color)
        assertEquals(InvPolyline.LineCap.Round, line.capType)

        val modes = mutableListOf<UserTrackingMode>()
        map.addOnUserTrackingModeChangedListener { modes.add(it) }
        map.userTrackingMode = UserTrackingMode.Tracking
        map.moveCamera(CameraUpdate.targetTo(LatLng(37.4, 127.2)))
        assertEquals(LatLng(37.4, 127.2), map.cameraPosition.target)
        assertEquals(listOf(UserTrackingMode.Tracking, UserTrackingMode.NoTracking), modes)

        line.map = null
        assertNull(line.map)
        assertTrue(map.shapes.isEmpty())
    }
}
