/*
 * Keeps the driver's login session: applyLoginInfo copies a login answer into plain fields and
 * MutableStateFlows, and reset clears most of them again. Permission bits live in permissionFlags
 * and featureFlags; hasFlag, hasPermission and optionFlow test them. Several read-only properties
 * re-expose stored values under other names, such as companyId reading shiftId. Readers of the
 * StateFlows see each change as soon as it is assigned, so a login answer must be applied before
 * those values mean anything.
 */
package driver.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import app.driver.login.DriverLoginInfo

/** The login flags, as the order screens import them. */
typealias LoginFlag = LoginInfo.LoginFlag

class LoginInfo {

    /**
     * Each entry is one distinct bit, so a single Int carries any mix of them; 0x0005 sets
     * REORDER_PENALTY_AMOUNT_USE and DIRECT_RUN_ABLE.
     */
    enum class LoginFlag(val bit: Int) {
        REORDER_PENALTY_AMOUNT_USE(0x0001),
        RANDOM_CLICK_BLOCK(0x0002),
        DIRECT_RUN_ABLE(0x0004),
        ORDER_ARV_LOCATE_MEMO_HIDE(0x0008),
        NEW_ORDER_RANDOM_DISPLAY(0x0010),
        NEW_ORDER_COST_DISPLAY(0x0020),
        DISTANCE_CIRCLE_LOCK(0x0040),
        DISTANCE_SORT_ABLE(0x0080),
        CUSTOMER_COST_EDIT_BLOCK(0x0100),
        ARV_LOCATE_EDIT_ABLE(0x0200),
        CUSTOMER_PAY_TYPE_EDIT_BLOCK(0x0400),
        USE_DRIVER_ASSIGN_REQUEST(0x0800),
        ALLOCATION_NOTIFY(0x1000),
        NOTIFY_REPLAY(0x2000),
        ALLOW_DRIVER_ORDER_CANCEL(0x4000),
        COMPANY_FILTER_FIX_OWN_COMPANY(0x8000),
        COMPANY_FILTER_FIX_SHARED_COMPANY(0x10000),
        ALLOW_SWIPE(0x20000),
        HIDE_COMPANY_NAME_ON_ORDER_LIST(0x40000)
    }

    var token: String? = null

    var companyCode: Int? = null

    @JvmField
    var driverId: Long = 0

    var shiftId: Long = 0

    var timestamp = 0L

    var serviceType: Int = 0

    var distanceUnit: Int = 0

    var maxDistance: Int = 0

    var vehicleFlags: Int = 0

    var sortOrder: Int = 0

    var sortMode: Int = 0

    var name = ""

    val pendingItems: ArrayList<Any> = ArrayList<Any>()

    val mode = MutableStateFlow(0)

    /**
     * Reads the current permissionFlags value, which applyLoginInfo fills from
     * companyDriverConfigFlag; before that or after reset it is 0, so every flag tests false.
     */
    fun hasFlag(flag: LoginFlag): Boolean {
        return (permissionFlags.value and flag.bit) > 0
    }

    // permissionConst is mapped to its bit mask before testing it against the feature flags
    fun hasPermission(permissionConst: Int, ) = (featureFlags.value and (1 shl permissionConst)) > 0

    /**
     * Gives the same result as hasFlag; isPermitted below likewise only forwards to hasPermission.
     */
    fun hasLoginFlag(flag: LoginFlag) = hasFlag(flag)

    fun isPermitted(permissionConst: Int) = hasPermission(permissionConst)

    /** Whether the flag is set, again on each change of permissionFlags. */
    fun optionFlow(flag: LoginFlag): Flow<Boolean> = permissionFlags.map { (it and flag.bit) > 0 }

    /** The driver's company (company_id of the login answer). */
    val companyId: Long get() = shiftId

    /** How many new orders the list shows (limit_new_order); zero or less means no limit. */
    val orderLimit: StateFlow<Int> get() = vehicleTypeFlags

    /** Wait between two order checks: driver_send_locate_event_delay_sec in milliseconds. */
    val refreshIntervalMillis: Long get() = pageSize * 1000L

    /** Multi-click block on the order list as (max clicks, click interval s, block time s), as the list reads it. */
    val delaySettings: Flow<Triple<Int, Int, Int>>
        get() = orderLimits

