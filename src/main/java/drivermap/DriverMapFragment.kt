/*
 * Hosts the driver map in a child InvMapFragment and holds the map, marker and route state that
 * the drivermap handlers read and replace. MarkerRouteUpdater removes the old markers and route
 * line from here, then stores and draws new ones. It only attaches them while inaviMap is
 * non-null. The location tracker, shared view model and location provider are each built lazily on
 * first use.
 */
package drivermap

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import app.binding.BindingFragment
import app.binding2.FragmentHostBinding
import app.minotec.MapReadyCallback
import app.notice2.LocationTracker
import app.value.StringValue
import com.talrevia.mapsdk.maps.FusedLocationProvider
import com.talrevia.mapsdk.maps.InaviMap
import com.talrevia.mapsdk.maps.InvMapFragment
import com.talrevia.mapsdk.style.shapes.InvMarker
import com.talrevia.mapsdk.style.shapes.InvRoute
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.qualifier.named
import herodv.melneren.driver.mobileapp.R
import caldador.viewmodel.WatchAroundDriverViewModel

class DriverMapFragment : BindingFragment<FragmentHostBinding>() {

    override val layoutResId: Int
        get() {
        return R.layout.fragment_inavi_drivers_map
    }

    /**
     * Null until assigned; while null, MarkerRouteUpdater still stores new markers but attaches
     * nothing to the map.
     */
    var inaviMap: InaviMap? = null

    // The scope is taken when the fragment is created; the lookup itself is deferred
    val repository: LocationTracker by getKoin().let { scope ->
        lazy { scope.get(LocationTracker::class, named("locationManager")) }
    }

    // Shared with the hosting activity
    val viewModel by lazy {
        getSharedViewModel<WatchAroundDriverViewModel>()
    }

    val locationProvider by lazy {
        FusedLocationProvider(this, 10000)
    }

    /**
     * One route object reused across updates; its links are replaced rather than a new route being
     * made.
     */
    val routeLine = InvRoute()

    /**
     * Markers currently shown, kept so the next update can detach them before drawing new ones.
     */
    var markers = listOf<InvMarker>()

    companion object {
    }

    /**
     * The cast throws if R.id.mapView is missing or not an InvMapFragment; the map arrives
     * asynchronously through MapReadyCallback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (childFragmentManager.findFragmentById(R.id.mapView) as InvMapFragment).getMapAsync(
            MapReadyCallback(this,
                2
            )
        )
    }
}
