/*
 * Shows drivers, shops and customers as markers on a Naver map and, on the ORDERS tab, draws
 * colored route paths between them. Once the map is ready, the fragment collects two flows from
 * the shared view model: markers updates rebuild all markers and routes, and selectedDriver
 * updates scroll the camera. Clicking a driver marker writes the driver's id and the ORDERS mode
 * back into the same view model, which can in turn produce new updates. The marker list and the
 * single route overlay carry state between updates, and each update detaches the old ones before
 * drawing new ones.
 */
package drivermap

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import driverlist.DriverListTab
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.LocationTrackingMode
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.MultipartPathOverlay
import com.naver.maps.map.overlay.OverlayImage
import app.binding.BindingFragment
import caldador.viewmodel.WatchAroundDriverViewModel
import app.location.LocationController
import app.overlay.AroundDriverCustomer
import app.overlay.AroundDriverShop
import app.overlay.GeoPoint
import herodv.melneren.driver.mobileapp.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.qualifier.named
import app.binding2.FragmentHostBinding
import app.notice2.LocationTracker as LocationManager

class DriversMapFragment : BindingFragment<FragmentHostBinding>() {

    override val layoutResId: Int = R.layout.fragment_naver_drivers_map

    /**
     * Stays null until the getMapAsync callback runs; markersUpdate skips attaching anything while
     * it is null.
     */
    @JvmField var naverMap: NaverMap? = null

    @JvmField val locationManager: Lazy<LocationManager> = inject(named("locationManager"))
    @JvmField val viewModel: Lazy<WatchAroundDriverViewModel> = sharedViewModel()

    @JvmField val locationSource = lazy {
        LocationController(this, 10000)
    }

