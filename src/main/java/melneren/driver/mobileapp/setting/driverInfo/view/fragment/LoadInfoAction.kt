/*
 * Callback for a finished approval: reloads driver info and hands the result to
 * InsuranceApprovedHandler.
 */
package melneren.driver.mobileapp.setting.driverInfo.view.fragment

import driverinfo.viewmodel.requestDriverInfo

class LoadInfoAction(private val fragment: InsuranceTermFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.requestDriverInfo(InsuranceApprovedHandler(fragment))
    }
}
