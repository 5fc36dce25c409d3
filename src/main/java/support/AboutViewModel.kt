package support

import app.binding.ActionCallback
import app.binding.BaseViewModel
import app.binding.HeaderBindingHandlers

/**
 * The web page viewer's header: its back icon asks the screen to go back a page or close.
 */
class AboutViewModel : BaseViewModel(), ActionCallback {

    override fun onConfirm() {
        emitViewEvent(HeaderBindingHandlers.OnLeftIconClicked)
    }

    override fun onCancel() {
        // the header's right button has no use on this screen
    }
}
