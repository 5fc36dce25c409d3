/*
 * Holds the state of a safety-and-health form as StateFlows: license status, plate number, text
 * fields, three photo uris, an acknowledgement flag and two checkbox groups of five
 * vehicle-inspection and eight compliance boxes. Each flow is mirrored as LiveData for the layout,
 * and derived flows fold the boxes into all-checked flags and the enabled state of the button.
 * Checkbox listeners write into the private flows by view id, one box at a time or a whole group
 * at once. The same flows feed a zip chain that builds safetyPayload, and initViewModel hands the
 * filling of the fields to InitViewModelCoroutine.
 */
package app.lorrora

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.binding.BaseViewModel
import org.koin.java.KoinJavaComponent.inject
import app.time.CurrentTimeProvider
import herodv.melneren.driver.mobileapp.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip
import safety.LicenseType
import safety.SafetyAndHealthRepository

class SafetyAndHealthViewModel(
    val repository: SafetyAndHealthRepository
) : BaseViewModel() {

    /**
     * Resolved from Koin lazily, so the lookup happens on first access of the value rather than at
     * construction.
     */
    private val service: Lazy<CurrentTimeProvider> = inject(CurrentTimeProvider::class.java)

    /**
     * Stays null until something assigns a value; observers of saveResultLive can treat null as no
     * save yet.
     */
    private val saveResult: MutableStateFlow<Unit?> = MutableStateFlow(null)
    val saveResultLive: LiveData<Unit?> = saveResult.asStateFlow().asLiveData()


    private val mutableStatus = MutableStateFlow(LicenseType.UNKNOWN)
    /**
     * Exposes the same MutableStateFlow instance as mutableStatus, so callers can write the status
     * directly as well as through setLicenseType.
     */
    val status: MutableStateFlow<LicenseType> = mutableStatus

    /** The spinner's choice becomes the status. */
    fun setLicenseType(type: LicenseType) {
        mutableStatus.value = type
    }

    /** Fills the form from the extras the login passes (see RequestSafetyInfoCoroutine). */
    suspend fun initViewModel(extras: Bundle) = InitViewModelCoroutine(this, extras)()

    val plateNumber = MutableStateFlow("")
    val plateNumberLive: LiveData<String> = plateNumber.asLiveData()

    val driverName = MutableStateFlow("")
    val driverNameLive: LiveData<String> = driverName.asLiveData()

    /**
     * The driver's name, shown only. driverName above holds the certificate date: the date picker
     * sets it and the payload sends it as cert_date.
     */
    val driverFullName = MutableStateFlow("")
    val driverFullNameLive: LiveData<String> = driverFullName.asLiveData()

    val frontPhoto = MutableStateFlow(Uri.EMPTY)
    val frontPhotoLive: LiveData<Uri> = frontPhoto.asLiveData()

    val backPhoto = MutableStateFlow(Uri.EMPTY)
    val backPhotoLive: LiveData<Uri> = backPhoto.asLiveData()

    val sidePhoto = MutableStateFlow(Uri.EMPTY)
    val sidePhotoLive: LiveData<Uri> = sidePhoto.asLiveData()

    private val vehicleInspection01 = MutableStateFlow(false)
    val vehicleInspection01Live: LiveData<Boolean> = vehicleInspection01.asLiveData()

    private val vehicleInspection02 = MutableStateFlow(false)
    val vehicleInspection02Live: LiveData<Boolean> = vehicleInspection02.asLiveData()

    private val vehicleInspection03 = MutableStateFlow(false)
    val vehicleInspection03Live: LiveData<Boolean> = vehicleInspection03.asLiveData()

    private val vehicleInspection04 = MutableStateFlow(false)
    val vehicleInspection04Live: LiveData<Boolean> = vehicleInspection04.asLiveData()

    private val vehicleInspection05 = MutableStateFlow(false)
    val vehicleInspection05Live: LiveData<Boolean> = vehicleInspection05.asLiveData()

    /**
     * Emits true only when all five boxes are checked; because each source is a StateFlow with an
     * initial value, combine emits at once, starting with false.
     */
    private val vehicleInspectionAll: Flow<Boolean> = combine(
        vehicleInspection01,
        vehicleInspection02,
        vehicleInspection03,
        vehicleInspection04,
        vehicleInspection05,
    ) { first, second, third, fourth, fifth -> first && second && third && fourth && fifth }
    /**
     * Like the other asLiveData mirrors, the flow is collected only while the LiveData has an
     * active observer.
     */
    val vehicleInspectionAllChecked: LiveData<Boolean> = vehicleInspectionAll.asLiveData()

    private val compliance01 = MutableStateFlow(false)
    val compliance01Live: LiveData<Boolean> = compliance01.asLiveData()

    private val compliance02 = MutableStateFlow(false)
    val compliance02Live: LiveData<Boolean> = compliance02.asLiveData()

    private val compliance03 = MutableStateFlow(false)
    val compliance03Live: LiveData<Boolean> = compliance03.asLiveData()

    private val compliance04 = MutableStateFlow(false)
    val compliance04Live: LiveData<Boolean> = compliance04.asLiveData()

    private val compliance05 = MutableStateFlow(false)
    val compliance05Live: LiveData<Boolean> = compliance05.asLiveData()

    private val compliance06 = MutableStateFlow(false)
    val compliance06Live: LiveData<Boolean> = compliance06.asLiveData()

    private val compliance07 = MutableStateFlow(false)
    val compliance07Live: LiveData<Boolean> = compliance07.asLiveData()

    private val compliance08 = MutableStateFlow(false)
    val compliance08Live: LiveData<Boolean> = compliance08.asLiveData()

    /**
     * With more than five sources combine hands the lambda an array of the eight values; reduce
     * cannot fail on it since the array is never empty.
     */
    private val complianceAll: Flow<Boolean> = combine(
        compliance01,
        compliance02,
        compliance03,
        compliance04,
        compliance05,
        compliance06,
        compliance07,
        compliance08,
    ) { values -> values.reduce { acc, checked -> acc && checked } }

    @JvmField
    internal val complianceAllChecked: LiveData<Boolean> = complianceAll.asLiveData()

    val acknowledged = MutableStateFlow(false)
    val acknowledgedLive: LiveData<Boolean> = acknowledged.asLiveData()

    /**
     * True while no front photo has been set, because Uri.EMPTY is the initial value.
     */
    private val cameraPhotoRequired: Flow<Boolean> = frontPhoto.map { it == Uri.EMPTY }

    /**
     * zip pairs the nth value of each flow, so a new result appears only after both flows have
     * emitted again; true when the front photo is still empty and acknowledged is true.
     */
    private val notAcknowledged = cameraPhotoRequired.zip(
        acknowledged
    ) { isCameraPhotoRequired, isAcknowledged ->
        isCameraPhotoRequired and isAcknowledged
    }

    /**
     * While acknowledged is false this yields true whatever the boxes say; once it is true all
     * five inspection boxes are needed, e.g. four of five checked gives false.
     */
    private val vehicleInspectionChecked: Flow<Boolean> =
        combine(acknowledged, vehicleInspectionAll) { isAcknowledged, isVehicleInspectionChecked ->
            if (isAcknowledged) isVehicleInspectionChecked else true
        }

    /**
     * Drives buttonEnabled: with acknowledged true, all eight compliance boxes and all five
     * inspection boxes must be checked; with acknowledged false the eight compliance boxes alone
     * decide.
     */
    private val complianceChecked: Flow<Boolean> =
        combine(vehicleInspectionChecked, complianceAll) { isVehicleInspectionChecked, isComplianceAllChecked ->
            isVehicleInspectionChecked && isComplianceAllChecked
        }

    /**
     * Checks frontPhoto, backPhoto and a non-blank plate number; sidePhoto plays no part here, and
     * a plate of only spaces counts as missing.
     */
    private val photosRequired = combine(
        frontPhoto,
        backPhoto,
        plateNumber,
    ) { front, side, plateNumber ->
        front != Uri.EMPTY && side != Uri.EMPTY && !plateNumber.isBlank()
    }

    /**
     * Photos and plate matter only after acknowledgement; before that this passes true.
     */
    private val onAcknowledgeClicked = combine(
        photosRequired,
        acknowledged,
    ) { photosRequired, acknowledged -> if (acknowledged) photosRequired else true }

    /**
     * Ands the photo condition with complianceChecked.
     */
    private val photoRequired = combine(onAcknowledgeClicked, complianceChecked) { a, b -> a && b }
    @JvmField
    val buttonEnabled: LiveData<Boolean> = complianceChecked.asLiveData()

    // Builds the save payload: the first list holds the text values, the second the photo uris
    private val payloadStatusDriverPlateNumber = status.zip(plateNumber) { status, plateNumber ->
        Pair(arrayListOf<Any>(status.code, plateNumber), arrayListOf<Uri?>())
    }

    /**
     * Strips hyphens from driverName before adding it, e.g. "12-34" becomes "1234", so the text
     * list ends as status code, plate number, cleaned driverName.
     */
    private val payloadDriverName = payloadStatusDriverPlateNumber.zip(driverName) { payload, driverName ->
        payload.first.add(driverName.replace("-", ""))
        payload
    }

    /**
     * Each zip step appends to the lists made in the first step and passes the same pair on,
     * giving the uri order front, back, side.
     */
    private val payloadPhotos00 = payloadDriverName.zip(frontPhoto) { payload, frontPhoto ->
        payload.second.add(frontPhoto)
        payload
    }

    private val payloadPhotos01 = payloadPhotos00.zip(backPhoto) { payload, backPhoto ->
        payload.second.add(backPhoto)
        payload
    }

    /**
     * Because every step is a zip, a payload is emitted only after all six source flows have each
     * emitted once more, and StateFlow skips repeated equal values, so setting a field to its
     * current value adds nothing.
     */
    internal val safetyPayload = payloadPhotos01.zip(sidePhoto) { payload, sidePhoto ->
        payload.second.add(sidePhoto)
        payload
    }

    /**
     * Casts the view to CheckBox, so any other view type throws; the box's current checked state
     * is copied to every box of its group, and ids of other views are ignored.
     */
    fun onCheckAllClicked(buttonView: View) {
        val checkBox = buttonView as CheckBox
        val isChecked = checkBox.isChecked
        when (checkBox.id) {
            R.id.checkboxComplianceAll -> {
                compliance01.value = isChecked
                compliance02.value = isChecked
                compliance03.value = isChecked
                compliance04.value = isChecked
                compliance05.value = isChecked
                compliance06.value = isChecked
                compliance07.value = isChecked
                compliance08.value = isChecked
            }

            R.id.checkboxVehicleInspectionAll -> {
                vehicleInspection01.value = isChecked
                vehicleInspection02.value = isChecked
                vehicleInspection03.value = isChecked
                vehicleInspection04.value = isChecked
                vehicleInspection05.value = isChecked
            }
        }
    }

    /**
     * Routes one box's change to its own flow by view id, which in turn updates the all-checked
     * flags; unknown ids do nothing.
     */
    fun onItemCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.checkboxCompliance01 -> compliance01.value = isChecked
            R.id.checkboxCompliance02 -> compliance02.value = isChecked
            R.id.checkboxCompliance03 -> compliance03.value = isChecked
            R.id.checkboxCompliance04 -> compliance04.value = isChecked
            R.id.checkboxCompliance05 -> compliance05.value = isChecked
            R.id.checkboxCompliance06 -> compliance06.value = isChecked
            R.id.checkboxCompliance07 -> compliance07.value = isChecked
            R.id.checkboxCompliance08 -> compliance08.value = isChecked

            R.id.checkboxVehicleInspection01 -> vehicleInspection01.value = isChecked
            R.id.checkboxVehicleInspection02 -> vehicleInspection02.value = isChecked
            R.id.checkboxVehicleInspection03 -> vehicleInspection03.value = isChecked
            R.id.checkboxVehicleInspection04 -> vehicleInspection04.value = isChecked
            R.id.checkboxVehicleInspection05 -> vehicleInspection05.value = isChecked
        }
    }
}
