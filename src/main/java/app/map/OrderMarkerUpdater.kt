/*
 * Applied with an OrderDetailOverlay. When its location differs from the fragment's prevOverlay,
 * it redraws the shop and customer markers. It then moves the camera over the current location
 * plus the order points, draws the route through drawRoute, and re-registers location-change and
 * camera-idle listeners. Markers and prevOverlay live in the fragment. The listeners and the map
 * they were added to live here, so each call can detach what the previous call attached.
 */
package app.map

import com.naver.maps.geometry.LatLng
import com.naver.maps.geometry.LatLngBounds
import com.naver.maps.map.CameraUpdate
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import app.overlay.OrderDetailOverlay
import app.overlay.sameLocation
import ui.dpToPxInt
import melneren.driver.mobileapp.base.order.Order.OrderState
import herodv.melneren.driver.mobileapp.R

class OrderMarkerUpdater(
    private val owner: OrderMapFragment
) : (OrderDetailOverlay) -> Unit {

    /**
     * The map is kept so the old listeners are removed from the map they were added to, even if
     * the fragment's map has since changed.
     */
    private var listenerMap: NaverMap? = null
    private var locationListener: NaverLocationListener? = null
    private var idleListener: MapIdleListener? = null

    override fun invoke(overlay: OrderDetailOverlay) {
        /** 기존꺼와 비교해서 주소지가 다르면 수정을 함 */
        if (!overlay.sameLocation(owner.prevOverlay)) {
            val overlays = listOf(overlay)
            // Old markers come off before the map check. With no map yet they are detached, but
            // mOverlays still holds them.
            owner.mOverlays.forEach { marker ->
                marker.map = null
            }
            owner.naverMap?.let { map ->
                val ov = overlays.last()
                val shopState = OrderState.fromCode(ov.order?.orderState ?: -1)
                mutableListOf<Marker>().apply {
                    val shopGeoPoint = ov.shop
                    // Zero coordinates pass this check and get a marker. Negative ones are
                    // skipped.
                    if (shopGeoPoint.latitude >= 0 && shopGeoPoint.longitude >= 0) {
                        add(Marker(LatLng(shopGeoPoint.latitude, shopGeoPoint.longitude),
                            OverlayImage.fromResource(
                                when (shopState) {
                                    OrderState.ASSIGN_REQUESTED, OrderState.DONE ->
                                        R.drawable.ic_marker_lite_grey
                                    OrderState.ASSIGN ->
                                        R.drawable.ic_marker_jade
                                    OrderState.PICKUP -> {
                                        R.drawable.ic_marker_purple
                                    }
                                    else -> {
                                        R.drawable.ic_marker_red
                                    }
                                }
                            )).apply {
                            this.map = map
                            // With no order the caption is empty.
                            captionText = ov.order?.shopLocateName ?: ""
                        })
                    }
                    val customerGeoPoint = ov.customer
                    if (customerGeoPoint.latitude >= 0 && customerGeoPoint.longitude >= 0) {
                        (add(Marker(LatLng(customerGeoPoint.latitude,
                            customerGeoPoint.longitude),
                            OverlayImage.fromResource(R.drawable.ic_marker_customer)).apply {
                            this.map = map
                        }))
                    }
                }.let {
                    owner.mOverlays = it
                }
                // The current location comes first, except in DONE, followed by the toLatLngs
                // points. In ASSIGN with a known location this gives [location, shop, customer].
                // In PICKUP it gives [location, customer].
                val ll = mutableListOf<LatLng>().let { ll ->
                    owner.locationSource.getLocation()?.let {
                        if (owner.currentState !in listOf(OrderState.DONE)) {
                            ll.add(LatLng(it.latitude, it.longitude))
                        }
                    }
                    ll.addAll(owner.toLatLngs(ov))
                    ll
                }
                // An empty list moves no camera and skips drawRoute, so the previously drawn path
                // stays on the map.
                ll.takeIf {
                    it.isNotEmpty()
                }?.apply {
                    /** center bound 로 설정 */
                    when (size) {
                        1 -> {
                            // A single point is scrolled to without changing the zoom.
                            CameraUpdate.scrollTo(last())
                        }
                        else -> {
                            LatLngBounds.Builder().let { builder ->
                                filter {
                                    it.isValid
                                }.forEach {
                                    builder.include(it)
                                }
                                builder.build()
                            }.let { bound ->
                                val padding = 80.dpToPxInt()
                                CameraUpdate.fitBounds(bound, padding, padding, padding, padding)
                            }
                        }
                    }.let { cameraUpdate ->
                        map.moveCamera(cameraUpdate)
                    }
                    owner.drawRoute(this)
                }

                // The previous pair of listeners is removed before the new pair is added, so
                // repeated calls do not pile up listeners.
                listenerMap?.let { prev ->
                    locationListener?.let { prev.removeOnLocationChangeListener(it) }
                    idleListener?.let { prev.removeOnCameraIdleListener(it) }
                }
                // The new location listener receives the same point list used for the camera,
                // along with this overlay.
                locationListener = NaverLocationListener(ll, owner, overlays).also {
                    map.addOnLocationChangeListener(it)
                }
                idleListener = MapIdleListener(map, owner).also {
                    map.addOnCameraIdleListener(it)
                }
                listenerMap = map
            }
        }
        // This runs on every call, including unchanged locations and a missing map, so the next
        // comparison is against the newest overlay.
        owner.prevOverlay = overlay
    }
    
}
