/*
 * Shows the order-detail map screen. A single button flips the shared view model's tracking mode
 * and shows that mode's label. A child map fragment is chosen from the selected navigation app
 * code. The view model is obtained with sharedViewModel, so OrderMapFragment reads the same
 * trackingModeState that this button writes.
 */
package app.map

import android.os.Bundle
import android.view.View
import app.binding.BindingFragment
import app.binding2.SingleButtonBinding
import app.orderdetail.viewmodel.OrderDetailViewModel
import app.orderdetail.viewmodel.OrderDetailViewModel.TrackingState
import herodv.melneren.driver.mobileapp.R
import ordertypes.NaviApp
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OrderDetailFragment : BindingFragment<SingleButtonBinding>() {

    override val layoutResId: Int
        get() = R.layout.fragment_order_detail_map

    private val viewModel: OrderDetailViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tracking switches to NoTracking. Any other value, including null, switches to Tracking.
        binding.button.setOnClickListener {
            val mode = when (viewModel.trackingModeState.value) {
                TrackingState.Tracking -> TrackingState.NoTracking
                else -> TrackingState.Tracking
            }
            viewModel.trackingModeState.value = mode
        }
        // The label follows every value change, including the one the click listener makes.
        // Observing with viewLifecycleOwner ends the updates when the view is destroyed.
        viewModel.trackingModeState.observe(viewLifecycleOwner) {
            binding.button.text = it.label
        }

        // Only INAVI gets InaviMapFragment. Every other code, including one fromCode does not
        // recognise, falls back to OrderMapFragment.
        val mapFragment = when (NaviApp.fromCode(viewModel.repository.stateProvider.mapSelectedIndex.value)) {
            NaviApp.INAVI -> InaviMapFragment.newInstance()
            else -> OrderMapFragment.newInstance()
        }

        // replace swaps out whatever fragment is already in the mapFragment container, so
        // recreating the view does not stack two maps.
        childFragmentManager.beginTransaction().replace(R.id.mapFragment, mapFragment).commit()

    }

    companion object {
        fun newInstance() = OrderDetailFragment()
    }

}
