package support

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.binding.BaseViewModel
import app.binding.CoroutineErrorHandlers
import app.binding.StartActivityRequest
import app.datastore.DataStoreManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import melneren.driver.mobileapp.member.login.view.LoginActivity
import settings.store.DataStoreHolder

/**
 * The first-run consent screen: three required terms; the agree button is enabled only when all
 * three are checked.
 */
class SupportViewModel(@JvmField val settings: DataStoreHolder) : BaseViewModel() {

    val term01Checked = MutableStateFlow(false)
    val term02Checked = MutableStateFlow(false)
    val term03Checked = MutableStateFlow(false)

    val buttonEnabled = combine(term01Checked, term02Checked, term03Checked) { first, second, third ->
        first && second && third
    }

    /** Stores the consent, then replaces the consent screen with the login screen. */
    fun agreeWithTerms() = viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
        settings.dataStoreManager.writeToPreference(DataStoreManager.Settings2.PreferenceKeys.isAgreedWithTermsKey, true)
        emitViewEvent(StartActivityRequest(Intent(appContext, LoginActivity::class.java), flags = StartActivityRequest.FINISH))
    }
}
