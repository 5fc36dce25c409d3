/*
 * Fetches the notice list through the manager's noticeApi with driverNo 0 and a fixed procedure.
 */
package app.notice2

class RequestNoticeListContinuation(
    private val store: NoticeManager,
) {

    suspend operator fun invoke() =
        store.noticeApi.getNoticeList(
            driverNo = 0,
            procedure = "wda_NoticeBoard_List"
        )
}
