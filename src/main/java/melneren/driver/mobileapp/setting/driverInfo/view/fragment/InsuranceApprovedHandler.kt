/*
 * Receives reloaded driver info after approval, opens the insurance web page through the hosting
 * activity, then leaves the term screen.
 */
package melneren.driver.mobileapp.setting.driverInfo.view.fragment

import androidx.navigation.fragment.findNavController
import insurance.DriverInfo
import melneren.driver.mobileapp.setting.driverInfo.view.DriverInfoActivity

class InsuranceApprovedHandler(private val fragment: InsuranceTermFragment) : (DriverInfo) -> Unit {
    override fun invoke(driverInfo: DriverInfo) {
        // The cast fails if this fragment is hosted by any other activity.
        val activity = fragment.requireActivity() as DriverInfoActivity
        activity.openInsuranceInfo(driverInfo)
        fragment.findNavController().navigateUp()
    }
}
