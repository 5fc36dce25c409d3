/*
 * Routes clicks from order rows, dialogs, partner lists and notice lists to one action chosen by
 * the integer id. The three params are cast to the types that action expects. Callers build one
 * listener per view, as the done-order adapter does with id 0, so the id and the order of the
 * params must match the branch below, or a cast fails with an exception. Most branches read a view
 * model from the passed adapter, factory or holder, then update its state or launch a coroutine on
 * its scope with a shared error handler. The date and text branches keep their dialog open when
 * nothing is picked or typed.
 */
package app.orderlist

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingDialog
import app.binding.CoroutineErrorHandlers
import app.binding.DiffBindingAdapter
import app.binding2.DatePickerBinding
import app.binding2.NoticeDetailBinding
import app.binding2.NumberPickerDialogBinding
import app.binding2.RegistrationDialogBinding
import app.dailystatistics.RequestDailyStatisticsCoroutine
import app.income.OrderIncomeTotals
import app.orderdetail.ui.ExternDataDialogFactory
import app.orderlist.OrderListAdapter.OrderViewHolder.DoneViewHolder
import app.partners.adapter.PartnerItemClickHandler
import app.partners.adapter.PartnerListAdapter
import app.payment.dialog.UseOldPaymentInfoWarningDialogInfo
import app.payment.receipt2.PaymentCoordinator
import app.payment.viewmodel.StartPaymentAction
import app.ui.calendar.CalendarPickerDialog
import app.util.toLocalDate
import banner.PartnerData
import boilerplate.BoilerplateAdapter
import boilerplate.SaveBoilerplateAction
import chat.ChatTargetType
import herodv.melneren.driver.mobileapp.R
import presenter.IncomeTaxReturnReferencesPresenter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import notice.viewmodel.RequestReadCoroutine
import noticelist.ClearNewIconBinding
import noticelist.NoticeListAdapter
import order.HomeOrderItem
import lorrora.LorroRaBinder
import melneren.driver.mobileapp.base.LinearLayoutManagerWrapper
import melneren.driver.mobileapp.setting.notice.model.NoticeData
import app.dailystatistics.DailyStatisticsHolder

/**
 * Click handler shared by several screens: [id] selects the action and the params carry the values it needs.
 */
