/*
 * Draws each order on a Naver map as a green shop marker, a customer marker and a polyline between
 * them, and keeps the drawing in step with the view model's overlay flow. updateOverlays compares
 * the incoming list with currentOrders, detaches the markers and polylines of removed orders by
 * their order-id tag, and attaches new ones for added orders. The fields currentOrders, markers
 * and polylines describe what is on the map and are changed together. A text-mode change clears
 * all three and rebuilds everything so that captions match the new mode.
 */
package app.minotec

import android.os.Bundle
import androidx.lifecycle.asLiveData
import app.binding.CoroutineErrorHandlers
import app.binding2.FragmentHostBinding
import app.location.LocationController
import app.notice2.LocationTracker
import app.overlay.BaseOverlay
import app.overlay.BindingOverlay
import app.overlay.asMultiOrderOverlay
import app.overlay.MultiOrderOverlay
import com.naver.maps.geometry.LatLng
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.Overlay
import com.naver.maps.map.overlay.OverlayImage
import com.naver.maps.map.overlay.PolylineOverlay
import driver.login.LoginInfo.LoginFlag
import herodv.melneren.driver.mobileapp.R
import lanvonex.LanvoNexViewModel
import lanvonex.SpecialTypeFlow
import lanvonex.LanvoNexViewModel.TextMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import melneren.driver.mobileapp.base.order.Order
import ui.getColorCompat

class LanvoNexFragment : BindingOverlay<FragmentHostBinding>() {

    companion object {

    }

    override val layoutResId = R.layout.fragment_naver_multi_assign
    val viewModel: LanvoNexViewModel by sharedViewModel()

    private val locationService: LocationTracker by inject(named("locationManager"))
    val pollingTimer: LocationController by lazy {
        LocationController(this, 10000)
    }

    var naverMap: NaverMap? = null
    /**
     * Orders whose overlays are on the map; reassigned only once naverMap is set.
     */
    var currentOrders: List<BaseOverlay> = listOf()
    var latestOverlays: List<BaseOverlay> = listOf()
    var markers: List<Marker> = listOf()
    var polylines: List<PolylineOverlay> = listOf()


    /**
     * Sets the map on each overlay and returns the same objects, so the caller can cast them back
     * and store them.
     */
    fun attachOverlays(overlays: List<Overlay>, map: NaverMap): List<Overlay> =
        overlays.map {
            it.setMap(map)
            it
        }

    fun updateOverlays(orderOverlays: List<BaseOverlay>) {
        val overlays = orderOverlays.map { asMultiOrderOverlay(it) }
        // minus uses equals, so with current [A, B] and new [B, C], del is [A] and add is [C]; B
        // is left as it is.
        val del = currentOrders.minus(overlays)
        val add = overlays.minus(currentOrders)
        val adds = add.map {
            asMultiOrderOverlay(it)
        }

        val addMarker = adds.flatMap { o ->
            val m1 = Marker(
                LatLng(o.shopLocation.latitude, o.shopLocation.longitude),
                OverlayImage.fromResource(R.drawable.ic_marker_green)
            )
            // Both markers and the polyline carry the order id as their tag, which is how the
            // delete step finds them again.
            m1.tag = o.orderItem.orderId
            if(viewModel.getTextMode() == TextMode.Detail) {
                m1.captionText = o.orderItem.shopLocateName
            }
            val m2 = Marker(
                LatLng(o.customerLocation.latitude, o.customerLocation.longitude),
                OverlayImage.fromResource(R.drawable.ic_marker_customer)
            )
            m2.tag = o.orderItem.orderId
            if(viewModel.getTextMode() == TextMode.Detail) {
                // hide is true only when the login flag is set and the order is in RECEIPT state,
                // and it is passed on to formatAddress.
                val hide = viewModel.repository.loginInfo
                    .hasFlag(LoginFlag.ORDER_ARV_LOCATE_MEMO_HIDE) &&
                        Order.OrderState.RECEIPT.matchesCode(o.orderItem.orderState)
                m2.captionText = o.orderItem.formatAddress(viewModel.repository.currentPayment(), hide)
            }
            listOf(m1, m2)
        }.toList()

        val addPolyline = adds.map { o ->
            val points = listOf(
                LatLng(o.shopLocation.latitude, o.shopLocation.longitude),
                LatLng(o.customerLocation.latitude, o.customerLocation.longitude)
            )

            val lineOverlay = PolylineOverlay()
            val state = Order.OrderState.fromCode(o.orderItem.orderState)
            lineOverlay.tag = o.orderItem.orderId
            lineOverlay.coords = points
            // RECEIPT orders get a 16-wide line coloured by selection; every other state gets a
            // 4-wide line in the present colour.
            lineOverlay.width = when(state) {
                Order.OrderState.RECEIPT -> 16
                else -> 4
            }
            lineOverlay.color = getColorCompat(
                when(state) {
                    Order.OrderState.RECEIPT -> if (o.selected) R.color.polyline_select else R.color.polyline_unselect
                    else -> R.color.polyline_present
                }
            )
            lineOverlay.capType = PolylineOverlay.LineCap.Round
            // Only RECEIPT lines react to taps; returning true consumes the click.
            if(state == Order.OrderState.RECEIPT) {
                lineOverlay.setOnClickListener {
                    viewModel.selectOrder(o)
                    true
                }
            }
            lineOverlay
        }

        naverMap?.let {
            // 삭제될 overlay에 대해 지도에 객체 연결 해제
            val delIds = del.map { o -> asMultiOrderOverlay(o).orderItem.orderId }
            // A tag is read back through toString().toLong(), so it must hold a numeric order id.
            markers.filter { m -> delIds.contains(m.tag.toString().toLong()) }.forEach { m -> m.setMap(null) }
            polylines.filter { p -> delIds.contains(p.tag.toString().toLong()) }.forEach { p -> p.setMap(null) }

            // 지도에 신규로 추가될 overlay 객체 연결
            markers = attachOverlays(addMarker, it).map { o -> o as Marker } + markers
            polylines = attachOverlays(addPolyline, it).map { o -> o as PolylineOverlay } + polylines

            // While naverMap is null, nothing here changes, so every order is still treated as new
            // on a later call.
            currentOrders = overlays
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 주문 정보 변경시 지도 갱신
        viewModel.overlays.asLiveData(CoroutineErrorHandlers.mainHandler)
            .observe(viewLifecycleOwner) { latestOverlays = it; updateOverlays(it) }

        // 문구 표시 타입 변경시 지도 갱신
        SpecialTypeFlow(viewModel.repository.textModeFlow).collectWhenStarted {
            // The list is copied before the field is cleared, because the rebuild must still draw
            // the previous orders.
            val currentOrders = currentOrders // backing 필드 로컬 변수 이전

            // 지도에서 객체 연결 해제
            markers.forEach { m -> m.setMap(null) }
            polylines.forEach { p -> p.setMap(null) }

            // backing 필드 값 초기화
            this.currentOrders = listOf()
            markers = listOf()
            polylines = listOf()

            updateOverlays(currentOrders)
        }

        // MapFragment > NaverMap 객체 초기화
        (childFragmentManager.findFragmentById(R.id.mapView) as MapFragment)
            .getMapAsync(MapReadyCallback(this))
    }


    /**
     * Lets the lambdas above convert a BaseOverlay to a MultiOrderOverlay.
     */
    private fun asMultiOrderOverlay(overlay: BaseOverlay) = overlay.asMultiOrderOverlay()

    private val MultiOrderOverlay.shopLocation get() = shop

    private val MultiOrderOverlay.customerLocation get() = customer
}
