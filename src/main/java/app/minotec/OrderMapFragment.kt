/*
 * Draws orders on a map as a pair of markers (shop and customer) joined by a route line, keeping
 * the drawn shapes in step with the view model's list of overlays. Each new overlay list is diffed
 * against the last one drawn, so only orders that left the list lose their shapes and only new
 * ones get shapes built. Shapes carry the order id as their tag, which is how removal finds them.
 * The map arrives asynchronously, so the latest list is kept and drawn once the map is ready, and
 * a text mode change clears everything and redraws so marker titles follow the mode.
 */
package app.minotec

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import app.binding2.FragmentHostBinding
import app.binding.CoroutineErrorHandlers
import app.notice2.LocationTracker
import app.overlay.BaseOverlay
import app.overlay.BindingOverlay
import app.overlay.asMultiOrderOverlay
import com.talrevia.mapsdk.geometry.LatLng
import com.talrevia.mapsdk.maps.FusedLocationProvider
import com.talrevia.mapsdk.maps.InaviMap
import com.talrevia.mapsdk.maps.InvMapFragment
import com.talrevia.mapsdk.style.shapes.InvImage
import com.talrevia.mapsdk.style.shapes.InvMarker
import com.talrevia.mapsdk.style.shapes.InvPolyline
import com.talrevia.mapsdk.style.shapes.InvShape
import driver.login.LoginInfo.LoginFlag
import herodv.melneren.driver.mobileapp.R
import lanvonex.LanvoNexViewModel
import lanvonex.SpecialTypeFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.qualifier.StringQualifier
import melneren.driver.mobileapp.base.order.Order.OrderState
import ui.getColorCompat

class OrderMapFragment : BindingOverlay<FragmentHostBinding>() {

    companion object {
        /**
         * Sets the map on each shape, which places it there, and returns the same list so callers
         * can keep the references for later removal.
         */
        private fun List<InvShape>.attachShapes(map: InaviMap) = map {
            it.map = map
            it
        }
    }

    private val viewModel: LanvoNexViewModel by sharedViewModel()
    private val locationManager by lazy {
        inject<LocationTracker>(StringQualifier("locationManager")).value
    }
    private val fusedLocationProvider by lazy {
        FusedLocationProvider(this, 10000)
    }

    override val layoutResId = R.layout.fragment_multi_assign

    /**
     * Null until getMapAsync delivers it; while it is null, drawing leaves the map and the
     * baseline untouched.
     */
    private var map: InaviMap? = null
    /**
     * Overlays whose shapes are on the map now, used as the baseline for the next diff.
     */
    private var currentOverlays: List<BaseOverlay> = emptyList()
    /**
     * Last list received from the view model, kept so it can be drawn once the map becomes ready.
     */
    private var latestOverlays: List<BaseOverlay> = emptyList()
    private var markers: List<InvMarker> = emptyList()
    private var polylines: List<InvPolyline> = emptyList()

