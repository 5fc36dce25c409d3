/*
 * Redraws the fragment's map overlays from a tab and a list of points. Old markers and the route
 * are detached first. A marker is then built for each point with positive coordinates, its icon
 * chosen by point type and, for other points, by tab. The new markers are saved to the fragment
 * even when no map is set. With a map they are attached. On the ORDERS tab route links are also
 * drawn from the driver through each shop to its customer.
 */
package drivermap

import driverlist.DriverListTab
import android.content.Context
import androidx.core.content.ContextCompat
import app.overlay.AroundDriverCustomer
import app.overlay.AroundDriverShop
import app.overlay.GeoPoint
import app.scheduling.ClickHandler
import app.util.KoinHolder
import com.talrevia.mapsdk.geometry.LatLng
import com.talrevia.mapsdk.style.shapes.InvImage
import com.talrevia.mapsdk.style.shapes.InvMarker
import com.talrevia.mapsdk.style.shapes.InvRoute
import herodv.melneren.driver.mobileapp.R

class MarkerRouteUpdater(private val fragment: DriverMapFragment) : (Pair<DriverListTab, List<GeoPoint>>) -> Unit {
    override fun invoke(pair: Pair<DriverListTab, List<GeoPoint>>) {
        val driverListTab = pair.first
        val list = pair.second
        // Detaches last update's markers so replaced ones do not stay on the map.
        fragment.markers.takeIf { it.isNotEmpty() }?.forEach { it.setMap(null) }
        // A route with no links was never drawn, so it is only detached when it has some.
        if (fragment.routeLine.links.isNotEmpty()) {
            fragment.routeLine.setMap(null)
        }


        // Points whose latitude or longitude is zero or negative get no marker, e.g. (0.0, 127.0)
        // is dropped.
        list.mapNotNull {
            if (!(it.latitude > 0.0 && it.longitude > 0.0)) null
            else InvMarker(
                LatLng(it.latitude, it.longitude),
                InvImage(
                    when (it) {
                        is AroundDriverShop -> R.drawable.ic_shop_marker
                        is AroundDriverCustomer -> R.drawable.ic_customer_marker
                        else -> when (driverListTab) {
                            // On ORDERS a plain point uses the selected-driver icon; on other
                            // tabs, the around-driver icon.
                            DriverListTab.ORDERS -> R.drawable.ic_selected_driver_marker
                            else -> R.drawable.ic_around_driver_marker
                        }
                    }
                )
            ).also { marker ->
                if (it is GeoPoint.Driver) {
                    // Only driver points get a title and a click handler.
                    marker.setTitle(it.name)
                    marker.setOnClickListener(ClickHandler(4, fragment, it))
                }
            }
        }.let { newMarkers: List<InvMarker> ->
            fragment.markers = newMarkers
            fragment.inaviMap?.let { inaviMap ->
                newMarkers.forEach { it.setMap(inaviMap) }
                // Routes are built only on the ORDERS tab, after the markers are attached.
                if (driverListTab == DriverListTab.ORDERS) {
                    // The first driver point with valid coordinates starts every route; with
                    // none, routes start at the shop.
                    list.firstOrNull { it is GeoPoint.Driver && it.latitude > 0.0 && it.longitude > 0.0 }.let { myLocation ->
                        list.filter { it !is GeoPoint.Driver }
                            .mapNotNull { it.takeIf { it.latitude > 0.0 && it.longitude > 0.0 } }
                            .let { filteredPoints: List<GeoPoint> ->
                                // Each shop is paired with the customer at the same position
                                filteredPoints.filterIsInstance<AroundDriverShop>().mapIndexed { index, aroundDriverShop ->
                                    aroundDriverShop to filteredPoints.filterIsInstance<AroundDriverCustomer>().getOrNull(index)
                                }.mapNotNull { (shop, customer) ->
                                    if (customer == null) null
                                    else {
                                        // Shops and customers pair by index: with shops [S1, S2]
                                        // and customers [C1] only S1→C1 gets a link and S2 is
                                        // skipped. With a driver point the link has 3 points,
                                        // without one it has 2.
                                        InvRoute.InvRouteLink(listOfNotNull(
                                            myLocation?.let { LatLng(it.latitude, it.longitude) },
                                            LatLng(shop.latitude, shop.longitude),
                                            LatLng(customer.latitude, customer.longitude)
                                        ))
                                            .also {
                                                // Line and stroke colours are resolved through the
                                                // Context held by Koin.
                                                it.setLineColor(ContextCompat.getColor(KoinHolder.communicating<Context>(), R.color.brand000))
                                                it.setStrokeColor(ContextCompat.getColor(KoinHolder.communicating<Context>(), R.color.brand010))
                                            }
                                    }
                                }.takeIf { it.isNotEmpty() }?.let {
                                    // With no complete shop–customer pair this block is skipped,
                                    // so a route detached above stays off the map.
                                    fragment.routeLine.links = it
                                    fragment.routeLine.lineWidth = 8
                                    fragment.routeLine.setMap(inaviMap)
                                }
                            }
                    }
                }
            }
        }
    }
}

/** The Koin-held instance of T (the application Context here). */
private inline fun <reified T : Any> KoinHolder.communicating(): T = getKoinApplication().koin.get()
