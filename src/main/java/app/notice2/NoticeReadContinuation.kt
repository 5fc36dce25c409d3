/*
 * Marks one notice read through the manager's noticeApi, sending driverNo 0, a fixed procedure and
 * the notice's id.
 */
package app.notice2

import melneren.driver.mobileapp.setting.notice.model.NoticeData

class NoticeReadContinuation(
    private val store: NoticeManager,
    private val data: NoticeData,
) {

    suspend operator fun invoke() =
        store.noticeApi.readNotice(
            driverNo = 0,
            procedure = "wda_NoticeBoard_ObjRead2",
            id = data.id
        )
}
