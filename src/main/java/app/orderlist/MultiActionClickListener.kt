/*
 * Routes clicks from several screens through one listener: action picks the behaviour, and owner,
 * item and host are cast to that action's types. Action 0 stores a call-list checkbox state and
 * launches the visibility toggle. Action 1 selects a running order, and action 2 opens the
 * messaging app with a chosen boilerplate text. Every other value checks a calendar date range and
 * applies it. If the argument types do not match the action, a ClassCastException is thrown at
 * click time.
 */
package app.orderlist

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.children
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingDialog
import app.binding.CoroutineErrorHandlers
import app.binding.StartActivityRequest
import app.binding2.DatePickerBinding
import app.company.CallSettingItem
import app.datepicker.DateRangeDialog
import app.message.list.BoilerplateChoiceAdapter
import app.orderdetail.ui.ExternDataDialogFactory
import app.util.toLocalDate
import com.prolificinteractive.materialcalendarview.CalendarDay
import herodv.melneren.driver.mobileapp.R
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch
import order.HomeOrderItem
import melneren.driver.mobileapp.base.LinearLayoutManagerWrapper

/**
 * For 0 the arguments are CallListAdapter, CallSettingItem and AppCompatCheckBox; for 1
 * RunningViewHolder, OrderListAdapter2 and HomeOrderItem; for 2 BoilerplateChoiceAdapter,
 * BindingDialog and ExternDataDialogFactory; otherwise DatePickerBinding, DateRangeDialog and
 * BindingDialog.
 */
class MultiActionClickListener(
    val action: Int,
    val owner: Any,
    val item: Any,
    val host: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val adapter = owner as CallListAdapter
                val item = item as CallSettingItem
                val view = host as AppCompatCheckBox
                adapter.viewModel.apply {
                    // The checkbox has already toggled when onClick runs, so isChecked is the new
                    // state: ticking the box stores 1.
                    item.checked = if (view.isChecked) { 1 } else { 0 }
                    isScreenChanged = true
                    // The item is changed in place first, then the use case runs in viewModelScope
                    // under the IO handler.
                    viewModelScope.launch(CoroutineErrorHandlers.ioHandler) { useCase.toggleOrderVisibleState(item) }
                }
            }

            1 -> {
                val holder = owner as OrderListAdapter.OrderViewHolder.RunningViewHolder
                val adapter = item as OrderListAdapter2
                val order = host as HomeOrderItem
                val pos = holder.adapterPosition

                if (pos == RecyclerView.NO_POSITION) {
                    // holder has no adapter position: bring its view back and show a notice
                    val viewHolderCand = adapter.recyclerView.children.toList().asReversed()
                        .find { it == holder.itemView }
                    if (viewHolderCand != null) {
                        (adapter.recyclerView.layoutManager as LinearLayoutManagerWrapper)
                            .stopIgnoringView(viewHolderCand)
                        adapter.viewModel.emitViewEvent(
                            app.binding.Toast(adapter.recyclerView.context.getString(R.string.wrong_order_info))
                        )
                    }
                } else {
                    adapter.viewModel.selectOrder(order, false)
                }
            }

            2 -> {
                val adapter = owner as BoilerplateChoiceAdapter
                val item = item as BindingDialog<*>
                val factory = host as ExternDataDialogFactory
                // With no selected text no message app opens, but the dialog is still dismissed
                // below.
                adapter.selectedText?.let { selectedText ->
                    val viewModel = factory.viewModel
                    viewModel.orderListState.value?.takeIf { it.isNotEmpty() }?.let { addrList ->
                        val smsPhoneNumber = addrList.last().customerPhoneNumber
                        val uri = Uri.parse("sms:$smsPhoneNumber")
                        val intent = Intent(Intent.ACTION_SENDTO, uri).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            // The chosen text becomes the message body unless it is the
                            // direct-input choice, which opens an empty message.
                            if (selectedText != viewModel.appContext.getString(R.string.send_message_direct_input)) {
                                putExtra("sms_body", selectedText)
                            }
                        }
                        viewModel.emitViewEvent(StartActivityRequest(intent))
                    }
                }
                item.dismiss()
            }

            else -> {
                    val binding = owner as DatePickerBinding
                    val dlg = item as DateRangeDialog
                    val view = host as BindingDialog<*>
                    val localDateStart: LocalDate
                    val localDateEnd: LocalDate
                    // Sorting makes the first entry the earliest and the last the latest, whatever
                    // order the days were tapped in; the days between them are not checked.
                    val selectedDates: List<CalendarDay> = binding.calendarView.selectedDates.sortedBy { it.date }
                    when(selectedDates.size) {
                        0 -> {
                            // 0개 등록되었으면 후처리 하지 않고 종료
                            dlg.activity4.showToastResource(R.string.chooseDateWarning)
                            // Returning here leaves the dialog open so the user can choose again.
                            return
                        }
                        else -> {
                            localDateStart = selectedDates[0].toLocalDate()
                            localDateEnd = selectedDates[selectedDates.lastIndex].toLocalDate()
                            // DAYS.between excludes the end day: the 1st to the 7th gives 6 and
                            // passes, the 1st to the 8th gives 7 and is refused, so a range covers
                            // at most seven days.
                            if (ChronoUnit.DAYS.between(localDateStart, localDateEnd) >= 7) {
                                Toast.makeText(
                                    dlg.activity4.applicationContext,
                                    "\uc120\ud0dd\ud560 \uc218 \uc788\ub294 \ub0a0\uc9dc \ubc94\uc704\ub97c \ucd08\uacfc\ud558\uc600\uc2b5\ub2c8\ub2e4. 7\uc77c \uc774\ub0b4\uc758 \uae30\uac04\uc744 \uc120\ud0dd\ud574\uc8fc\uc138\uc694.",
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                        }
                    }
                    // Reached only after both checks pass; the range is stored before the dialog
                    // closes.
                    dlg.viewModel.setDateRange(localDateStart, localDateEnd)
                    view.dismiss()
            }
        }
    }
}

// A call-list row is checked when its company's orders are shown (1) and unchecked when hidden (0).
private var CallSettingItem.checked: Int
    get() = isOrderVisible
    set(value) { isOrderVisible = value }

private val DateRangeDialog.activity4 get() = activity
