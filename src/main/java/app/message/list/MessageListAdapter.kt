/*
 * Shows chat messages as a list where each row is laid out as either a sent or a received message.
 * getItemViewType takes the side from each message's messageType, and onCreateViewHolder inflates
 * the send layout for 0 and the receive layout for any other value. onBindViewHolder then picks
 * its branch from the class of the binding held by the holder. Both branches fill the text, a
 * short date and a 24-hour time from regDateTime, and use the message's sent, active and selected
 * flags to show or hide parts of the row.
 */
package app.message.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding2.ChatMessageBinding
import app.binding2.ReceiveMessageBinding
import app.feedback.DateFormatType
import app.feedback.TimeFormatType
import app.util.formatDate
import app.util.parseDate
import app.util.parseTime
import chat.Message
import herodv.melneren.driver.mobileapp.R
import java.time.format.DateTimeFormatter

class MessageListAdapter(
    messageList: List<Message>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reassigning this list does not redraw rows by itself, because RecyclerView only re-binds
     * after the adapter is notified.
     */
    var messages = messageList

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun getItemViewType(position: Int): Int {
        // The value returned here reaches onCreateViewHolder as viewType, so only 0 gets the send
        // layout.
        return messages[position].getTargetType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders come only from onCreateViewHolder, which creates nothing but MessageViewHolder,
        // so this cast holds.
        val viewHolder = holder as MessageViewHolder
        val data = messages[position]
        viewHolder.binding.run {
            // Branching on the binding class keeps the fields matched to the inflated layout, and
            // a binding of any other class binds nothing.
            when (this) {
                is ChatMessageBinding -> {
                    sendMsgLayout.text = data.message
                    // If regDateTime does not parse, the safe calls leave the text null and the
                    // label shows empty.
                    val sendDate = data.regDateTime.parseDate()?.formatDate(DateFormatType.FORMAT_SHORT)
                    sendMsgItem.text = sendDate
                    // The date label is shown only for messages flagged sent, and the time only
                    // for active ones.
                    sendMsgItem.isVisible = data.sent

                    val messageDate = data.regDateTime.parseTime()
                        ?.format(DateTimeFormatter.ofPattern(TimeFormatType.FORMAT_24.pattern))
                    tvTime.text = messageDate
                    tvTime.isVisible = data.active
                }
                is ReceiveMessageBinding -> {
                    tvName.text = data.regUserName
                    receiveMsgLayout.text = data.message
                    val receiveDate = data.regDateTime.parseDate()?.formatDate(DateFormatType.FORMAT_SHORT)
                    receiveMsgItem.text = receiveDate
                    receiveMsgItem.isVisible = data.sent

                    val messageDate = data.regDateTime.parseTime()
                        ?.format(DateTimeFormatter.ofPattern(TimeFormatType.FORMAT_24.pattern))
                    tvTime.text = messageDate
                    tvTime.isVisible = data.active
                    // The sender's name appears only on received rows whose message is flagged
                    // selected.
                    tvName.isVisible = data.selected
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // DataBindingUtil returns the generated binding class for the layout, and that class is
        // what the when in onBindViewHolder matches.
        val holder = if (viewType == 0) {
            MessageViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_component_message_list_type_send,
                    parent,
                    false
                )
            )
        } else {
            MessageViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_component_message_list_type_receive,
                    parent,
                    false
                )
            )
        }
        return holder
    }

    /**
     * Types the binding as ViewBinding so that both layouts share one holder class.
     */
    inner class MessageViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}

// The base bindings name their views in another order than their ids: the send layout's tv_time
// view is tvDate; on the receive side tv_time is tvMessage and tv_target_name is tvDate.
private val ChatMessageBinding.tvTime get() = tvDate
private val ReceiveMessageBinding.tvTime get() = tvMessage
private val ReceiveMessageBinding.tvName get() = tvDate
// The row's side: messageType 0 is the driver's own message (Message.create, the driver's send), any other was sent to him.
private fun Message.getTargetType() = messageType
