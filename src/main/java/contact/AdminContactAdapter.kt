package contact

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingListAdapter
import app.binding2.BaseRecyclerBinding
import app.notice.AdminContact
import herodv.melneren.driver.mobileapp.R

/**
 * The managers a driver can call (the admin contact dialog). A tap dials the manager's number and
 * then runs onClick, which closes the dialog.
 */
class AdminContactAdapter(
    contacts: List<AdminContact>,
    private val onClick: () -> Unit,
) : BindingListAdapter<AdminContact>(ArrayList(contacts)) {

    override fun getLayoutId(): Int = R.layout.item_component_admin_contract_list

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ItemViewHolder).binding as BaseRecyclerBinding
        val contact = items[position]
        binding.setViewModel(contact)
        binding.layRvRoot.setOnClickListener { view ->
            view.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${contact.phoneNum}")))
            onClick()
        }
    }
}
