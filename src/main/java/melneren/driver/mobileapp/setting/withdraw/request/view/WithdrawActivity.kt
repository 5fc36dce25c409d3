/*
 * Builds the withdraw request screen. It sets up a header and asks the view model for the user's
 * withdraw data. With no data, it only wires a prompt that loads admin contacts into a presenter
 * dialog. With a non-zero bank code, it shows bank, account and balance details and enables the
 * amount, memo, checkbox and account-info controls, whose listener objects receive the binding and
 * the data. The view model's event flow closes this screen or opens WithdrawHistoryActivity, and a
 * loading flow drives the account-info label's enabled state.
 */
package melneren.driver.mobileapp.setting.withdraw.request.view

import android.os.Bundle
import scheduling.collectFlow
import android.view.View

import androidx.core.content.ContextCompat

import app.binding.BaseActivity
import app.binding2.WithdrawBinding
import app.mainview.actions.NumberFormatter
import app.orderdetail.ui.BindingCheckedListener
import app.widget.textfield.ActionClickListener
import app.widget.textfield.MultiClickListener
import app.withdraw.WithdrawViewModel
import app.ui.WonFormatWatcher
import app.withdraw.listener.WithdrawClickListener
import herodv.melneren.driver.mobileapp.R
import kotlin.jvm.internal.Ref
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.setOnSingleClickListener
import withdraw.WithdrawPresenter

import melneren.driver.mobileapp.setting.withdraw.history.view.WithdrawHistoryActivity

class WithdrawActivity : BaseActivity<WithdrawBinding>() {
    override val layoutResId: Int = R.layout.activity_withdraw

    override val viewModel by viewModel<WithdrawViewModel>()
    /**
     * Returns the same instance as viewModel, typed as WithdrawViewModel rather than the base
     * type.
     */
    override val eventSource: WithdrawViewModel
        get() = viewModel