    /** Emulator names from the driver-app config. */
    val emulators = ArrayList<String>()

    var driverName = ""

    var phoneNumber = ""

    var email = ""

    var driverCode: String = ""

    /**
     * Set by applyLoginInfo to true only when withdrawEnable is above zero.
     */
    val loggedIn = MutableStateFlow(false)

    val permissionFlags = MutableStateFlow(0)

    /**
     * Tested by bit position rather than by mask: hasPermission with 3 checks 1 shl 3, that is
     * 0x8.
     */
    val featureFlags = MutableStateFlow(0)

    val sortFlags = MutableStateFlow(0)

    val vehicleTypeFlags = MutableStateFlow(0)

    /**
     * Holds (maxClickCountOnOrderList, clickIntervalSec, blockTimeSecOnMultiClick) and is read
     * through delaySettings.
     */
    val orderLimits = MutableStateFlow(Triple(0,0,0))

    var vehicle = ""

    var pageLimit = 10

    @JvmField var language = ""

    /**
     * Seconds between order checks; refreshIntervalMillis turns the default 10 into 10000.
     */
    var pageSize = 10

    /**
     * Leaves token, companyCode, name, email, language, pageLimit, pageSize and emulators as they
     * are, so those keep their last values across a reset.
     */
    fun reset() {
        phoneNumber = ""
        driverId = 0
        driverName = ""
        shiftId = 0
        driverCode = ""
        timestamp = 0L
        loggedIn.value = false
        vehicle = ""
        vehicleFlags = 0
        serviceType = 0
        distanceUnit = 0
        maxDistance = 0
        vehicleTypeFlags.value = 0
        permissionFlags.value = 0
        featureFlags.value = 0
        sortFlags.value = 0
        mode.value = 0
        sortOrder = 0
        sortMode = 0
        orderLimits.value = Triple(0,0,0)
        pendingItems.clear()
    }

    fun applyLoginInfo(
        driverLoginInfo: DriverLoginInfo,
    ) {
        driverId = driverLoginInfo.driverId
        driverName = driverLoginInfo.driverName

        // companyId reads shiftId, so the company id is stored here.
        shiftId = driverLoginInfo.companyId
        driverCode = driverLoginInfo.companyName
        timestamp = driverLoginInfo.companyLevel1Id

        loggedIn.value = driverLoginInfo.withdrawEnable > 0
        vehicle = driverLoginInfo.syncServerIp

        vehicleFlags = driverLoginInfo.syncServerPort
        serviceType = driverLoginInfo.orderDelaySec
        companyCode = driverLoginInfo.orderMaxRunningCount
        distanceUnit = driverLoginInfo.orderObtainDelaySec
        maxDistance = driverLoginInfo.reconnectTaskTime

        // Published through orderLimit, whose only source is vehicleTypeFlags.
        vehicleTypeFlags.value = driverLoginInfo.limitNewOrder
        permissionFlags.value = driverLoginInfo.companyDriverConfigFlag
        featureFlags.value = driverLoginInfo.driverConfigFlag
        sortFlags.value = driverLoginInfo.driverAppConfigFlag
        mode.value = driverLoginInfo.workingState
        sortOrder = driverLoginInfo.orderClickLockSec
        sortMode = driverLoginInfo.newOrderRandomDisplayMaxSec
        // refreshIntervalMillis multiplies this by 1000, so 5 gives 5000.
        pageSize = driverLoginInfo.driverSendLocateEventDelaySec

        // only publish new limits when one of them changed
        orderLimits.value.run {
            // Triple compares by value, and a StateFlow already drops equal values, so the check
            // mainly avoids building a new Triple; incoming (3, 2, 5) against stored (3, 2, 5)
            // changes nothing.
            if (first != driverLoginInfo.maxClickCountOnOrderList
                || second != driverLoginInfo.clickIntervalSec
                || third != driverLoginInfo.blockTimeSecOnMultiClick
            ) {
                orderLimits.value = Triple(
                    driverLoginInfo.maxClickCountOnOrderList,
                    driverLoginInfo.clickIntervalSec,
                    driverLoginInfo.blockTimeSecOnMultiClick
                )
            }
        }
    }

}
