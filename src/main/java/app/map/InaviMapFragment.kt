/*
 * Shows one order's shop and customer as map markers, draws a route from the device through them,
 * and keeps the map's tracking mode in step with the shared view model. onActivityCreated wires
 * the tracking observer and requests the map asynchronously; the two nested handler classes are
 * then invoked with overlay data and rebuild markers, polylines and the route against `map`.
 * Everything shares mutable fragment state: the marker lists, `liveRoutePoint`,
 * `deviceLeadsRoute`, `listenedMap` and `routeState`. Shapes are only attached once `map` is
 * non-null, so handler calls made before then store markers without showing them.
 */
package app.map

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.minotec.MapReadyCallback
import app.notice2.LocationTracker
import app.orderdetail.viewmodel.OrderDetailViewModel
import app.overlay.BaseOverlay
import app.overlay.BindingOverlay
import app.overlay.OrderDetailOverlay
import app.overlay.OrderDetailRunningOverlay
import app.overlay.sameLocation
import app.binding2.FragmentHostBinding
import com.talrevia.mapsdk.geometry.LatLng
import com.talrevia.mapsdk.geometry.LatLngBounds
import com.talrevia.mapsdk.maps.CameraPosition
import com.talrevia.mapsdk.maps.CameraUpdate
import com.talrevia.mapsdk.maps.FusedLocationProvider
import com.talrevia.mapsdk.maps.InaviMap
import com.talrevia.mapsdk.maps.InvMapFragment
import com.talrevia.mapsdk.maps.UserTrackingMode
import com.talrevia.mapsdk.style.shapes.InvImage
import com.talrevia.mapsdk.style.shapes.InvMarker
import com.talrevia.mapsdk.style.shapes.InvPolyline
import com.talrevia.mapsdk.style.shapes.InvRoute
import com.talrevia.mapsdk.style.shapes.InvShape
import herodv.melneren.driver.mobileapp.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.context.GlobalContext
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.StringQualifier
import melneren.driver.mobileapp.base.order.Order
import ui.dpToPxInt
import ui.getColorCompat

class InaviMapFragment : BindingOverlay<FragmentHostBinding>() {

    override val layoutResId: Int = R.layout.fragment_inavi_map

    /**
     * Read by RouteUpdateHandler to put the device's last known position at the head of the route.
     */
    private val mLocationSource: LocationTracker by inject(qualifier = StringQualifier("locationManager"))
    val fusedLocationProvider: FusedLocationProvider by lazy { FusedLocationProvider(this, 10 * 1000) }

    /**
     * Scoped to the host activity by Koin, so other fragments there see the same order list and
     * tracking state.
     */
    val viewModel: OrderDetailViewModel by sharedViewModel()

    /**
     * Markers owned by OverlayUpdateHandler, kept apart from `markers` so each handler detaches
     * only its own.
     */
    private var overlays: List<InvMarker> = listOf()
    private var markers: List<InvMarker> = listOf()
    /**
     * One route object reused for every redraw; drawRoute swaps its links and reattaches it.
     */
    private val routeOverlay = InvRoute()
    private var polylines: List<InvShape> = listOf()
    /**
     * Aliased by RouteUpdateHandler to the list it passes to drawRoute, and then mutated in place
     * by the location listener.
     */
    private var liveRoutePoint: MutableList<LatLng> = mutableListOf()
    /**
     * True when index 0 of liveRoutePoint is the device position rather than the first stop.
     */
    private var deviceLeadsRoute = false
    /**
     * The map that already carries the location listener, so a listener is added once per map
     * instance.
     */
    private var listenedMap: InaviMap? = null

    /**
     * The last overlay RouteUpdateHandler received; updates at the same location are skipped
     * against it.
     */
    private var routeState: OrderDetailOverlay = OrderDetailOverlay()

    var map: InaviMap? = null

    /** The order's state, as the route listener reads it. */
    val currentState: Order.OrderState get() = getDeliveryState()

    /**
     * Uses only the first order; a null or empty list yields UNKNOWN.
     */
    fun getDeliveryState(): Order.OrderState =
            viewModel.orderListState.value?.firstOrNull()?.let { Order.OrderState.fromCode(it.orderState) } ?: Order.OrderState.UNKNOWN

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The listener added in RouteUpdateHandler feeds map tracking changes back, closing the
        // loop with this observer.
        viewModel.trackingModeState.observe(viewLifecycleOwner, Observer {
            map?.userTrackingMode = if (it == OrderDetailViewModel.TrackingState.Tracking) UserTrackingMode.Tracking else UserTrackingMode.NoTracking
        })

