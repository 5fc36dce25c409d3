/*
 * Lists notices from NoticeViewModel in a RecyclerView. On each LiveData emission it submits the
 * whole list to NoticeListAdapter and toggles an empty-state text. Each submission gets a new
 * ListScrollHelper built from the requested notice id, a shared flag, the list and this activity.
 * Event 0 from eventFlow closes the screen.
 */
package melneren.driver.mobileapp.setting.notice.view

import noticelist.NoticeListAdapter
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.lifecycle.Observer
import app.binding2.BaseNoticeListBinding
import app.binding.BaseActivity
import herodv.melneren.driver.mobileapp.R
import notice.viewmodel.NoticeViewModel
import scheduling.ListScrollHelper
import melneren.driver.mobileapp.base.LinearLayoutManagerWrapper
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.jvm.internal.Ref as KRef

class NoticeListActivity : BaseActivity<BaseNoticeListBinding>() {
    override val layoutResId = R.layout.activity_notice_list as Int

    override val eventSource by lazy { getViewModel<NoticeViewModel>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setViewModel(eventSource)
        binding.noticeList.layoutManager = LinearLayoutManagerWrapper(this)
        // This is -1 when the intent carries no noticeNid.
        val selectedNid = intent.getIntExtra("noticeNid", -1)

        val adapter = NoticeListAdapter(eventSource)
        // Shared with ListScrollHelper across list submissions
        val firsts = KRef.BooleanRef()
        // The flag starts true. Every ListScrollHelper receives this same BooleanRef, so a change
        // made during one submission is seen by the helpers of later submissions.
        firsts.element = true
        binding.noticeList.adapter = adapter
        eventSource.getNotice().observe(this, Observer {
            adapter.submitList(it, ListScrollHelper(selectedNid, firsts, it, this))
            // The empty text is visible only for an empty list and hidden otherwise.
            binding.emptyDataText.visibility = if (it.isEmpty()) VISIBLE else GONE
        })
        observeEvents(eventSource.eventFlow) { event ->
            if (event == 0) finish()
        }
    }
}
