package app.login.viewmodel

import androidx.lifecycle.viewModelScope
import app.api.request
import app.binding.BaseViewModel
import app.binding.CoroutineErrorHandlers
import app.binding.DialogOptions
import app.login.GetDriverAppConfig
import app.login.LoginRepository
import app.login.RequestLoginCoroutine
import app.login.RequestTermsCoroutine
import app.time.CurrentTimeProvider
import herodv.melneren.driver.mobileapp.R
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import melneren.driver.mobileapp.member.login.model.AppInfo
import melneren.driver.mobileapp.member.login.model.DriverAppConfig
import melneren.driver.mobileapp.member.login.model.LoginCompany
import melneren.driver.mobileapp.member.login.model.Terms
import org.koin.java.KoinJavaComponent.inject

/**
 * The login screen's view model. The steps live in the extension functions beside it
 * ([startLogin], [loginStep1], [setTermsAgree], [requestSafetyInfoCoroutine], [updateApp]); this
 * class holds their state and the two steps that had no home: [loginPhase2] and
 * [subscribeNoticeTopic].
 *
 * View events: 0 finish, 2001 SMS authentication, 2002 update dialog, 2003 company list,
 * 2005 driver contract, 2006 next term; dialogs as [DialogOptions]; screens as StartActivityRequest.
 */
class LoginViewModel(val repository: LoginRepository) : BaseViewModel() {

    /** Set by [loginStep1] from wda_Application_InfoGet3; the update reads its download address. */
    lateinit var appInfo: AppInfo

    /** The driver's companies from wda_Company_List, shown by the company dialog. */
    var companyList: ArrayList<LoginCompany> = ArrayList()

    /** Terms still to be agreed; the terms dialog shows the head, a refused one goes to the tail. */
    val termsQueue = ConcurrentLinkedQueue<Terms>()

    /** Download progress of the update: percent and its label. */
    val uiState = MutableStateFlow(Pair(0, "0%"))

    val injectedService: Lazy<CurrentTimeProvider> = inject(CurrentTimeProvider::class.java)

    /** The scope of work that must end with the screen, such as the update download. */
    val safeViewModelScope: CoroutineScope get() = viewModelScope

    /** Puts the FCM token into the login info, then starts the login whether or not one came. */
    fun fetchPushToken() {
        firebaseUtil.messaging.token.addOnCompleteListener { task ->
            if (task.isSuccessful) repository.loginInfo.token = task.result
            startLogin()
        }
    }

    suspend fun getDriverAppConfig(): DriverAppConfig =
        request { GetDriverAppConfig(repository)() }.first()

    /**
     * Second login step for the chosen company: wda_Driver_Login9, the login info saved, then
     * the driver contract when the server asks for it, else the terms still to agree.
     */
    suspend fun loginPhase2(company: LoginCompany) {
        val info = request { RequestLoginCoroutine(repository, LOGIN_FLAG, company.id)() }
            .catch { emitViewEvent(failDialog(it)) }.filterNotNull().first()
        repository.saveLoginInfo(info)
        if (info.needDmAgreement == 1) {
            emitViewEvent(2005)
            return
        }
        val terms = request { RequestTermsCoroutine(repository)() }
            .catch { emitViewEvent(failDialog(it)) }.filterNotNull().first()
        termsQueue.clear()
        termsQueue.addAll(terms)
        if (termsQueue.isEmpty()) subscribeNoticeTopic() else emitViewEvent(2006)
    }

    /**
     * Every term is agreed: the device joins the company's notice topic, then the safety
     * check decides the next screen.
     */
    fun subscribeNoticeTopic() {
        firebaseUtil.messaging.subscribeToTopic("notice_${repository.loginInfo.companyId}")
        viewModelScope.launch(CoroutineErrorHandlers.ioHandler) { requestSafetyInfoCoroutine() }
    }

    /** The driver refused the battery exemption: the login goes on without it. */
    fun onBatteryWhiteListDenied() {
        fetchPushToken()
    }

    private fun failDialog(e: Throwable) = DialogOptions(
        positiveAction = { emitViewEvent(0) },
        cancelable = false,
        message = e.message ?: appContext.getString(R.string.unknown_error_message)
    )

    companion object {
        /** login_flag of wda_Driver_Login9 for a login from this app. */
        const val LOGIN_FLAG = 1
    }
}
