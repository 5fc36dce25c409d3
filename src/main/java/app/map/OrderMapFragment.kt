/*
 * Hosts the Naver map for the order detail and keeps the map's location tracking mode in step with
 * the shared tracking state. It also holds the markers, route lines and path overlay that
 * OrderMarkerUpdater and RouteOverlayUpdater replace on each update. The map arrives
 * asynchronously through MapReadyCallback. Until then naverMap is null, and tracking changes are
 * not applied to it. currentState comes from the first order in the shared order list. It decides
 * which points toLatLngs returns and whether drawRoute shows the path.
 */
package app.map

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.LocationTrackingMode
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.PolylineOverlay
import com.naver.maps.map.overlay.MultipartPathOverlay
import app.binding2.FragmentHostBinding
import app.location.LocationController
import app.notice2.LocationTracker
import app.orderdetail.viewmodel.OrderDetailViewModel
import app.orderdetail.viewmodel.OrderDetailViewModel.TrackingState
import app.overlay.BaseOverlay
import app.overlay.BindingOverlay
import app.overlay.OrderDetailOverlay
import herodv.melneren.driver.mobileapp.R
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.qualifier.named
import melneren.driver.mobileapp.base.order.Order.OrderState

class OrderMapFragment : BindingOverlay<FragmentHostBinding>() {

    @JvmField var naverMap: NaverMap? = null

    val locationSource: LocationTracker by inject(named("locationManager"))

    /**
     * The LocationController is built only when the lazy value is first read.
     */
    @JvmField val moveThreshold = lazy { LocationController(this, 10_000) }

    override val layoutResId: Int
        get() = R.layout.fragment_naver_map

    val viewModel: OrderDetailViewModel by sharedViewModel()

    /**
     * The shop and customer markers are written by OrderMarkerUpdater. tOverlays and routeLines
     * are written by RouteOverlayUpdater.
     */
    var mOverlays: List<Marker> = emptyList()
    var tOverlays: List<Marker> = emptyList()
    var routeLines: List<PolylineOverlay> = emptyList()
    /**
     * A single path overlay is reused. drawRoute detaches it and then sets new parts rather than
     * creating another one.
     */
    private val pathOverlay = MultipartPathOverlay()

    /**
     * OrderMarkerUpdater compares each incoming overlay with this one and then replaces it with
     * the incoming overlay.
     */
    var prevOverlay = OrderDetailOverlay()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.trackingModeState.observe(viewLifecycleOwner) {
            // 현위치 표시 모드 변경
            val mode = when (it) {
                TrackingState.Tracking -> LocationTrackingMode.Follow
                else -> LocationTrackingMode.NoFollow
            }
            naverMap?.locationTrackingMode = mode
        }

        // The cast throws if the view has no MapFragment under mapView.
        val mapFragment = (childFragmentManager.findFragmentById(R.id.mapView) as MapFragment)
        mapFragment.getMapAsync(MapReadyCallback(this, 0))
    }

    /**
     * Only the first order is used. For the shop states this returns shop then customer, for
     * PICKUP only the customer, and otherwise nothing. An empty argument throws in the first
     * two branches.
     */
    fun toLatLngs(vararg orders: BaseOverlay): List<LatLng> {
        return when (currentState) {
            OrderState.RECEIPT,
            OrderState.ASSIGN_REQUESTED,
            OrderState.DONE,
            OrderState.ASSIGN -> {
                val shopGeoPoint = orders.first().shop
                val customerGeoPoint = orders.first().customer
                listOf(
                    LatLng(shopGeoPoint.latitude, shopGeoPoint.longitude),
                    LatLng(customerGeoPoint.latitude, customerGeoPoint.longitude)
                )
            }
            OrderState.PICKUP -> {
                val customerGeoPoint = orders.first().customer
                listOf(
                    LatLng(customerGeoPoint.latitude, customerGeoPoint.longitude)
                )
            }
            else -> {
                emptyList()
            }
        }.filter {
            it.latitude > 0.0 && it.longitude > 0.0
        }
    }

    fun drawRoute(ll: List<LatLng>?) {
        // px holds coordinate parts and px2 holds their colours at matching indexes, which
        // MultipartPathOverlay expects.
        val px = mutableListOf<List<LatLng>>()
        val px2 = mutableListOf<MultipartPathOverlay.ColorPart>()
        val polylineBlue = ContextCompat.getColor(get<Context>(), R.color.polyline_present)
        // The old path leaves the map first, so a list with fewer than two points or the DONE
        // state leaves no path shown.
        pathOverlay.takeIf { mutable -> mutable.coordParts.isNotEmpty() }?.apply {
            /** 기존에 생성된 것 제거 */
            setMap(null)
        }
        ll?.takeIf { path ->
            path.size > 1
        }?.let { path ->
            px.add(path.take(2))
            px2.add(MultipartPathOverlay.ColorPart(polylineBlue, polylineBlue, polylineBlue, polylineBlue))
            path.takeIf { it.size > 2 }?.let {
                px.add(path.drop(1))
                px2.add(MultipartPathOverlay.ColorPart(Color.RED, Color.RED, Color.RED, Color.RED))
            }
            // In DONE the parts are not set and the path stays detached.
            if (!OrderState.DONE.matchesCode(currentState.code)) {
                pathOverlay.coordParts = px
                pathOverlay.colorParts = px2
                pathOverlay.setMap(naverMap)
            }
        }
    }

    /**
     * An empty or null order list gives UNKNOWN, and toLatLngs then returns nothing.
     */
    val currentState: OrderState
        get() = viewModel.orderListState.value?.firstOrNull()?.let { overlay ->
            OrderState.fromCode(overlay.orderState)
        } ?: OrderState.UNKNOWN

    companion object {
        fun newInstance() = OrderMapFragment()
    }

}