    /**
     * One overlay is reused for every update; assigning new coordParts and colorParts replaces the
     * routes drawn before.
     */
    private val routePathOverlay = MultipartPathOverlay()
    private var markers: List<Marker> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the child fragment under mapView is missing or is not a MapFragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapView) as MapFragment
        // Both flows are collected only inside this callback, so no update arrives before naverMap
        // is set.
        mapFragment.getMapAsync { map ->
            naverMap = map
            map.locationTrackingMode = LocationTrackingMode.Follow
            collectFlow(viewModel.value.markers, ::markersUpdate)
            collectFlow(viewModel.value.selectedDriver) {
                cameraUpdate(map, it)
            }
        }
    }

    private fun markersUpdate(data: Pair<DriverListTab, List<GeoPoint>>) {
        val (tab, drivers) = data
        // Detaches every marker from the previous update; an empty list is skipped.
        markers.let { list ->
            list.ifEmpty { null }?.map {
                it.map = null
            }
        }
        // Empty coordParts means routes were never assigned, so there is nothing to detach.
        routePathOverlay.apply {
            if (coordParts.isNotEmpty()) {
                map = null
            }
        }

        // Points with a latitude or longitude of zero or below are dropped, so a 0,0 position
        // never gets a marker.
        markers = drivers
            .filter { it.latitude > 0 && it.longitude > 0 }
            .map {
                Marker(
                    LatLng(it.latitude, it.longitude),
                    OverlayImage.fromResource(
                        when (it) {
                            is AroundDriverShop -> {
                                R.drawable.ic_shop_marker
                            }
                            is AroundDriverCustomer -> {
                                R.drawable.ic_customer_marker
                            }
                            else ->  {
                                // Points that are neither shops nor customers get the
                                // selected-driver icon on ORDERS and the around-driver icon on any
                                // other tab.
                                if (tab !== DriverListTab.ORDERS) {
                                    R.drawable.ic_around_driver_marker
                                }
                                else {
                                    R.drawable.ic_selected_driver_marker
                                }
                            }
                        }
                    )
                ).apply {
                    // Only driver points get a caption and a click handler. A click selects that
                    // driver and switches to the ORDERS tab.
                    if (it is GeoPoint.Driver) {
                        captionText = it.name
                        // Returning true marks the click as consumed.
                        setOnClickListener { _ ->
                            viewModel.value.selectedDriverId.value = it.id
                            viewModel.value.mode.value = DriverListTab.ORDERS
                            true
                        }
                    }
                }
            }

        // Without a map the new markers are kept in the list but not shown, and no routes are
        // built.
        naverMap?.let { map ->
            markers.forEach {
                it.map = map
            }
            if (tab === DriverListTab.ORDERS) {
                // The first located driver point becomes the start of every route.
                val driver = drivers.find {
                    it is GeoPoint.Driver && it.latitude > 0 && it.longitude > 0
                }
                val points = drivers.filter {
                    it !is GeoPoint.Driver && it.latitude > 0 && it.longitude > 0
                }
                // zip pairs the nth shop with the nth customer and drops the extras: for example,
                // 2 shops and 3 customers give 2 paths.
                val end = points.filterIsInstance<AroundDriverShop>()
                val via = points.filterIsInstance<AroundDriverCustomer>()
                // One path per shop/customer pair, starting at the first located point if any
                val dots = end.zip(via)
                    .map { (from, to) ->
                        Pair(ArrayList<LatLng>(), MultipartPathOverlay.ColorPart(
                            ContextCompat.getColor(requireContext(), R.color.brand000),
                            ContextCompat.getColor(requireContext(), R.color.brand010),
                            ContextCompat.getColor(requireContext(), R.color.brand000),
                            ContextCompat.getColor(requireContext(), R.color.brand010)
                        )).apply {
                            // With a driver each part has 3 coordinates (driver, shop, customer),
                            // and without one it has 2, so every part has at least two points.
                            driver?.also {
                                first.add(
                                    LatLng(driver.latitude, driver.longitude)
                                )
                            }
                            first.add(
                                LatLng(from.latitude, from.longitude)
                            )
                            first.add(
                                LatLng(to.latitude, to.longitude)
                            )
                        }
                    }
                    .ifEmpty {
                        // With no pairs the overlay is left as it is, so it stays detached after
                        // the earlier step.
                        null
                    }
                dots?.also {
                    // coordParts and colorParts are built from the same list, so part n always
                    // gets color set n.
                    routePathOverlay.coordParts = it
                        .map(Pair<ArrayList<LatLng>,
                                MultipartPathOverlay.ColorPart>::first)
                    routePathOverlay.width = 8
                    routePathOverlay.colorParts = it
                        .map(Pair<ArrayList<LatLng>,
                                MultipartPathOverlay.ColorPart>::second)
                    routePathOverlay.map = map
                }
            }
        }
    }

    /** Redraws the markers (and the ORDERS tab's routes) for each markers update. */
    class DriverMarkersUpdater(private val fragment: DriversMapFragment) : (Pair<DriverListTab, List<GeoPoint>>) -> Unit {
        /**
         * Gives the private markersUpdate to callers as a function object with the same signature
         * as the markers flow collector.
         */
        override fun invoke(data: Pair<DriverListTab, List<GeoPoint>>) = fragment.markersUpdate(data)
    }

    /** Moves the camera to each newly selected driver. */
    class MapCameraMover(private val map: NaverMap) : (DriverMapViewModel?) -> Unit {
        /**
         * Calls the companion's private cameraUpdate, which is visible to this nested class.
         */
        override fun invoke(driver: DriverMapViewModel?) = cameraUpdate(map, driver)
    }

    companion object {
        private fun cameraUpdate(map: NaverMap, driverMapViewModel: DriverMapViewModel?) {
            driverMapViewModel?.also {
                // An id of 0 is treated as no selection, and the camera stays where it is.
                if(it.id != 0) {
                    val cameraUpdate = CameraUpdate
                        .scrollTo(LatLng(driverMapViewModel.latitude, driverMapViewModel.longitude))
                    // scrollTo changes only the camera target, so the current zoom is kept.
                    map.moveCamera(cameraUpdate)
                }
            }
        }
    }
}
