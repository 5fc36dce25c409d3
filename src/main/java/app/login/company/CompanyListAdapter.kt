/*
 * Shows login companies as a list of single-text rows, where tapping a row hands its company to
 * the onItemClick callback given at construction.
 */
package app.login.company

import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingListAdapter
import app.binding2.SingleTextBinding2
import herodv.melneren.driver.mobileapp.R
import melneren.driver.mobileapp.member.login.model.LoginCompany

class CompanyListAdapter(
    companyList: ArrayList<LoginCompany>, val onItemClick: (LoginCompany) -> Unit
) : BindingListAdapter<LoginCompany>(companyList) {

    override fun getLayoutId(): Int = R.layout.item_component_company_list

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).let {
            val item = items[position]
            (it.binding as SingleTextBinding2?)?.textView?.apply {
                text = item.name
                setOnClickListener {
                    onItemClick(item)
                }
            }
        }
    }
}