    /**
     * Lazy, so the presenter is built only on first use. In the shown code, that is when the admin
     * contact list has loaded.
     */
    val presenter: WithdrawPresenter by lazy { WithdrawPresenter(this, viewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            // The header is bound to the same view model and starts unchecked. The icon and back
            // views get listener objects built from this activity and a number each.
            withdrawHeader.apply {
                setModel(viewModel)
                setSubtitle(getString(R.string.withdraw_header_title))
                setTitle(getString(R.string.withdraw_header_btn_history))
                setChecked(false)
                headerButtonIcon.setOnClickListener(
                    ActionClickListener(this@WithdrawActivity, 13)
                )
                orderDetailBack.setOnClickListener(
                    MultiClickListener(this@WithdrawActivity, 10)
                )
            }

            // There are three outcomes. Null data only makes the no-account guide clickable. Data
            // with a non-zero bankCode fills the account views and enables the inputs. Data with
            // bankCode 0 changes nothing, leaving every view in its layout state.
            viewModel.getWithdrawData { withdrawData ->
                if (withdrawData == null) {
                    // Each tap reloads the admin contact list and only then hands it to the
                    // presenter's dialog.
                    tvLabelNoAccountGuide.setOnSingleClickListener {
                        viewModel.loadAdminContactList { contactList ->
                            presenter.showAdminContactDialog(contactList)
                        }
                    }
                } else if (withdrawData.bankCode != 0) {
                    layAccountInfo.setBackgroundResource(R.drawable.bg_lay_round_grey_27313c)

                    // Maps the bank code to its icon drawable. Several codes can share one icon,
                    // for example 88, 278 and 35, and any code not listed gives -1.
                    val bankIcon = when (withdrawData.bankCode) {
                        // KEB 하나은행
                        81 -> R.drawable.ic_bank_hana_bank

                        // SC 제일은행
                        23 -> R.drawable.ic_bank_sc

                        // KDB산업은행
                        2 -> R.drawable.ic_bank_kdb

                        // KB국민은행
                        4 -> R.drawable.ic_bank_kookmin

                        // 신한은행
                        88, 278, 35 -> R.drawable.ic_bank_shinhan

                        // 우리은행
                        20 -> R.drawable.ic_bank_woori

                        // 케이뱅크
                        89 -> R.drawable.ic_bank_kbank

                        // 카카오뱅크
                        90 -> R.drawable.ic_bank_kakao

                        // IBK기업은행
                        3 -> R.drawable.ic_bank_ibk

                        // NH농협
                        12, 247 -> R.drawable.ic_bank_nonghyup

                        // 수협중앙회
                        7 -> R.drawable.ic_bank_suhyup

                        // 대구은행
                        31 -> R.drawable.ic_bank_daegu

                        // 부산은행
                        32 -> R.drawable.ic_bank_busan

                        // 광주은행
                        34 -> R.drawable.ic_bank_gwangju

                        // 한국씨티은행
                        27 -> R.drawable.ic_bank_city

                        // 전북은행
                        37 -> R.drawable.ic_bank_jeonbuk

                        // 경남은행
                        39 -> R.drawable.ic_bank_gyeongnam

                        // 산림조합중앙회
                        64 -> R.drawable.ic_bank_sanrim_union

                        // 새마을금고중앙회
                        45 -> R.drawable.ic_bank_saemaul_geumgo

                        // 신협중앙회
                        48 -> R.drawable.ic_bank_shinhyup

                        // 우체국
                        71 -> R.drawable.ic_bank_postbank

                        // NH농협은행
                        11 -> R.drawable.ic_bank_nh_bank

                        // 저축은행
                        50 -> R.drawable.ic_bank_savings_bank

                        // HSBC
                        54 -> R.drawable.ic_bank_hsbc

                        // 도이치은행
                        55 -> R.drawable.ic_bank_deutsche

                        // 제이피모간체이스
                        57 -> R.drawable.ic_bank_jpmorgan

                        // 뱅크오브아메리카
                        60 -> R.drawable.ic_bank_boa

                        // BNP Paribas
                        61 -> R.drawable.ic_bank_bnpparibas

                        // 중국공상은행
                        62 -> R.drawable.ic_bank_icbc

                        // 중국건설은행
                        67 -> R.drawable.ic_bank_ccb

                        // 증권사
                        //유안타증권
                        209 -> R.drawable.ic_bank_yuanta_securities

                        //KB증권
                        218 -> R.drawable.ic_bank_kb_securities

                        //KTB투자증권
                        227 -> R.drawable.ic_bank_ktb_investment_securities

                        //미래에셋대우
                        238 -> R.drawable.ic_bank_miraw_asset_dawoo

                        //삼성증권
                        240 -> R.drawable.ic_bank_samsumg_securities

                        //한국투자증권
                        243 -> R.drawable.ic_bank_korea_inventment_securities

                        //교보증권
                        261 -> R.drawable.ic_bank_kyobo_securities

                        //하이투자증권
                        262 -> R.drawable.ic_bank_hi_investment_securities

                        //현대차증권
                        263 -> R.drawable.ic_bank_hyundai_car_securities

                        //키움증권
                        264 -> R.drawable.ic_bank_kiwoom_securities

                        //이베스트투자증권
                        265 -> R.drawable.ic_bank_ebest_securities

                        //SK증권
                        266 -> R.drawable.ic_bank_sk_securities

                        //대신증권
                        267 -> R.drawable.ic_bank_daishin_securities

                        //한화투자증권
                        269 -> R.drawable.ic_bank_hanhwa_investment_securities

                        //하나금융투자
                        270 -> R.drawable.ic_bank_hana_financial

                        //DB금융투자
                        279 -> R.drawable.ic_bank_db_financial

                        //유진투자증권
                        280 -> R.drawable.ic_bank_eugen_investment_securities


                        //메리츠증권
                        287 -> R.drawable.ic_bank_meritz

                        //카카오페이증권
                        288 -> R.drawable.ic_bank_kakao_pay_securities

                        //부국증권
                        290 -> R.drawable.ic_bank_bookook_securities

                        //신영증권
                        291 -> R.drawable.ic_bank_shinyoung_securities

                        //케이프투자증권
                        292 -> R.drawable.ic_bank_cape_investment_securities

                        //펀드온라인코리아
                        294 -> R.drawable.ic_bank_fundonline_korea


                        else -> -1
                    }

                    // -1 marks the case of no icon. For example, bankCode 999 falls to else, gives
                    // -1 and hides the icon view. Known codes only set the image and leave
                    // visibility as the layout has it.
                    if (bankIcon == -1) {
                        etWithdrawRequestMemoIcon.visibility = View.GONE
                    } else {
                        etWithdrawRequestMemoIcon.setImageResource(bankIcon)
                    }

                    // layRemain carries the bank name and is recoloured to text000 once an account
                    // is known.
                    layRemain.apply {
                        text = withdrawData.bankName
                        setTextColor(ContextCompat.getColor(this@WithdrawActivity, R.color.text000))
                    }
                    // layActivityWithdraw shows the account number and the no-account guide is
                    // hidden, since this branch runs only with a non-zero bank code.
                    layActivityWithdraw.visibility = View.VISIBLE
                    layActivityWithdraw.text = withdrawData.accountNum
                    tvLabelNoAccountGuide.visibility = View.GONE

                    // The remaining amount goes into tvAccountNumber and the minimum into
                    // tvBankName. Both are formatted with the "#,###" grouping pattern and the 원
                    // suffix.
                    tvAccountNumber.text = "${NumberFormatter.format2("#,###", withdrawData.remain)}원"
                    tvBankName.text = "${NumberFormatter.format2("#,###", withdrawData.remainMinimum)}원"

                    // The amount field is enabled and given a WonFormatWatcher, which receives the
                    // field itself.
                    etWithdrawRequestAmount.apply {
                        isEnabled = true
                        val initText = ""
                        val previousText = Ref.ObjectRef<String>()
                        previousText.element = initText
                        addTextChangedListener(WonFormatWatcher(this@apply))
                    }

                    // The memo field is enabled only in this branch. Without an account, it stays
                    // in its layout state.
                    etWithdrawRequestMemo.isEnabled = true

                    // Check changes go to BindingCheckedListener with the whole binding and
                    // withdrawData rather than single views. Its handling can therefore reach the
                    // balances and any view of the screen.
                    cbWithdrawRequestAll.apply {
                        isEnabled = true
                        setOnCheckedChangeListener(
                            BindingCheckedListener(
                                binding,
                                withdrawData,
                                1
                            )
                        )
                    }

                    // The listener gets this label as viewAccountInfo, along with the binding and
                    // withdrawData. The enabling here can later be overwritten by the loadingState
                    // collector below.
                    tvLabelAccountInfo.apply {
                        isEnabled = true
                        setOnClickListener(
                            WithdrawClickListener(this@WithdrawActivity, binding, withdrawData, viewAccountInfo = this)
                        )
                    }
                }
            }

            // Event 0 closes the screen, event 1 opens the withdraw history
            observeEvents(viewModel.eventFlow) { event ->

                if (event == 0) {
                    // Values other than 0 and 1 are ignored.
                    finish()
                } else if (event == 1) {
                    // Only the history class is passed, and this activity is not finished here.
                    navigateTo(WithdrawHistoryActivity::class.java)
                }
            }

            // Every emission sets tvLabelAccountInfo.isEnabled to the loading flag itself, so it
            // is true while loading and false otherwise. This overwrites the isEnabled = true from
            // the account branch, and whichever write runs last decides the state.
            collectFlow(viewModel.loadingState) { isLoading ->
                binding.tvLabelAccountInfo.isEnabled = isLoading
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_VALUE6 = 0
    }
}
