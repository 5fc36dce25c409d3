/*
 * Runs the login startup sequence on the IO handler. It fetches and stores the server address,
 * then starts NTP time sync in a separate scope. It adds the config's emulator list to the login
 * info and finally launches loginStep1.
 */
package app.login.viewmodel

import androidx.lifecycle.viewModelScope
import app.api.request
import app.binding.CoroutineErrorHandlers
import app.login.AddressCollector
import app.login.InitApiAddress
import app.login.InitApiAddressErrorHandler
import app.time.StartSyncCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import melneren.driver.mobileapp.member.login.model.DriverAppConfig

/**
 * 1. 서버 주소 받기
 * 2. 시간 동기화
 * 3. 로그인 시작.
 */
fun LoginViewModel.startLogin() = viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
    // Address fetch errors are handed to InitApiAddressErrorHandler wrapping
    // StartLoginErrorHandler, and fetched addresses are stored by AddressCollector.
    request { InitApiAddress(repository)() }.catch(
        InitApiAddressErrorHandler(StartLoginErrorHandler(this@startLogin))
    ).collect(
        AddressCollector(repository)
    )

    /**
     * 시간 동기화 코루틴 관련
     */
    val driverAppConfig: DriverAppConfig = getDriverAppConfig()
    val melnerenTime = injectedService.value

    val endPoint: String = driverAppConfig.ntpEndpoint
    // The syncer gets a fresh scope on the default handler, so the sync runs independently of
    // viewModelScope and is not cancelled with the view model.
    melnerenTime.syncer.scope = CoroutineScope(CoroutineErrorHandlers.defaultHandler)
    melnerenTime.syncer.scope.launch {
        StartSyncCoroutine(
            syncer = melnerenTime.syncer,
            ntpHost = endPoint, scope = this,
        ).start()
    }

    repository.loginInfo.emulators.addAll(driverAppConfig.emulators)

    viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
        loginStep1()
    }
}
