package app.localdb.coroutine

import app.binding.CoroutineErrorHandlers
import kotlinx.coroutines.withContext

class InitMessageListLambda(val manager: LocalDBManager) {

    /**
     * upd_datetime is the newest stored message time (GetLastMessageBoxUpdateTime), empty when
     * there is none; a null token is sent empty.
     */
    suspend operator fun invoke() = manager.baseApi.getUpdatedItemList(
        et = 0,
        pr = "wda_Chat_GetAllTargetChattingList",
        updDatetime = withContext(CoroutineErrorHandlers.defaultHandler) { GetLastMessageBoxUpdateTime(manager)() } ?: "",
        pnArray = manager.loginInfo.token ?: ""
    )
}
