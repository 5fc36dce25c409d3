/*
 * Inflates one receipt page per approved payment for a ViewPager. Each page shows card or cash
 * receipt details, the amount split into tax, tax-free cost and remainder, and the shop's details.
 * instantiateItem returns the root view as the page key, which is why isViewFromObject compares by
 * identity and destroyItem simply removes that view. Each inflated binding is appended to the
 * public bindings list; destroyItem detaches only the view and leaves the list untouched.
 */
package app.payment.receipt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import app.binding2.AbstractReceiptBinding
import herodv.melneren.driver.mobileapp.R
import payment.CashReceiptType
import payment.InstallmentPeriod
import payment.PaymentMethodType
import melneren.driver.mobileapp.payment.model.ApprovedPayment
import java.text.DecimalFormat

class ReceiptViewPagerAdapter(
    private val context: Context,
    private val items: ArrayList<ApprovedPayment>
) : PagerAdapter() {
    @JvmField
    val bindings = ArrayList<AbstractReceiptBinding>()

    // Amounts in won with thousands separators, e.g. 11000 -> "11,000".
    private val currency = DecimalFormat("#,###")

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding: AbstractReceiptBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.item_component_receipt, container, false
            )
        val item = items[position]
        val isCard = PaymentMethodType.METHOD_TYPE_CARD.matches(item.payMethodType)
        if (isCard) {
            // Card label is the name plus the last four characters of the number; for example,
            // cardNum "1234567812345678" gives "(5678)", and numbers of four or fewer characters
            // appear whole.
            binding.receiptArea.text = item.cardName + "(" + item.cardNum.let {
                if (it.length > 4) it.substring(it.length - 4)
                else it
            } + ")"
            binding.ivDotLine01.text = context.getString(R.string.send_receipt_card_installment)
            binding.ivDotLine02.text = InstallmentPeriod.fromMonths(item.installment).label
        } else {
            // When cashReceiptType is null, none of these three views is set, not even the number;
            // an unmatched code still puts cashReceiptNum into ivDotLine02.
            item.cashReceiptType?.toInt()?.let { code ->
                when (CashReceiptType.fromCode(code)) {
                    CashReceiptType.TYPE_CONSUMER -> {
                        binding.receiptArea.text =
                            context.getString(R.string.send_receipt_cash_receipt_type_consumer)
                        binding.ivDotLine01.text =
                            context.getString(R.string.send_receipt_cash_receipt_number)
                    }
                    CashReceiptType.TYPE_BUSINESS -> {
                        binding.receiptArea.text =
                            context.getString(R.string.send_receipt_cash_receipt_type_business)
                        binding.ivDotLine01.text =
                            context.getString(R.string.send_receipt_shop_business_number)
                    }
                    else -> {}
                }
                binding.ivDotLine02.text = item.cashReceiptNum
            }
        }

        binding.tvReceiptShopAddress.text = item.shopName
        binding.tvReceiptShopAddressValue.text = currency.format(item.requestAmount)
        // 요청 타입 1은 승인, 그 외는 취소
        binding.tvReceiptShopBusinessNumberValue.text =
            context.getString(if (1 == item.payRequestType) R.string.send_receipt_payment_approve else R.string.send_receipt_payment_cancel)
        binding.tvInstallmentOrCashReceiptNumber.text = item.approvalDate
        binding.tvInstallmentOrCashReceiptNumberValue.text = item.approvalNumber
        // Shows the amount left after tax and tax-free cost; for example, requestAmount 11000, tax
        // 1000 and taxFreeCost 500 give "9,500", with tax shown next as "1,000".
        binding.tvPaymentType.text =
            currency.format(item.requestAmount - item.tax - item.taxFreeCost)
        binding.tvReceiptShopName.text = currency.format(item.tax)
        // Tax-free rows appear only when the amount is above zero.
        // (The layout's groupTaxfree is held under group; groupTaxfree holds the whole page.)
        binding.group.visibility =
            if (0 < item.taxFreeCost) View.VISIBLE else View.GONE
        binding.tvReceiptPriceValue.text = currency.format(item.taxFreeCost)
        // From here, views are filled regardless of their names: this one gets the full
        // requestAmount, and the following ones get the shop's name, business number, phone, owner
        // and address.
        binding.tvReceiptShopBusinessNumber.text = currency.format(item.requestAmount)
        binding.tvReceiptConfirmNumber.text = item.shopName
        binding.tvReceiptConfirmDateValue.text = item.shopBusinessNumber
        binding.tvReceiptPrice.text = item.shopPhoneNumber
        binding.tvReceiptConfirmNumberValue.text = item.shopOwnerName
        binding.tvReceiptConfirmDate.text = item.shopAddress
        // Appended on every instantiation, so a page rebuilt after destroyItem adds a second
        // binding to the list.
        bindings.add(binding)
        container.addView(binding.root)
        return binding.root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
