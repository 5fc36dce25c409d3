package notice.viewmodel

import app.binding.ActionCallback
import app.binding.BaseViewModel
import org.koin.java.KoinJavaComponent.inject
import app.notice2.NoticeManager

class NoticeViewModel : BaseViewModel(), ActionCallback {

    internal val lazyRepository = inject(NoticeManager::class.java)

    override fun onConfirm() {
        // Observers tell confirm from cancel by these event codes, so they must stay distinct.
        emitViewEvent(0)
    }

    override fun onCancel() {
        emitViewEvent(1)
    }
}
