/*
 * Opens the order-detail map twice for the same stored order. Index 1 selects OrderMapFragment
 * with a Naver map, and index 0 selects InaviMapFragment. On each map it checks three things: the
 * markers sit at the shop and then the customer, the first marker carries the shop name, and one
 * route runs straight from shop to customer. Two clicks on the fragment's button then turn
 * location tracking on and off. open() must write the map setting and wait for it to take effect
 * before the fragment is built, because the fragment picks its child map from that value.
 */
package maps

import app.viewmodels.startFirebase
import androidx.fragment.app.FragmentActivity
import app.before.awaitValue
import app.datastore.DataStoreManager
import app.map.InaviMapFragment
import app.map.OrderDetailFragment
import app.map.OrderMapFragment
import app.orderdetail.viewmodel.OrderDetailViewModel
import app.viewmodels.AppGraph
import com.naver.maps.map.LocationTrackingMode
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.MultipartPathOverlay
import com.talrevia.mapsdk.maps.UserTrackingMode
import com.talrevia.mapsdk.style.shapes.InvMarker
import com.talrevia.mapsdk.style.shapes.InvRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The order-detail map (OrderDetailFragment with the screen's view model) shows the order's shop,
 * destination and the route between them on the map the setting chooses; its button switches the
 * map's tracking mode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderDetailMapTest {
    /**
     * A fresh AppGraph with Firebase started for each test; tearDown closes it.
     */
    private val graph = AppGraph().also { startFirebase() }

    @After fun tearDown() = graph.close()

    /**
     * Returns the host activity and the attached OrderDetailFragment for orderId on the map chosen
     * by mapIndex.
     */
    private fun open(mapIndex: Int, orderId: Long): Pair<FragmentActivity, OrderDetailFragment> {
        val store = graph.koin.get<DataStoreManager>()
        store.writeIntPreference(DataStoreManager.Settings2.PreferenceKeys.mapSelectedIndexKey, mapIndex)
        // The preference write completes asynchronously, so this waits until the flow reports the
        // new index; otherwise the fragment could read the previous map choice.
        awaitValue { store.mapSelectedIndex.value.takeIf { it == mapIndex } }
        graph.storeOrder(orderId)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = activity.getViewModel<OrderDetailViewModel>()
        // Tells the view model which order the detail screen is about.
        vm.setHeadOrderId(orderId)
        // OrderDetailActivity watches the order list; the map reads the order's state from it
        vm.orderListState.observe(activity) {}
        val fragment = OrderDetailFragment.newInstance()
        // commitNow attaches the fragment synchronously, so its child fragment manager can be
        // searched right after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test fun eitherMapShowsShopDestinationAndRouteAndTheButtonSwitchesTracking() {
        // The stored order supplies the expected shop and customer coordinates and the shop name.
        val order = graph.storeOrder(9003)
        val shop = order.startLatitude to order.startLongitude
        val customer = order.endLatitude to order.endLongitude

        val (_, naverHost) = open(1, 9003)
        val naverFragment = awaitValue { naverHost.childFragmentManager.fragments.filterIsInstance<OrderMapFragment>().firstOrNull() }
        // The map loads asynchronously, and a path overlay appears only once the order has been
        // drawn; waiting for it makes the marker reads below see the finished drawing.
        val naver = awaitValue { naverFragment.naverMap?.takeIf { map -> map.overlaysInternal.any { it is MultipartPathOverlay } } }
        val markers = naver.overlaysInternal.filterIsInstance<Marker>()
        // Marker order matters: the shop comes first, so markers[0] is the shop.
        assertEquals(listOf(shop, customer), markers.map { it.position.latitude to it.position.longitude })
        assertEquals(order.shopLocateName, markers[0].captionText)
        val path = naver.overlaysInternal.filterIsInstance<MultipartPathOverlay>().single()
        // One part holding exactly the two end points, meaning a straight path from shop to
        // customer.
        assertEquals(listOf(listOf(shop, customer)), path.coordParts.map { part -> part.map { it.latitude to it.longitude } })
        // idleMainLooper runs the work posted by the click before the mode is read; the first
        // click turns following on and the second turns it off.
        naverHost.binding.button.performClick(); ShadowLooper.idleMainLooper()
        assertEquals(LocationTrackingMode.Follow, naver.locationTrackingMode)
        naverHost.binding.button.performClick(); ShadowLooper.idleMainLooper()
        assertEquals(LocationTrackingMode.NoFollow, naver.locationTrackingMode)

        // A second activity in the same graph, this time with the other map selected.
        val (_, inaviHost) = open(0, 9003)
        val inaviFragment = awaitValue { inaviHost.childFragmentManager.fragments.filterIsInstance<InaviMapFragment>().firstOrNull() }
        val inavi = awaitValue { inaviFragment.map?.takeIf { map -> map.shapes.any { it is InvRoute } } }
        val invMarkers = inavi.shapes.filterIsInstance<InvMarker>()
        assertEquals(listOf(shop, customer), invMarkers.map { it.position.latitude to it.position.longitude })
        assertEquals(order.shopLocateName, invMarkers[0].title)
        val route = inavi.shapes.filterIsInstance<InvRoute>().single()
        // Route links play the role of the Naver path parts and must hold the same single
        // shop-to-customer segment.
        assertEquals(listOf(listOf(shop, customer)), route.links.map { link -> link.coords.map { it.latitude to it.longitude } })
        inaviHost.binding.button.performClick(); ShadowLooper.idleMainLooper()
        assertEquals(UserTrackingMode.Tracking, inavi.userTrackingMode)
        inaviHost.binding.button.performClick(); ShadowLooper.idleMainLooper()
        assertEquals(UserTrackingMode.NoTracking, inavi.userTrackingMode)
    }
}
