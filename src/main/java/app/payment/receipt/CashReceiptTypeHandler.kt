/*
 * Observes the selected van info and switches the cash receipt number field to match. Van company
 * id 3 disables the field, clears it and shows a distinct hint; any other id enables it with the
 * default hint.
 */
package app.payment.receipt

import android.content.Context
import app.binding2.CashReceiptBinding
import herodv.melneren.driver.mobileapp.R
import payment.VanInfo

class CashReceiptTypeHandler(private val binding: CashReceiptBinding, private val context: Context) : Function1<VanInfo, Unit> {
    override fun invoke(vanInfo: VanInfo) {
        // 밴사 코드가 3이면 현금영수증 번호 입력 불가
        if (3 == vanInfo.vanCompanyId) {
            binding.etCashReceiptNumber.apply {
                isEnabled = false
                hint = context.getString(R.string.payment_cash_receipt_number_hint3)
                text = null
            }
        } else {
            // This branch does not restore any text, so a field cleared earlier stays empty.
            binding.etCashReceiptNumber.apply {
                isEnabled = true
                hint = context.getString(R.string.payment_cash_receipt_number_hint1)
            }
        }
    }
}
