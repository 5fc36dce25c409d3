package scheduling

import app.binding.BaseActivity
import app.binding2.BaseNoticeListBinding
import kotlin.jvm.internal.Ref
import melneren.driver.mobileapp.setting.notice.model.NoticeData

/**
 * Runs once a notice list has been applied to the list view. The first time only, it scrolls to
 * the notice the screen was opened for (noticeNid); later lists leave the position alone.
 */
class ListScrollHelper(
    private val selectedNid: Int,
    private val firsts: Ref.BooleanRef,
    private val list: List<NoticeData>,
    private val activity: BaseActivity<BaseNoticeListBinding>,
) : Runnable {
    override fun run() {
        if (!firsts.element || list.isEmpty()) return
        firsts.element = false
        val position = list.indexOfFirst { it.id == selectedNid }
        if (position > -1) activity.binding.noticeList.scrollToPosition(position)
    }
}