class ActionClickListener(val id: Int, val param1: Any?, val param2: Any?, val param3: Any?) :
    View.OnClickListener {
    /**
     * Each branch casts param1 to param3 without checks. Any id other than 0 to 8 falls to the
     * date-range branch at the end, so an unmatched id is handled as a date-range pick and its
     * params must fit that branch.
     */
    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                val viewHolder = param1 as OrderListAdapter.OrderViewHolder<*>
                val adapter = param2 as DoneOrderAdapter
                val orderData = param3 as HomeOrderItem
                // A valid adapter position means the row is still bound, so the order is selected.
                // NO_POSITION (-1) means the holder is detached or waiting for a rebind, so the
                // branch instead looks for its view among the list's current children.
                val position = (viewHolder as DoneViewHolder).adapterPosition
                val viewModel = adapter.viewModel
                if (position != RecyclerView.NO_POSITION) viewModel.selectOrder(orderData, false)
                else {
                    val rv = adapter.recyclerView
                    val recyclerViewChildren = rv.children.toList()

                    val rootLayout =
                        recyclerViewChildren.find {
                                  it == viewHolder.itemView
                            }
                    // Only a view that is still a child is handed back to the layout manager with
                    // stopIgnoringView and reported with the wrong-order toast. If the view is no
                    // longer a child, the click does nothing.
                    if (rootLayout != null) {
                        (adapter.recyclerView.layoutManager as LinearLayoutManagerWrapper)
                            .stopIgnoringView(rootLayout)
                        val message = adapter.recyclerView.context.getString(R.string.wrong_order_info)
                        viewModel.emitViewEvent(app.binding.Toast(message))
                    }
                }
            }
            1 -> {
                val externData = param1 as CharSequence
                val dialogFactory = param2 as ExternDataDialogFactory
                val dialog = param3 as BindingDialog<*>
                // An empty externData only shows a toast, but the dialog is still dismissed below
                // on every path.
                if (externData.isEmpty()) {
                    dialogFactory.activity3.showToastResource(R.string.empty_to_extern_data_copy)
                } else {
                    val viewModel = dialogFactory.viewModel
                    // The copied text comes from the selected order, not from
                    // externData; with no item, a failure toast is emitted instead.
                    val publishOrderItem = viewModel.order.value
                    val application = viewModel.context
                    if (publishOrderItem != null) {
                        val cm =
                            application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        cm.setPrimaryClip(
                            ClipData.newPlainText(
                                "externDataString", publishOrderItem.externDataString
                            )
                        )
                    } else {
                        val message =
                            application.getString(R.string.fail_to_extern_data_copy)
                        viewModel.emitViewEvent(app.binding.Toast(message))
                    }
                }
                dialog.dismiss()
            }
            2 -> {
                val viewHolder = param1 as DiffBindingAdapter.DiffViewHolder
                val adapter = param2 as PartnerListAdapter
                val data = param3 as PartnerData
                val owner = viewHolder.lifecycleOwner
                // Without a lifecycle owner on the holder nothing is launched and the click is
                // dropped. With one, the partner handler runs on the owner's lifecycleScope, so it
                // is cancelled once that lifecycle is destroyed.
                if (owner != null) {
                    val context = viewHolder.itemView.context
                    owner.lifecycleScope.launch(
                        CoroutineErrorHandlers.ioHandler,
                        block = { PartnerItemClickHandler(adapter, data, context).onClick(null) }
                    )
                }
            }
            3 -> {
                val dialog = param1 as BindingDialog<*>
                val coordinator = param2 as PaymentCoordinator
                val dialogInfo = param3 as UseOldPaymentInfoWarningDialogInfo
                // The dialog closes before the payment is launched. The payment runs on the
                // payment view model's scope, so it outlives this dialog, and it uses the request
                // info carried by the dialog data.
                dialog.dismiss()
                val viewModel = coordinator.paymentViewModel
                val requestInfo = dialogInfo.requestInfo
                viewModel.viewModelScope.launch(
                    CoroutineErrorHandlers.ioHandler,
                    block = StartPaymentAction(viewModel, requestInfo)
                )
            }
            4 -> {
                val dialogBinding = param1 as DatePickerBinding
                val binder = param2 as LorroRaBinder
                val dialog = param3 as BindingDialog<*>
                // selectedDate is null when no day is picked. Otherwise it is converted to a
                // LocalDate and kept as its ISO year-month-day text.
                val localDate = dialogBinding.dialogDatePickerCalendar.selectedDate?.toLocalDate()?.toString()
                // The dialog closes only after a date was stored. With none picked, it stays open
                // behind a warning toast.
                if (localDate != null) {
                    val viewModel = binder.viewModel
                    viewModel.driverName.value = localDate
                    dialog.dismiss()
                } else {
                    val activity = binder.activity
                    activity.showToast(activity.getString(R.string.chooseDateWarning), 0, null)
                }
            }
            5 -> {
                val binding = param1 as RegistrationDialogBinding
                val adapter = param2 as BoilerplateAdapter
                val dialog = param3 as BindingDialog<*>
                // Null text becomes an empty string, so both null and empty text take the toast
                // branch. Whitespace-only text is not empty and is saved.
                val string = binding.btnRegister.text?.toString().orEmpty()
                if (string.isEmpty()) adapter.activity.showToastMessage("상용구를 입력해주세요.")
                else {
                    // Maps the checked radio button to a chat target. No selection (-1) or any
                    // other id falls back to TYPE_COMMON.
                    val typeTag =
                        when (binding.etDialogBoilerplateRegistrationText.checkedRadioButtonId) {
                            R.id.rb_boilerplate_receiver_type_customer -> ChatTargetType.TYPE_CUSTOMER
                            R.id.rb_boilerplate_receiver_type_company -> ChatTargetType.TYPE_COMPANY
                            R.id.rb_boilerplate_receiver_type_shop -> ChatTargetType.TYPE_SHOP
                            else -> ChatTargetType.TYPE_COMMON
                        }
                    val viewModel = adapter.viewModel
                    // The save runs on the boilerplate view model's scope, and the dialog is
                    // dismissed right after the launch without waiting for the save to finish.
                    viewModel.viewModelScope.launch(
                        CoroutineErrorHandlers.ioHandler, block = SaveBoilerplateAction(string, typeTag, viewModel)
                    )
                    dialog.dismiss()
                }
            }
            6 -> {
                val viewModel = param1 as IncomeTaxReturnReferencesPresenter
                val binding = param2 as NumberPickerDialogBinding
                val dialog = param3 as BindingDialog<*>
                // The picker's current value is written as selectedYear on the presenter's shared
                // tax data before the dialog closes.
                val newValue = binding.numberPicker.value
                val taxData = viewModel.taxData
                taxData.selectedYear = newValue
                taxData.incomeTotals.postValue(OrderIncomeTotals(1629350,85400,1543950))
                dialog.dismiss()
            }
            7 -> {
                val data = param1 as NoticeData
                val adapter = param2 as NoticeListAdapter
                val binding = param3 as NoticeDetailBinding
                // isOpen is read from data before toggling: a closed notice expands and an open
                // one collapses. The flag on the bound notice is then flipped to match.
                val isOpen = data.isOpen
                val title = binding.noticeDate
                val icon = binding.icNew
                val date = binding.layTopNotice
                if (!isOpen) {
                    date.visibility = View.VISIBLE
                    icon.setImageResource(R.drawable.ic_notice_opened)
                    title.setMaxLines(Integer.MAX_VALUE)
                    val notice = binding.notice
                    if (notice != null) {
                        notice.isOpen = true
                        // Only an unread notice (isRead == 0) sends a read request.
                        // ClearNewIconBinding wraps this binding and is passed to the request as
                        // its listener.
                        if (notice.isRead == 0) {
                            val listener = ClearNewIconBinding(binding)
                            val viewModel = adapter.viewModel
                            viewModel.viewModelScope.launch(
                                CoroutineErrorHandlers.ioHandler,
                                block = RequestReadCoroutine(viewModel, notice, listener)
                            )
                        }
                    }
                } else {
                    // Collapsing hides layTopNotice, shows the folded icon and limits noticeDate
                    // to one line. No request is sent on this path.
                    date.visibility = View.GONE
                    icon.setImageResource(R.drawable.ic_notice_folded)
                    title.setMaxLines(1)
                    val notice = binding.notice
                    notice?.isOpen = false
                }
                // The row is bound again from the notice's open state: its body shows while open.
                binding.invalidateAll()
            }
            8 -> {
                val dialogBinding = param1 as DatePickerBinding
                val factory = param2 as CalendarPickerDialog
                val dialog = param3 as BindingDialog<*>
                // Unlike id 4, the date is kept as a LocalDate and set on the calendar view
                // model's dateState.
                val localDate = dialogBinding.dialogDatePickerCalendar.selectedDate?.toLocalDate()
                if (localDate != null) {
                    val viewModel = factory.viewModel
                    viewModel.dateState.value = localDate
                    dialog.dismiss()
                } else {
                    factory.activity7.showToastResource(R.string.chooseDateWarning)
                }
            }
            else -> {
                val dialogBinding = param1 as DatePickerBinding
                val dialogFactory = param2 as DailyStatisticsHolder
                val dialog = param3 as BindingDialog<*>
                // Sorting by date makes the first and last elements the ends of the range,
                // whatever order the days were tapped in.
                val selectedDates = dialogBinding.dialogDatePickerCalendar.selectedDates.sortedBy { it.date }
                if (selectedDates.isEmpty()) {
                    dialogFactory.activity.showToastResource(R.string.chooseDateWarning)
                } else {
                    val begin = selectedDates[0]
                    val end = selectedDates[selectedDates.lastIndex]
                    val beginLocalDate = begin.toLocalDate()
                    val endLocalDate = end.toLocalDate()
                    // DAYS.between counts whole days from begin to end without the end day. A
                    // single picked day gives 0, and ends 30 days apart are accepted. Ends 31 or
                    // more days apart show the range toast and leave the dialog open.
                    val betweenDays = ChronoUnit.DAYS.between(beginLocalDate, endLocalDate)
                    if (betweenDays >= 31) {
                        Toast.makeText(dialogFactory.activity.applicationContext, "선택할 수 있는 날짜 범위를 초과하였습니다. 31일 이내의 기간을 선택해주세요.", Toast.LENGTH_SHORT).show()
                    } else {
                        val viewModel = dialogFactory.viewModel
                        viewModel.startDate = beginLocalDate
                        viewModel.endDate = endLocalDate
                        // Both dates are set on the view model before the launch, because the
                        // request is given only the view model. It runs with the main handler,
                        // unlike the io handler used by the other branches.
                        viewModel.viewModelScope.launch(CoroutineErrorHandlers.mainHandler) { RequestDailyStatisticsCoroutine(viewModel).request() }
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}

// The names these holders and bindings are reached by here: the date picker's calendar view and
// the activity of the extern-data and calendar dialogs.
private val DatePickerBinding.dialogDatePickerCalendar get() = calendarView
private val ExternDataDialogFactory.activity3 get() = activity
private val CalendarPickerDialog.activity7 get() = activity