    fun drawOrderOverlays(orderOverlays: List<BaseOverlay>) {
        val newOverlays = orderOverlays.toList()
        val newOrderOverlays = newOverlays.map { it.asMultiOrderOverlay() }
        // The set difference relies on overlay equality: with current {A, B} and new {B, C}, A is
        // deleted and C added, while B's shapes stay as they are.
        val deleteOrderOverlays = currentOverlays subtract newOrderOverlays
        val addOrderOverlays = newOrderOverlays subtract currentOverlays

        val addMarkers = mutableListOf<InvMarker>()
        addOrderOverlays.map { it.asMultiOrderOverlay() }.forEach { orderOverlay ->
            addMarkers.add(
                InvMarker(
                    LatLng(
                        orderOverlay.shop.latitude,
                        orderOverlay.shop.longitude
                    ), InvImage(R.drawable.ic_marker_green)
                ).apply {
                    // This order id tag is later parsed back to a number to find the marker when
                    // the order leaves the list.
                    tag = orderOverlay.orderItem.orderId
                    // Titles are fixed when the marker is built, which is why a text mode change
                    // forces a full redraw.
                    if (viewModel.textMode == LanvoNexViewModel.TextMode.Detail) {
                        title = orderOverlay.orderItem.shopLocateName
                    }
                }
            )
            addMarkers.add(
                InvMarker(
                    LatLng(
                        orderOverlay.customer.latitude,
                        orderOverlay.customer.longitude
                    ), InvImage(R.drawable.ic_marker_customer)
                ).apply {
                    tag = orderOverlay.orderItem.orderId
                    if (viewModel.textMode == LanvoNexViewModel.TextMode.Detail) {
                        // The arrival memo is hidden only when the login has this flag and the
                        // order is in the received state.
                        val arrivalLocationMemoHide = viewModel.repository.loginInfo.hasFlag(
                            LoginFlag.ORDER_ARV_LOCATE_MEMO_HIDE
                        ) && OrderState.RECEIPT.matchesCode(orderOverlay.orderItem.orderState)

                        title = orderOverlay.orderItem.formatAddress(
                            viewModel.repository.currentState,
                            arrivalLocationMemoHide
                        )
                    }
                }
            )
        }

        val fixMarkers = addMarkers.toList()
        val addPolylines = addOrderOverlays.map { overlay ->
            val orderOverlay = overlay.asMultiOrderOverlay()
            val endPoints = mutableListOf<LatLng>()
            endPoints.add(
                LatLng(
                    orderOverlay.shop.latitude,
                    orderOverlay.shop.longitude
                )
            )
            endPoints.add(
                LatLng(
                    orderOverlay.customer.latitude,
                    orderOverlay.customer.longitude
                )
            )

            // One straight line from shop to customer for each added order.
            InvPolyline().apply {
                val orderState = OrderState.fromCode(orderOverlay.orderItem.orderState)

                tag = orderOverlay.orderItem.orderId
                coords = endPoints
                // Received orders get a thick line, 16 against 4, and a colour showing whether
                // they are selected; every other state shares one colour.
                width = when (orderState) {
                    OrderState.RECEIPT -> 16
                    else -> 4
                }

                color = (if (orderState == OrderState.RECEIPT && orderOverlay.selected) {
                    R.color.polyline_select
                } else if (orderState == OrderState.RECEIPT && !orderOverlay.selected) {
                    R.color.polyline_unselect
                } else {
                    R.color.polyline_present
                }).getColorCompat()

                capType = InvPolyline.LineCap.Round

                // Only received orders react to clicks on their route line
                orderState.takeIf { it == OrderState.RECEIPT }?.let {
                    setOnClickListener {
                        viewModel.selectOrder(orderOverlay)
                        true
                    }
                }
            }
        }

        // Without a map nothing is removed or attached and currentOverlays keeps its old value, so
        // a later call with a ready map diffs against that older baseline.
        map?.let {
            val deleteOrderIds = deleteOrderOverlays.map { it.asMultiOrderOverlay().orderItem.orderId }
            // Matching by the parsed tag detaches every marker and polyline that belongs to a
            // removed order.
            markers.filter { it.tag.toString().toLong() in deleteOrderIds }.forEach { it.map = null }
            polylines.filter { it.tag.toString().toLong() in deleteOrderIds }.forEach { it.map = null }

            // Newly attached shapes are placed in front of the ones already held.
            markers = fixMarkers.attachShapes(it).map { shape -> shape as InvMarker } + markers
            polylines = addPolylines.attachShapes(it).map { shape -> shape as InvPolyline } + polylines

            // Recorded only after the shapes are on the map, keeping the baseline matched to what
            // is drawn.
            currentOverlays = newOrderOverlays
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each emission is saved and drawn; before the map exists, drawing does nothing and the
        // saved list is drawn later.
        viewModel.overlays.asLiveData(CoroutineErrorHandlers.mainHandler)
            .observe(viewLifecycleOwner, Observer { copyOverlays ->
                latestOverlays = copyOverlays
                drawOrderOverlays(copyOverlays)
            })
        collectFlow(SpecialTypeFlow(viewModel.repository.textModeFlow)) {
            // Captures the drawn overlays before clearing; with currentOverlays emptied, the diff
            // treats each one as new, so all shapes are rebuilt with titles for the new mode.
            currentOverlays.let { overlays ->
                markers.forEach { it.map = null }
                polylines.forEach { it.map = null }

                currentOverlays = listOf()
                markers = listOf()
                polylines = listOf()

                drawOrderOverlays(overlays)
            }
        }

        (childFragmentManager.findFragmentById(R.id.mapView) as InvMapFragment).getMapAsync { map ->
            this@OrderMapFragment.map = map
            // Draws overlays that arrived before the map was ready.
            drawOrderOverlays(latestOverlays)
        }
    }
}
