package app.lorrora

import kotlinx.coroutines.flow.distinctUntilChanged
import android.net.Uri
import app.api.request
import app.binding.Toast
import app.datastore.DataStoreManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import melneren.driver.mobileapp.api.MelnerenAPICommonResponse
import melneren.driver.mobileapp.api.retrofit.APIParseResult
import okhttp3.MultipartBody
import safety.SafetyAndHealthRepository
import safety.SaveDriverSafetyContinuation
import safety.StartActivity
import melneren.driver.mobileapp.guide.view.GuideActivity
import melneren.driver.mobileapp.main.view.MainActivity
import ui.copyUriToCache
import ui.toFilePart
import ui.toTextPart

class SendCheckListCoroutine(private val viewModel: SafetyAndHealthViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form a binding launches it in; the completion is the launch's own and is not kept. */
    constructor(viewModel: SafetyAndHealthViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke(){
        viewModel.safetyPayload.distinctUntilChanged().collect(SendCheckListCollector(viewModel))
    }

    class SendCheckListCollector(
        private val viewModel: SafetyAndHealthViewModel
    ) : FlowCollector<Pair<List<Any>, List<Uri?>>> {
        /**
         * Each emitted pair triggers its own upload request.
         */
        override suspend fun emit(value: Pair<List<Any>, List<Uri?>>) {
            uploadChecklistParts(value)
        }
        private suspend fun uploadChecklistParts(pair: Pair<List<Any>, List<Uri?>>) {
            // Both lists are read at indices 0 to 2, so each needs at least three entries or
            // indexing throws.
            val (parts, uris) = pair
            request(
                SaveDriverSafetyContinuation(
                    viewModel.repository,
                    licenseTypeCd = parts[0].toTextPart("license_type_cd"),
                    licenseNum = parts[1].toTextPart("license_num"),
                    certDate = parts[2].toTextPart("cert_date"),
                    helmet = uris[0]?.let { copyUriToCache(viewModel.appContext, it) }?.toFilePart("helmet"),
                    license = uris[1]?.let { copyUriToCache(viewModel.appContext, it) }?.toFilePart("license"),
                    cert = uris[2]?.let { copyUriToCache(viewModel.appContext, it) }?.toFilePart("cert")
                )
            ).catch { e ->
                viewModel.emitViewEvent(Toast(e.message ?: viewModel.appContext.getString(herodv.melneren.driver.mobileapp.R.string.unknown_error_message)))
            }.collect {
                // The guide is shown only once, before the first visit to the main screen
                val result = if(viewModel.repository.dataStoreManager.isShowFirstGuide.value == false){
                    // A null flag does not equal false, so it counts as already shown and goes to
                    // MainActivity.
                    viewModel.repository.dataStoreManager.writeToPreference(
                        DataStoreManager.Settings2.PreferenceKeys.isShowFirstGuideKey, true)
                    StartActivity(GuideActivity::class.java, finish = true)
                } else {
                    StartActivity(MainActivity::class.java, finish = true)
                }
                viewModel.emitViewEvent(result)
            }
        }
    }
}

/**
 * The upload as request() runs it: the three text parts and the three photos fill the six parts
 * of legacy/savedriversafety. A missing photo (null) is left out of the request, as Retrofit skips a
 * null part; the server's refusal reaches the caller's catch.
 */
private fun SaveDriverSafetyContinuation(
    repository: SafetyAndHealthRepository,
    licenseTypeCd: MultipartBody.Part,
    licenseNum: MultipartBody.Part,
    certDate: MultipartBody.Part,
    helmet: MultipartBody.Part?,
    license: MultipartBody.Part?,
    cert: MultipartBody.Part?,
): suspend () -> APIParseResult<MelnerenAPICommonResponse> = {
    SaveDriverSafetyContinuation(
        repository,
        helmetPart = helmet,
        licensePart = license,
        certPart = cert,
        bikePart = licenseTypeCd,
        rulePart = licenseNum,
        drivingPart = certDate,
    ).uploadSafety()
}

/** Starts clazz, finishing this screen when finish is true. */
private fun <T> StartActivity(clazz: Class<T>, finish: Boolean) = StartActivity(clazz, isFinish = finish)
