/*
 * Shows the order-screen settings page and restores its controls from stored values held by the
 * data store manager that the view model's repo exposes. On view creation it binds the view model
 * to the layout and shows the one-click row only for logins carrying a flag. It installs indexed
 * radio listeners, pre-checks one radio button per group from stored codes, and sets each switch
 * from its stored boolean before attaching a click listener. Finally it sets up the seek bar from
 * the stored swipe state and position.
 */
package melneren.driver.mobileapp.setting.config.view.fragment

import android.os.Bundle
import android.view.View
import app.binding.BindingFragment
import app.binding2.PaymentTypeSettingsBindingBase
import app.config2.ConfigViewModel
import app.settings.listeners.ConfigOrderMapRadioListener
import app.settings.listeners.ConfigOrderRadioListener
import app.settings.listeners.ConfigOrderSwitchClickListener
import app.settings.listeners.ConfigOrderSwitchEnableClickListener
import app.settings.listeners.SeekBarListener
import driver.login.LoginInfo
import herodv.melneren.driver.mobileapp.R
import ordertypes.AddressSearchType
import ordertypes.NaviApp
import ordertypes.NaviProvider
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ConfigOrderScreenFragment : BindingFragment<PaymentTypeSettingsBindingBase>() {
    override val layoutResId: Int = R.layout.fragment_config_order_screen

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so the sibling config
     * fragments that also use sharedViewModel get this same ConfigViewModel and its state.
     */
    val viewModel: ConfigViewModel by sharedViewModel()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the layout's settings variable first, so binding expressions can read the view
        // model before any control is restored below.
        binding.settings = viewModel
        // GONE also removes the row from layout, so without DIRECT_RUN_ABLE in the login flags no
        // empty gap is left where it would sit.
        binding.btnUseOrderOneClick.root.visibility = if (viewModel.repo.loginInfo.hasFlag(LoginInfo.LoginFlag.DIRECT_RUN_ABLE)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The second argument tells apart groups that share a listener class:
        // ConfigOrderRadioListener is used with 0 and 1, and ConfigOrderMapRadioListener is used
        // with 0 and 1.
        binding.rbPaymentType.setOnCheckedChangeListener(ConfigOrderRadioListener(this, 0))
        binding.rbPaymentTypeKicc.setOnCheckedChangeListener(ConfigOrderMapRadioListener(this, 0))
        binding.rbPaymentTypeKis.setOnCheckedChangeListener(ConfigOrderRadioListener(this, 1))
        binding.rbAddressTypeOld.setOnCheckedChangeListener(ConfigOrderMapRadioListener(this, 1))
        val dsm = viewModel.repo.dataStoreManager
        // Used as a statement, this when need not be exhaustive; a result with no branch here
        // leaves the group's buttons as the layout set them.
        when (AddressSearchType.fromCode(dsm.addressSearchCode)) {
            AddressSearchType.TYPE_ROAD_NAME -> binding.label1.isChecked = true
            AddressSearchType.TYPE_LOT_NUMBER -> binding.label2.isChecked = true
            AddressSearchType.TYPE_LOT_AND_ROAD -> binding.btnUseOrderSwipe.isChecked = true
        }
        when (NaviApp.fromCode(dsm.naviApp.value)) {
            NaviApp.INAVI -> binding.label3.isChecked = true
            NaviApp.NAVER -> binding.label4.isChecked = true
        }
        when (NaviProvider.fromCode(dsm.naviProvider.value)) {
            NaviProvider.KAKAO -> binding.rbAddressTypeNew.isChecked = true
            NaviProvider.INAVI -> binding.rbAddressTypeBoth.isChecked = true
        }
        // The stored code is matched as a raw Int, so 10, -1, 3 and 7 each check one button, and
        // any other value, such as 0, checks none.
        when (dsm.vanCompanyCode.value) {
            10 -> binding.rbNaviTypeInavi.isChecked = true
            -1 -> binding.rbNaviTypeKakao.isChecked = true
            3 -> binding.rbMapTypeInavi.isChecked = true
            7 -> binding.rbMapTypeNaver.isChecked = true
        }
        // Each switch row follows one pattern: its checked state is read from storage, then its
        // root gets a click listener holding that row binding and an index.
        // ConfigOrderSwitchClickListener takes indexes 0 to 4 and
        // ConfigOrderSwitchEnableClickListener takes 0 to 3.
        binding.btnShareCallFixBottom.switchView.isChecked = dsm.shareCallFixBottomEnabled.value
        binding.btnShareCallFixBottom.root.setOnClickListener(ConfigOrderSwitchClickListener(binding.btnShareCallFixBottom, this, 0))

        binding.btnInvisibleRefreshBtn.switchView.isChecked = dsm.invisibleRefreshEnabled.value
        binding.btnInvisibleRefreshBtn.root.setOnClickListener(ConfigOrderSwitchEnableClickListener(binding.btnInvisibleRefreshBtn, this, 0))

        binding.btnSeeRequestMemo.switchView.isChecked = dsm.seeRequestMemoEnabled.value
        binding.btnSeeRequestMemo.root.setOnClickListener(ConfigOrderSwitchClickListener(binding.btnSeeRequestMemo, this, 1))

        binding.baseHeader.switchView.isChecked = dsm.baseHeaderEnabled.value
        binding.baseHeader.root.setOnClickListener(ConfigOrderSwitchEnableClickListener(binding.baseHeader, this, 1))

        binding.btnUseOrderOneClick.switchView.isChecked = dsm.multiSwipeEnabled.value
        binding.btnUseOrderOneClick.root.setOnClickListener(ConfigOrderSwitchClickListener(binding.btnUseOrderOneClick, this, 2))

        binding.btnUseMultiSwipe.switchView.isChecked = dsm.swipeEnabled.value
        binding.btnUseMultiSwipe.root.setOnClickListener(ConfigOrderSwitchEnableClickListener(binding.btnUseMultiSwipe, this, 2))

        binding.btnRouteButtonVisibility.switchView.isChecked = dsm.routeButtonEnabled.value
        binding.btnRouteButtonVisibility.root.setOnClickListener(ConfigOrderSwitchClickListener(binding.btnRouteButtonVisibility, this, 3))

        binding.btnHideSelfControlCall.switchView.isChecked = dsm.hideSelfControlCallEnabled.value
        binding.btnHideSelfControlCall.root.setOnClickListener(ConfigOrderSwitchEnableClickListener(binding.btnHideSelfControlCall, this, 3))

        binding.btnInvisibleLockIcon.switchView.isChecked = dsm.invisibleLockIconEnabled.value
        binding.btnInvisibleLockIcon.root.setOnClickListener(ConfigOrderSwitchClickListener(binding.btnInvisibleLockIcon, this, 4))

        // Inside with, this is the seek bar, so SeekBarListener receives both the fragment
        // (through the label) and the bar. The bar is disabled whenever swipeEnabled is false,
        // though its progress is still restored.
        with(binding.rbPaymentTypeNice.seekBar) {
            isEnabled = dsm.swipeEnabled.value
            progress = dsm.swipeOperatingPosition.value
            setOnSeekBarChangeListener(SeekBarListener(this@ConfigOrderScreenFragment, this))
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