        // The cast throws if the child at mapView is not an InvMapFragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapView) as InvMapFragment
        mapFragment.getMapAsync(MapReadyCallback(this, 1))
    }

    /**
     * Acts only while the order is in RECEIPT or ASSIGN_REQUESTED; any other state leaves the map
     * untouched.
     */
    class OverlayUpdateHandler(private val frag: InaviMapFragment) : Function1<List<BaseOverlay>, Unit> {
        override fun invoke(p1: List<BaseOverlay>) {
            val deliveryState = frag.getDeliveryState()
            if (deliveryState == Order.OrderState.RECEIPT || deliveryState == Order.OrderState.ASSIGN_REQUESTED) {
                if (frag.overlays.isNotEmpty()) {
                    frag.overlays.forEach {
                        it.map = null
                    }
                }

                val markers = mutableListOf<InvMarker>()

                p1.forEach {
                    markers.add(InvMarker(LatLng(it.shop.latitude, it.shop.longitude), InvImage(R.drawable.ic_marker_green)))
                    markers.add(InvMarker(LatLng(it.customer.latitude, it.customer.longitude), InvImage(R.drawable.ic_marker_customer)))
                }

                // Stored whether or not the map is ready yet.
                frag.overlays = markers.toList()

                val map = frag.map
                if (map != null) {
                    frag.overlays.forEach {
                        it.map = map
                    }

                    val shapes = mutableListOf<InvShape>()
                    p1.forEach {
                        // Throws ClassCastException if any overlay is not an
                        // OrderDetailRunningOverlay.
                        val running = it as OrderDetailRunningOverlay
                        val polyCoord = mutableListOf<LatLng>()
                        polyCoord.add(LatLng(running.shop.latitude, running.shop.longitude))
                        polyCoord.add(LatLng(running.customer.latitude, running.customer.longitude))

                        shapes.add(InvPolyline().apply { coords = polyCoord; width = 4; color = getColorCompat(R.color.polyline_present); capType = InvPolyline.LineCap.Round })
                    }

                    // Previous polylines are detached before the new set replaces them.
                    frag.polylines.forEach { it.map = null }
                    frag.polylines = shapes
                    shapes.forEach {
                        it.map = null
                        it.map = map
                    }
                }
            }
        }
    }

    class RouteUpdateHandler(private val frag: InaviMapFragment) : Function1<OrderDetailOverlay, Unit> {
        override fun invoke(p1: OrderDetailOverlay) {
            // routeState is still updated below even when the location is unchanged.
            if (!p1.sameLocation(frag.routeState)) {
                val kma = mutableListOf(p1)

                if (frag.markers.isNotEmpty()) {
                    frag.markers.forEach {
                        it.map = null
                    }
                }

                // kma holds only p1, so this is always p1.
                val targetPoint = kma.last()

                // A missing order maps code -1 through fromCode.
                val deliveryState = Order.OrderState.fromCode(targetPoint.order?.orderState ?: -1)
                val markers = mutableListOf<InvMarker>()
                // Negative coordinates are skipped here, but zero passes; buildRouteLatLngs drops
                // zero as well.
                targetPoint.shop.takeIf { it.latitude >= 0 && it.longitude >= 0 }?.let { shop ->
                    markers.add(InvMarker(LatLng(shop.latitude, shop.longitude), InvImage(
                    when (deliveryState) {
                        Order.OrderState.ASSIGN_REQUESTED, Order.OrderState.DONE -> R.drawable.ic_marker_lite_grey
                        Order.OrderState.ASSIGN -> R.drawable.ic_marker_jade
                        Order.OrderState.PICKUP -> R.drawable.ic_marker_purple
                        else -> R.drawable.ic_marker_red
                    })).apply { title = targetPoint.order?.shopLocateName.orEmpty() })
                }
                targetPoint.customer.takeIf { it.latitude >= 0 && it.longitude >= 0 }?.let { customer ->
                    markers.add(InvMarker(LatLng(customer.latitude, customer.longitude), InvImage(R.drawable.ic_marker_customer)))
                }

                frag.markers = markers

                val routePoint = mutableListOf<LatLng>()

                // The DONE check reads the view model's first order, not targetPoint's order.
                frag.mLocationSource.getLocation()?.let {
                    if (frag.getDeliveryState() != Order.OrderState.DONE) {
                        routePoint.add(LatLng(it.latitude, it.longitude))
                    }
                }

                val map = frag.map
                if (map != null) {
                    frag.markers.forEach {
                        it.map = map
                    }

                    // False when no device location exists, so the first fix is inserted at index
                    // 0 instead of replacing a stop.
                    frag.deviceLeadsRoute = routePoint.isNotEmpty()
                    frag.liveRoutePoint = routePoint
                    // Because liveRoutePoint aliases routePoint, these stops are also the ones the
                    // location listener later keeps behind slot 0.
                    routePoint.addAll(frag.buildRouteLatLngs(kma.last()))

                    if (routePoint.isNotEmpty()) {
                        // For example, device, shop and customer give three points, so the camera
                        // fits their bounds with 80dp padding; a lone point is simply centred.
                        map.moveCamera(if (routePoint.size > 1) CameraUpdate.fitBounds(LatLngBounds.Builder().includeAll(routePoint).build(), 80.dpToPxInt())
                        else CameraUpdate.targetTo(routePoint.last()))

                        frag.drawRoute(routePoint)
                    }

                    if (frag.listenedMap !== map) {
                        frag.listenedMap = map
                        map.addOnLocationChangedListener {
                            val current = LatLng(it.latitude, it.longitude)
                            val points = frag.liveRoutePoint
                            // Slot 0 holds the device position once one is known, so each fix moves
                            // or adds the start of the route and redraws it without rebuilding the
                            // stops behind it.
                            if (frag.deviceLeadsRoute) points[0] = current else points.add(0, current)
                            frag.deviceLeadsRoute = true
                            frag.drawRoute(points)
                        }
                    }

                    // Reports user tracking changes to the view model so the observer in
                    // onActivityCreated sees them.
                    map.addOnUserTrackingModeChangedListener {
                        frag.viewModel.setTrackingMode(it == UserTrackingMode.Tracking)
                    }
                }
            }

            // Recorded for every call, including skipped ones.
            frag.routeState = p1
        }
    }

    /**
     * Splits the points into a present link of the first two points and a red future link from
     * index 1 on; for [device, shop, customer] that gives present [device, shop] and future [shop,
     * customer]. With fewer than two points the old route is detached and nothing replaces it.
     */
    fun drawRoute(points: List<LatLng>) {
        val links = mutableListOf<InvRoute.InvRouteLink>()
        // Detaching first means a later DONE or short list leaves no stale route on the map.
        if (routeOverlay.links.isNotEmpty()) {
            routeOverlay.map = null
        }
        points.takeIf { it.size > 1 }?.let {
            val present = it.take(2)
            val future = if (it.size > 2) it.drop(1) else null

            links.add(InvRoute.InvRouteLink(present).apply {
                lineColor = ContextCompat.getColor(GlobalContext.get().get<Context>(), R.color.polyline_present)
                strokeColor = ContextCompat.getColor(GlobalContext.get().get<Context>(), R.color.polyline_present)
            })

            future?.let {
                links.add(InvRoute.InvRouteLink(it).apply { lineColor = Color.RED; strokeColor = Color.RED })
            }

            // In DONE the route stays detached.
            if (!Order.OrderState.DONE.matchesCode(getDeliveryState().code)) {
                routeOverlay.links = links
                routeOverlay.map = map
            }
        }
    }

    /**
     * Reads only the first overlay and throws NoSuchElementException when none is passed. PICKUP
     * yields just the customer; unlisted states yield an empty list.
     */
    fun buildRouteLatLngs(vararg overlays: BaseOverlay): List<LatLng> {
        val pendingList: List<LatLng> = when (getDeliveryState()) {
            Order.OrderState.RECEIPT,
            Order.OrderState.ASSIGN_REQUESTED,
            Order.OrderState.DONE,
            Order.OrderState.ASSIGN -> {
                val shop = overlays.first().shop
                val customer = overlays.first().customer
                listOf(LatLng(shop.latitude, shop.longitude), LatLng(customer.latitude, customer.longitude))
            }
            Order.OrderState.PICKUP -> {
                listOf(LatLng(overlays.first().customer.latitude, overlays.first().customer.longitude))
            }
            else -> {
                listOf()
            }
        }

        // points without a usable position are left out of the route
        return mutableListOf<LatLng>().apply {
            // Zero or negative coordinates are dropped, which is stricter than the marker check in
            // RouteUpdateHandler.
            pendingList.filter { it.latitude > 0.0 && it.longitude > 0.0 }.forEach {
                add(it)
            }
        }
    }

    companion object {
        /** The companion under the static name the Java listeners read it by. */
        @JvmField val companion = this
    }
}

/** A new in-tree-SDK order map, as OrderDetailFragment places it for the iNavi map setting. */
fun InaviMapFragment.Companion.newInstance() = InaviMapFragment()
