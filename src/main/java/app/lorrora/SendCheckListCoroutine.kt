package app.lorrora

import kotlinx.coroutines.flow.distinctUntilChanged
import android.net.Uri
import app.api.request
import app.binding.Toast
import app.datastore.DataStoreManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import safety.SaveDriverSafetyContinuation
import safety.StartActivity
import melneren.driver.mobileapp.guide.view.GuideActivity
import melneren.driver.mobileapp.main.view.MainActivity
import ui.copyUriToCache
import ui.toFilePart
import ui.toTextPart

class SendCheckListCoroutine(private val viewModel: SafetyAndHealthViewModel) {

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
            request {
                SaveDriverSafetyContinuation(
                    viewModel.repository,
                    helmetPart = uris[0]?.let { copyUriToCache(viewModel.appContext, it) }!!.toFilePart("helmet"),
                    licensePart = uris[1]?.let { copyUriToCache(viewModel.appContext, it) }!!.toFilePart("license"),
                    certPart = uris[2]?.let { copyUriToCache(viewModel.appContext, it) }!!.toFilePart("cert"),
                    bikePart = parts[0].toTextPart("license_type_cd"),
                    rulePart = parts[1].toTextPart("license_num"),
                    drivingPart = parts[2].toTextPart("cert_date")
                ).uploadSafety()
            }.catch { e ->
                viewModel.emitViewEvent(Toast(e.message ?: viewModel.appContext.getString(herodv.melneren.driver.mobileapp.R.string.unknown_error_message)))
            }.collect {
                // The guide is shown only once, before the first visit to the main screen
                val result = if(viewModel.repository.dataStoreManager.isShowFirstGuide.value == false){
                    // A null flag does not equal false, so it counts as already shown and goes to
                    // MainActivity.
                    viewModel.repository.dataStoreManager.writeToPreference(
                        DataStoreManager.Settings2.PreferenceKeys.isShowFirstGuideKey, true)
                    StartActivity(GuideActivity::class.java, isFinish = true)
                } else {
                    StartActivity(MainActivity::class.java, isFinish = true)
                }
                viewModel.emitViewEvent(result)
            }
        }
    }
}
