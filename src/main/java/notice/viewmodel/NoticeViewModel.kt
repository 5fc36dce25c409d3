/*
 * Exposes notices from an injected NoticeManager as LiveData, and turns the confirm and cancel
 * callbacks into view events 0 and 1.
 */
package notice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import melneren.driver.mobileapp.setting.notice.model.NoticeData

import app.binding.ActionCallback
import app.binding.BaseViewModel
import org.koin.java.KoinJavaComponent.inject
import app.notice2.NoticeManager

class NoticeViewModel : BaseViewModel(), ActionCallback {

    /**
     * Koin resolves this on the first access of value. It is internal so requestRead can reach the
     * same repository.
     */
    internal val lazyRepository = inject(NoticeManager::class.java)

    /** The notices NoticeManager holds; a notice pushed or read later changes the list. */
    fun getNotice(): LiveData<ArrayList<NoticeData>> = lazyRepository.value.notices.asLiveData()

    override fun onConfirm() {
        emitViewEvent(0)
    }

    override fun onCancel() {
        emitViewEvent(1)
    }
}
