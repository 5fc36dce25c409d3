/*
 * Click action for approving insurance: sends the driver's insurance type code to the shared view
 * model, with LoadInfoAction as the callback to run afterwards.
 */
package melneren.driver.mobileapp.setting.driverInfo.view.fragment

import insurance.DriverInfo

class ApproveInsuranceAction(
    private val fragment: InsuranceTermFragment,
    private val driverInfo: DriverInfo
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.approveInsurance(
            driverInfo.insuranceTypeCode,
            LoadInfoAction(fragment)
        )
    }
}
