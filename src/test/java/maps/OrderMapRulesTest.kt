/*
 * Checks, on both maps, how a picked-up order is drawn. The device position is set in the
 * LocationTracker before the screen opens. Once the route appears, the test reads the first
 * marker's icon, the route's points and the camera target. The shop marker must be purple, the
 * route must run from the device to the customer only, and the camera target must lie inside the
 * rectangle spanned by the device and the customer. open() does not store the order, so the test
 * stores it first.
 */
package maps

import app.viewmodels.startFirebase
import android.location.Location
import androidx.fragment.app.FragmentActivity
import app.before.awaitValue
import app.datastore.DataStoreManager
import app.map.InaviMapFragment
import app.map.OrderDetailFragment
import app.map.OrderMapFragment
import app.notice2.LocationTracker
import app.orderdetail.viewmodel.OrderDetailViewModel
import app.viewmodels.AppGraph
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.MultipartPathOverlay
import com.naver.maps.map.overlay.OverlayImage
import com.talrevia.mapsdk.style.shapes.InvImage
import com.talrevia.mapsdk.style.shapes.InvMarker
import com.talrevia.mapsdk.style.shapes.InvRoute
import herodv.melneren.driver.mobileapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The order map's rules on both maps, read from the maps after the screen opens: a picked-up
 * order's shop marker is purple, its route runs from the device's position to the customer only
 * (the shop is behind), and the camera frames both ends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderMapRulesTest {
    private val graph = AppGraph().also { startFirebase() }

    @After fun tearDown() = graph.close()

    /**
     * Same steps as the detail-map test's opener: write the map choice and wait for it, then
     * select the order, keep the order list observed, and attach the fragment synchronously.
     */
    private fun open(mapIndex: Int, orderId: Long): OrderDetailFragment {
        val store = graph.koin.get<DataStoreManager>()
        store.writeIntPreference(DataStoreManager.Settings2.PreferenceKeys.mapSelectedIndexKey, mapIndex)
        awaitValue { store.mapSelectedIndex.value.takeIf { it == mapIndex } }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = activity.getViewModel<OrderDetailViewModel>()
        vm.setHeadOrderId(orderId)
        vm.orderListState.observe(activity) {}
        return OrderDetailFragment.newInstance().also {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        }
    }

    /**
     * Passes when the point lies inside the box whose opposite corners are a and b; minOf and
     * maxOf make the corner order irrelevant. Example: with a = (37.51, 127.05) and b = (37.40,
     * 127.10), the latitude must be in 37.40..37.51 and the longitude in 127.05..127.10. The
     * message shows the checked point on failure.
     */
    private fun assertFramed(lat: Double, lon: Double, a: Pair<Double, Double>, b: Pair<Double, Double>) {
        assertTrue("$lat,$lon", lat in minOf(a.first, b.first)..maxOf(a.first, b.first))
        assertTrue("$lat,$lon", lon in minOf(a.second, b.second)..maxOf(a.second, b.second))
    }

    @Test fun pickedUpOrderRoutesFromTheDeviceToTheCustomerOnBothMaps() {
        val order = graph.storeOrder(9004)
        val device = 37.51 to 127.05
        // Set before the fragment exists, so the first route drawn already starts at this
        // position.
        graph.koin.get<LocationTracker>(named("locationManager")).locationState.value =
            Location("gps").apply { latitude = device.first; longitude = device.second }
        val customer = order.endLatitude to order.endLongitude

        val naverHost = open(1, 9004)
        val naverFragment = awaitValue { naverHost.childFragmentManager.fragments.filterIsInstance<OrderMapFragment>().firstOrNull() }
        val naver = awaitValue { naverFragment.naverMap?.takeIf { map -> map.overlaysInternal.any { it is MultipartPathOverlay } } }
        // The first marker is the shop marker, by the same ordering as in the detail-map test.
        val shopMarker = naver.overlaysInternal.filterIsInstance<Marker>().first()
        // Compares icons by value: an OverlayImage built from the purple marker resource.
        assertEquals(OverlayImage.fromResource(R.drawable.ic_marker_purple), shopMarker.icon)
        val path = naver.overlaysInternal.filterIsInstance<MultipartPathOverlay>().single()
        // The shop is absent from the path: the single part runs from device to customer.
        assertEquals(listOf(listOf(device, customer)), path.coordParts.map { part -> part.map { it.latitude to it.longitude } })
        // The camera's target is checked against the box spanned by the route's two ends.
        naver.cameraPosition.target.let { assertFramed(it.latitude, it.longitude, device, customer) }

        val inaviHost = open(0, 9004)
        val inaviFragment = awaitValue { inaviHost.childFragmentManager.fragments.filterIsInstance<InaviMapFragment>().firstOrNull() }
        val inavi = awaitValue { inaviFragment.map?.takeIf { map -> map.shapes.any { it is InvRoute } } }
        // Same icon rule on the other map, compared as an InvImage of the same drawable.
        assertEquals(InvImage(R.drawable.ic_marker_purple), inavi.shapes.filterIsInstance<InvMarker>().first().iconImage)
        val route = inavi.shapes.filterIsInstance<InvRoute>().single()
        assertEquals(listOf(listOf(device, customer)), route.links.map { link -> link.coords.map { it.latitude to it.longitude } })
        // The other map's camera target must fall inside the same box.
        inavi.cameraPosition.target.let { assertFramed(it.latitude, it.longitude, device, customer) }
    }
}
