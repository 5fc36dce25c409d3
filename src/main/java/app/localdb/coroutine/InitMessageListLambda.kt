package app.localdb.coroutine

import app.binding.CoroutineErrorHandlers
import kotlinx.coroutines.withContext

class InitMessageListLambda(val manager: LocalDBManager) {

    /**
     * regDate is fetched from GetAccessTokenSuspend first; a null token is sent empty.
     */
    suspend operator fun invoke() = manager.baseApi.getUpdatedItemList(
        id = 0,
        procedureName = "wda_Chat_GetAllTargetChattingList",
        regDate = withContext(CoroutineErrorHandlers.defaultHandler) { GetAccessTokenSuspend(manager)() },
        token = manager.loginInfo.token ?: ""
    )
}
