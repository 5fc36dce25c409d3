/*
 * Hosts the driver-info navigation graph and turns integer events from the shared view model into
 * navigation: going back or finishing, opening the withdraw screen, or showing the admin contact
 * list through the presenter. Fragments call back into it to open the insurance web page, which
 * first has the view model encrypt driver data and passes the result to a web view activity.
 */
package melneren.driver.mobileapp.setting.driverInfo.view

import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.binding.ActivityHolder
import app.binding.BaseActivity
import app.binding2.FragmentHostBinding
import driverinfo.viewmodel.DriverInfoViewModel
import driverinfo.viewmodel.encryptInsuranceData
import herodv.melneren.driver.mobileapp.R
import insurance.DriverInfo
import org.koin.androidx.viewmodel.ext.android.viewModel
import presenter.DriverInfoPresenter
import melneren.driver.mobileapp.setting.withdraw.request.view.WithdrawActivity
import melneren.driver.mobileapp.term.view.WebViewActivity

class DriverInfoActivity : BaseActivity<FragmentHostBinding>() {
    override val layoutResId = R.layout.activity_driver_info
    override val eventSource get() = viewModel
    override val viewModel: DriverInfoViewModel by viewModel()

    /**
     * Built lazily on first access and then reused, so vm and the contact-list event reach one
     * presenter bound to this activity and its view model.
     */
    private val presenter by lazy {
        DriverInfoPresenter(
            this@DriverInfoActivity,
            viewModel
        )
    }

    override val vm: ActivityHolder
        get() = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        navController = navHostFragment.navController

        observeEvents(
            viewModel.eventFlow
        ) { event ->
            when (event) {
                // back
                5 -> {
                    // A null controller or an empty back stack both count as failure, so going
                    // back from the start destination closes the activity.
                    if (navController?.popBackStack() != true) {
                        finish()
                    }
                }

                // withdraw
                1000 -> {
                    val intent = Intent(this, WithdrawActivity::class.java)
                    startActivity(intent)
                }

                // admin contact list
                2 -> {
                    presenter.showAdminContactList()
                }

                else -> { /* DO NOTHING */
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the default handling when there is no controller or nothing to navigate up
        // to.
        return navController?.navigateUp() == true || super.onSupportNavigateUp()
    }

    fun openInsuranceInfo(driverInfo: DriverInfo) {
        // The web page opens only inside the callback, once the three encrypted values exist; the
        // map travels as a serializable extra under these parameter keys.
        viewModel.encryptInsuranceData(driverInfo) { svcCode, cryptKey, driverId ->
            val params = hashMapOf(
                "SVC_CD" to svcCode,
                "CRYP_KEY" to cryptKey,
                "DRVR_ID" to driverId,
            )

            val bundle = Bundle().apply {
                putString("title", "보험 정보")
                putString("url", driverInfo.insuranceJoinUrl)
                putSerializable("params", params)
            }
            navigateWithExtras(this@DriverInfoActivity, WebViewActivity::class.java, bundle)
        }
    }
}
