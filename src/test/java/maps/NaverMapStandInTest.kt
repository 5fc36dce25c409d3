package maps

import android.location.Location
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.LocationSource
import com.naver.maps.map.LocationTrackingMode
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The NAVER map stand-in as the app's map fragments use it: the map comes through getMapAsync,
 * keeps the markers set on it, hands clicks to their listeners, and runs the location-change and
 * camera-idle listeners the app registers.
 */
// The app's own Application is not built yet; a plain one hosts the maps.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NaverMapStandInTest {

    private fun readyMap(): NaverMap {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MapFragment.newInstance()
        var ready: NaverMap? = null
        // Asked before the fragment has a view, as a host fragment may.
        fragment.getMapAsync { ready = it }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return ready!!
    }

    @Test
    fun mapFragmentGivesItsMapAndTheMapKeepsMarkers() {
        val map = readyMap()
        val marker = Marker(LatLng(37.5, 127.0), OverlayImage.fromResource(1)).apply {
            captionText = "shop"
            tag = 42L
        }
        var clicked: Any? = null
        marker.setOnClickListener { clicked = it.tag; true }

        marker.map = map
        assertSame(map, marker.map)
        assertEquals(listOf(marker), map.overlaysInternal)
        assertTrue(marker.performClick())
        assertEquals(42L, clicked)

        marker.map = null
        assertTrue(map.overlaysInternal.isEmpty())
    }

    @Test
    fun trackingFollowsTheSourceUntilTheCameraIsMoved() {
        val map = readyMap()
        var sourceListener: LocationSource.OnLocationChangedListener? = null
        map.locationSource = object : LocationSource {
            override fun activate(listener: LocationSource.OnLocationChangedListener) {
                sourceListener = listener
            }
            override fun deactivate() {
                sourceListener = null
            }
        }
        assertNull(sourceListener)
        val seen = mutableListOf<Location>()
        map.addOnLocationChangeListener { seen.add(it) }
        var idles = 0
        map.addOnCameraIdleListener { idles++ }

        map.locationTrackingMode = LocationTrackingMode.Follow
        val fix = Location("test").apply { latitude = 37.4; longitude = 127.1 }
        assertNotNull(sourceListener).also { sourceListener!!.onLocationChanged(fix) }
        assertEquals(listOf(fix), seen)
        assertEquals(LatLng(37.4, 127.1), map.cameraPosition.target)

        // A camera move by the app leaves Follow, and the idle listener hears of it.
        map.moveCamera(CameraUpdate.scrollTo(LatLng(37.5, 127.0)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LocationTrackingMode.NoFollow, map.locationTrackingMode)
        assertEquals(LatLng(37.5, 127.0), map.cameraPosition.target)
        assertTrue(idles >= 1)

        map.locationTrackingMode = LocationTrackingMode.None
        assertNull(sourceListener)
    }
}
