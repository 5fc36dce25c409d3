/*
 * Fills a SafetyAndHealthViewModel from a Bundle's extras. Text fields come from string keys, and
 * the status is matched by its integer code. Each of the three photo hashes is turned into an
 * image Uri through the repository, one lookup after another, so invoke() suspends until all of
 * them finish.
 */
package app.lorrora

import android.net.Uri
import android.os.Bundle
import app.binding.CoroutineErrorHandlers
import kotlinx.coroutines.withContext
import safety.GetImageUrlContinuation
import safety.LicenseType

class InitViewModelCoroutine(
    private val viewModel: SafetyAndHealthViewModel,
    private val extras: Bundle
) {
    suspend operator fun invoke() {
        // An absent key gives an empty string rather than null.
        viewModel.driverFullName.value = extras.getString("driverName", "")
        val typeVal = extras.getInt("licenseTypeCode")
        // getInt yields 0 for a missing key, so an absent or unmatched code falls back to
        // LicenseType.UNKNOWN.
        viewModel.status.value = LicenseType.values().firstOrNull { it.code == typeVal } ?: LicenseType.UNKNOWN
        viewModel.plateNumber.value = extras.getString("licenseNumber", "")
        viewModel.driverName.value = extras.getString("certDate", "")
        // A blank hash shows an empty image; a missing one leaves the photo untouched
        extras.getString("helmetHash")?.let { h ->
            val attachId = h.takeUnless { it.isBlank() }
            // The URL lookup runs in withContext on the IO handler, and the photo is set only
            // after it returns.
            viewModel.frontPhoto.value = attachId?.let { withContext(CoroutineErrorHandlers.ioHandler) { Uri.parse(GetImageUrlContinuation(viewModel.repository, it)().toStringUrl()) } } ?: Uri.EMPTY
        }
        extras.getString("licenseHash")?.let { l ->
            val attachId = l.takeUnless { it.isBlank() }
            viewModel.backPhoto.value = attachId?.let { withContext(CoroutineErrorHandlers.ioHandler) { Uri.parse(GetImageUrlContinuation(viewModel.repository, it)().toStringUrl()) } } ?: Uri.EMPTY
        }
        extras.getString("certHash")?.let { c ->
            val attachId = c.takeUnless { it.isBlank() }
            viewModel.sidePhoto.value = attachId?.let { withContext(CoroutineErrorHandlers.ioHandler) { Uri.parse(GetImageUrlContinuation(viewModel.repository, it)().toStringUrl()) } } ?: Uri.EMPTY
        }
        viewModel.acknowledged.value = extras.getBoolean("bikeCheckedExpired")
    }
}
