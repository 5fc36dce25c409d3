/*
 * Backs the driver info screen: it loads the driver profile into driverInfoState and loads
 * statistics for the chosen period into statisticsState. It also records insurance approval and
 * hex-encodes AES output for the insurance helpers. Statistics are cached per period in
 * recentStatistics and monthlyStatistics, so returning to a period with a non-empty cache
 * republishes it without a request. Each request runs on viewModelScope with the IO handler and
 * reports failure as a Toast event carrying the error message or a fallback string.
 */
package driverinfo.viewmodel

import androidx.lifecycle.viewModelScope
import app.binding.ActionCallback
import app.binding.BaseViewModel
import app.binding.CoroutineErrorHandlers
import app.binding.Toast
import app.api.request
import org.koin.java.KoinJavaComponent.inject
import app.time.CurrentTimeProvider
import driverinfo.DriverInfoRepository
import driverinfo.StatisticsListCoroutine
import herodv.melneren.driver.mobileapp.R
import java.time.LocalDate
import java.util.ArrayList
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ordertypes.RecentPeriod
import ordertypes.StatisticsPeriodMapper
import app.notice.AdminContact
import insurance.DriverInfo
import melneren.driver.mobileapp.setting.chart.model.StatisticsInfo

class DriverInfoViewModel(val repository: DriverInfoRepository) : BaseViewModel(), ActionCallback {
    lateinit var startDate: LocalDate
    lateinit var endDate: LocalDate
    /**
     * Resolved lazily by the inject delegate on first read, which happens in setPeriod during
     * init.
     */
    private val dateProvider: CurrentTimeProvider by inject(CurrentTimeProvider::class.java);
    var recentStatistics: List<StatisticsInfo>? = null;
    var monthlyStatistics: List<StatisticsInfo>? = null;
    lateinit var adminContacts: ArrayList<AdminContact>
    /**
     * Renames the JVM setter, since the generated setPeriod(RecentPeriod) would clash with the
     * setPeriod function below.
     */
    @set:JvmName("assignPeriod")
    var period = RecentPeriod.RECENT_7DAYS;
    val driverInfoState = MutableStateFlow<DriverInfo?>(null);
    val statisticsState = MutableStateFlow<List<StatisticsInfo>?>(null);

    /**
     * Runs after the fields above are initialized, so period is RECENT_7DAYS here and setPeriod
     * assigns startDate and endDate before construction ends.
     */
    init {
        requestDriverInfo();
        setPeriod(period);
    }

    override fun onConfirm() {
        emitViewEvent(5);
    }

    override fun onCancel() {
        emitViewEvent(1);
    }

    /** Approves the insurance terms of this type (wda_Driver_BohumTerms_Approval), then runs onApproved. */
    fun approveInsurance(insuranceTypeCode: Int, onApproved: () -> Unit) {
        // On each emitted result onApproved runs on the main handler's context; on failure it is
        // never called.
        viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
            request { repository.saveInsuranceApproveInfo(insuranceTypeCode) }.catch {
                val errorMessage = it.message ?: appContext.getString(R.string.unknown_error_message);
                emitViewEvent(Toast(errorMessage));
            }.collect {
                withContext(CoroutineErrorHandlers.mainHandler) { onApproved() }
            }
        }
    }

    // AES/ECB-encrypts text with key and returns the result as hex; empty text is returned unchanged.
    fun encryptAesHex(text: String, key: String): String {
        if (text.isEmpty()) return text;
        // The key bytes are used directly as the AES key, so their length must be a valid AES key
        // size or cipher.init throws.
        val keySpec = SecretKeySpec(key.toByteArray(), "AES");
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        val encryptedBytes = cipher.doFinal(text.toByteArray());
        val hexString = StringBuffer();
        for (b in encryptedBytes) {
            // Masking with 0xFF maps the signed byte to 0..255, so byte -1 gives "ff".
            val hex = Integer.toHexString(0xFF and b.toInt());
            // Pads one-digit values so each byte takes two characters, e.g. 10 gives "a" and is
            // written "0a".
            if (hex.length == 1) {
                hexString.append('0');
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }


    fun setPeriod(period: RecentPeriod) {
        this.period = period;
        val today = dateProvider.currentDate();

        when(period) {
            RecentPeriod.RECENT_7DAYS -> {
                endDate = today;
                // Six days back plus today is seven days inclusive: day 15 gives days 9 through
                // 15.
                startDate = today.plusDays(-6);
                
                // Only a non-empty cache is reused; an empty result is requested again.
                if(recentStatistics.isNullOrEmpty().not()) {
                    statisticsState.value = recentStatistics;
                    return;
                }
            }
            RecentPeriod.RECENT_3MONTHS -> {
                // Covers this month and the two before it: today in month 5 starts on the 1st of
                // month 3.
                startDate = today.plusMonths(-2).withDayOfMonth(1);
                // The first day of next month minus one day is the last day of this month,
                // whatever its length.
                endDate = today.plusMonths(1).withDayOfMonth(1).plusDays(-1);
                
                if(monthlyStatistics.isNullOrEmpty().not()) {
                    statisticsState.value = monthlyStatistics;
                    return;
                }
            }
        }

        // Captured now so a later setPeriod call that reassigns startDate and endDate cannot
        // change this request.
        val requestStart = startDate.toString();
        val requestEnd = endDate.toString();
        viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
            request(
                StatisticsListCoroutine(
                    repository,
                    requestStart,
                    requestEnd,
                    StatisticsPeriodMapper.map(period.days)
                )
            ).catch {
                val errorMessage = it.message ?: appContext.getString(R.string.unknown_error_message);
                emitViewEvent(Toast(errorMessage));
            }.collect {
                // The parameter shadows the property; a response arriving after the user switched
                // period is cached but not shown.
                if (this@DriverInfoViewModel.period == period) {
                    statisticsState.value = it;
                }
                
                // Cached under the period that was requested.
                when(period) {
                    RecentPeriod.RECENT_7DAYS -> recentStatistics = it;
                    RecentPeriod.RECENT_3MONTHS -> monthlyStatistics = it;
                }
            }
        }
    }
}
