package app.chat.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.localdb.coroutine.LocalDBManager
import kotlinx.coroutines.Dispatchers
import org.koin.java.KoinJavaComponent

/**
 * The message box as the screen lists it: the driver's chat targets with their last message and
 * unread count, from the local store (kept current by the message sync), the latest first.
 */
fun ChatTargetApi.getMessages(): LiveData<List<MessageBoxItem>> {
    val local: LocalDBManager = KoinJavaComponent.get(LocalDBManager::class.java)
    return local.messageDao.observeMessageBox(local.loginInfo.driverId).asLiveData(Dispatchers.IO)
}
