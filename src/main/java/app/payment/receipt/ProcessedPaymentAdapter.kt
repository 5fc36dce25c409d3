/*
 * Lists approved payments, and each row offers cancellation plus either cash receipt issuing or
 * receipt sending, all through the shared PaymentViewModel. DiffUtil matches rows by nid and
 * redraws a row when the payment no longer equals its old value. Each bind registers a
 * CashReceiptTypeHandler on cashReceiptLiveData under the given lifecycle owner. The handler is
 * stored in receiptObservers by binding, so a rebind can remove the previous one first. viewModel
 * is public so CancelPaymentAction and the cash receipt click listener can reach it through this
 * adapter.
 */
package app.payment.receipt

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import app.binding.DiffBindingAdapter
import app.binding2.CashReceiptBinding
import app.payment.viewmodel.PaymentViewModel
import herodv.melneren.driver.mobileapp.R
import payment.PaymentMethodType
import melneren.driver.mobileapp.payment.model.ApprovedPayment
import ui.debounceClick
import ui.visible

class ProcessedPaymentAdapter(
    val viewModel: PaymentViewModel, private val lifecycleOwner: LifecycleOwner
) : DiffBindingAdapter<ApprovedPayment>(diffCallback) {

    /**
     * Holds one observer per row binding; without the remove on rebind, a recycled row would keep
     * stacking observers on the same LiveData.
     */
    private val receiptObservers = mutableMapOf<CashReceiptBinding, CashReceiptTypeHandler>()

    override fun getLayoutId(): Int = R.layout.item_component_payment_processed

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DiffViewHolder).let {
            val payment = currentList[it.adapterPosition]
            (it.binding as CashReceiptBinding?)?.also { binding ->
                val context = binding.root.context
                binding.approvedPayment = payment
                receiptObservers.remove(binding)?.let { old ->
                    viewModel.cashReceiptLiveData.removeObserver(old)
                }
                val receiptObserver = CashReceiptTypeHandler(binding, context)
                receiptObservers[binding] = receiptObserver
                viewModel.cashReceiptLiveData.observe(
                    lifecycleOwner,
                    receiptObserver
                )
                // The cash receipt input area is hidden again on every bind, so a recycled row
                // never opens already expanded.
                binding.layCashReceipt.visibility = View.GONE
                binding.btnStartCancelPayment.debounceClick(action = CancelPaymentAction(this, payment))
                // If paymentInfo has no value yet, the extra button keeps whatever visibility the
                // previous bind left.
                val order = viewModel.paymentInfo.value
                binding.btnExtraFunction.apply {
                    if (order != null) {
                        // Visible when the order has a positive brandCompanyId or this is a card
                        // payment; for example, brandCompanyId 0 with a cash payment hides it.
                        visible = order.brandCompanyId > 0 || PaymentMethodType.METHOD_TYPE_CARD.matches(
                            payment.payMethodType
                        )
                    }
                }
                val clickListener = CashReceiptClickListener(context, binding, payment, this)
                // 현금 승인건(요청 타입 1)이면서 현금영수증 미발행이면 발행 버튼 표시
                if (PaymentMethodType.METHOD_TYPE_CASH.matches(payment.payMethodType) &&
                    1 == payment.payRequestType &&
                    null == payment.cashReceiptNum
                ) {
                    // This branch sets no background or text color, so the button keeps its
                    // current styling.
                    binding.btnExtraFunction.apply {
                        text = context.getString(R.string.payment_issue_cash_receipt)
                        setOnClickListener(clickListener)
                    }
                } else {
                    // 그 외에는 영수증 보내기 버튼 표시
                    binding.btnExtraFunction.apply {
                        text = context.getString(R.string.payment_send_receipt)
                        setBackgroundResource(R.drawable.btn_payment_extra_function)
                        setTextColor(ContextCompat.getColor(context, R.color.grayscale000))
                        setOnClickListener {
                            viewModel.showReceipt(payment)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Rows count as the same payment when their nid matches, and as unchanged when equals
         * holds for the whole object.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ApprovedPayment>() {
            override fun areContentsTheSame(
                oldItem: ApprovedPayment,
                newItem: ApprovedPayment
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: ApprovedPayment,
                newItem: ApprovedPayment
            ): Boolean {
                return oldItem.nid == newItem.nid
            }
        }
    }

}
