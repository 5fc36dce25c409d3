/*
 * Keeps the app's settings in a Preferences DataStore named "pref" that is seeded from the
 * SharedPreferences file of the same name, and exposes each setting as a StateFlow. Every flow is
 * built by getStateFlow or getNullableStateFlow. Both start collecting the store's data eagerly in
 * one private scope, so a flow's value is its default or null until the first read finishes.
 * Writes go through setData, either awaited by suspending callers or launched by
 * writeToPreference, and reach readers only through the flows' next emission. finalize cancels the
 * scope, after which the flows stop updating and launched writes do not run.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.binding.CoroutineErrorHandlers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DataStoreManager(context: Context) {
    /**
     * Companion named Settings2, so Java code reaches these members through
     * DataStoreManager.Settings2.
     */
    companion object Settings2 {
        object PreferenceKeys {
            @JvmField val deviceUuidKey: Preferences.Key<String> = stringPreferencesKey("deviceUUID")
            @JvmField val userPhoneNumberKey: Preferences.Key<String> = stringPreferencesKey("userPhoneNumber")
            @JvmField val isAgreedWithTermsKey: Preferences.Key<Boolean> = booleanPreferencesKey("isAgreedWithTerms")
            @JvmField val isShowFirstGuideKey: Preferences.Key<Boolean> = booleanPreferencesKey("isShowFirstGuide")
            @JvmField val mapSelectedDistanceKey: Preferences.Key<Int> = intPreferencesKey("mapSelectedDistance")
            @JvmField val orderSortingTypeKey: Preferences.Key<Int> = intPreferencesKey("orderSortingType")
            @JvmField val orderCompanyTypeKey: Preferences.Key<Int> = intPreferencesKey("orderCompanyType")
            @JvmField val addressTypeKey: Preferences.Key<Int> = intPreferencesKey("addressType")
            @JvmField val naviTypeKey: Preferences.Key<Int> = intPreferencesKey("naviType")
            @JvmField val mapSelectedIndexKey: Preferences.Key<Int> = intPreferencesKey("mapSelectedIndex")
            @JvmField val routeButtonVisibilityKey: Preferences.Key<Boolean> = booleanPreferencesKey("routeButtonVisibility")
            @JvmField val multiButtonVisibilityKey: Preferences.Key<Boolean> = booleanPreferencesKey("multiButtonVisibility")
            @JvmField val isShareCallFixBottomKey: Preferences.Key<Boolean> = booleanPreferencesKey("isShareCallFixBottom")
            @JvmField val useOrderOneClickKey: Preferences.Key<Boolean> = booleanPreferencesKey("useOrderOneClick")
            @JvmField val hideSelfControlCallKey: Preferences.Key<Boolean> = booleanPreferencesKey("hideSelfControlCall")
            @JvmField val useOrderSwipeKey: Preferences.Key<Boolean> = booleanPreferencesKey("useOrderSwipe")
            @JvmField val seeRequestMemoKey: Preferences.Key<Boolean> = booleanPreferencesKey("seeRequestMemo")
            @JvmField val invisibleLockIconKey: Preferences.Key<Boolean> = booleanPreferencesKey("invisibleLockIcon")
            @JvmField val invisibleRefreshBtnKey: Preferences.Key<Boolean> = booleanPreferencesKey("invisibleRefreshBtn")

            @JvmField val orderAlertSoundKey: Preferences.Key<Int> = intPreferencesKey("orderAlertSound")
            @JvmField val orderAlertVibrateKey: Preferences.Key<Int> = intPreferencesKey("orderAlertVibrate")
            @JvmField val shareCallOrderAlertSoundKey: Preferences.Key<Int> = intPreferencesKey("shareCallOrderAlertSound")
            @JvmField val shareCallOrderAlertVibrateKey: Preferences.Key<Int> = intPreferencesKey("shareCallOrderAlertVibrate")
            @JvmField val companyAssignedAlertSoundKey: Preferences.Key<Int> = intPreferencesKey("companyAssignedAlertSound")
            @JvmField val companyAssignedAlertVibrateKey: Preferences.Key<Int> = intPreferencesKey("companyAssignedAlertVibrate")

            @JvmField val useTtsNewOrderKey: Preferences.Key<Boolean> = booleanPreferencesKey("useTTSNewOrder")
            @JvmField val useTtsOrderChangeKey: Preferences.Key<Boolean> = booleanPreferencesKey("useTTSOrderChange")
            @JvmField val ttsContinuityKey: Preferences.Key<Boolean> = booleanPreferencesKey("ttsContinuity")
            @JvmField val soundFromMediaKey: Preferences.Key<Boolean> = booleanPreferencesKey("soundFromMedia")

            @JvmField val orderListFontSizeLevelKey: Preferences.Key<Int> = intPreferencesKey("orderListFontSizeLevel")
            @JvmField val themeModeKey: Preferences.Key<String> = stringPreferencesKey("themeMode")
            @JvmField val detailModeKey: Preferences.Key<String> = stringPreferencesKey("detailMode")
            @JvmField val swipeOperatingPositionKey: Preferences.Key<Int> =
                intPreferencesKey("swipeOperatingPosition")
            @JvmField val defaultVanKey = intPreferencesKey("defaultVan")
            @JvmField val photoSnackBarNeverShowKey = booleanPreferencesKey("photoSnackBarNeverShow")

            @JvmField val orderListBlockFinishTimeKey = stringPreferencesKey("orderListBlockFinishTime")
            @JvmField val loginKeyKey: Preferences.Key<String> = stringPreferencesKey("loginKey")
            @JvmField val encryptKeyKey: Preferences.Key<String> = stringPreferencesKey("encryptKey")

            // The settings writers' names for the navigation app and the default VAN keys.
            @JvmField val naviProviderKey = naviTypeKey
            /**
             * Both are the very same Key objects, so writing through naviProviderKey changes what
             * naviType emits, and writing through currentVanKey changes what defaultVan emits.
             */
            @JvmField val currentVanKey = defaultVanKey
        }

        // 각 설정의 기본값을 정의
        object DefaultValues {
            /**
             * Starting values of the themeMode and detailMode flows, shown until a stored value is
             * read; they are never written to the store.
             */
            val systemMode: String = "SYSTEM_MODE"
            val detailMode: String = "Detail"

            /**
             * These ints are only starting values handed to getStateFlow below; nothing here
             * stores them.
             */
            val noSortOption: Int = 1
            val unsetOrderSort: Int = -1
            val timeSortOption: Int = 2
            val unsetOrderCompany: Int = -1
            val companySortOption: Int = 3
            val unsetNaviType: Int = -1

            /**
             * Starting value of the defaultVan flow, and so of vanCompanyCode, until the stored
             * value is read.
             */
            val defaultVan: Int = 10
        }

        /**
         * Suspends until DataStore has applied and persisted the edit, and throws to the caller if
         * the write fails. edit runs the lambda as one atomic read-modify-write, so concurrent
         * calls on different keys do not overwrite each other. A null value removes the key:
         * setData(store, loginKeyKey, null) makes loginKey emit null, but a getStateFlow-backed
         * flow keeps its last value because absent keys are filtered out.
         */
        suspend fun <T> setData(dataStore: DataStore<Preferences>, key: Preferences.Key<T>, value: T?) {
            dataStore.edit { preferences ->
                if (value != null) preferences[key] = value
                else preferences.remove(key)
            }
        }
    }

    /**
     * Must stay above the flow properties, which are initialized in declaration order and each
     * call stateIn on this scope from the constructor. The scope has no dispatcher of its own, so
     * collectors and launched writes run on Dispatchers.Default.
     */
    private val scope = CoroutineScope(CoroutineErrorHandlers.defaultHandler)

    /**
     * Lazy in form only: the first flow property reads it during construction, which creates the
     * store then. The delegate below must also stay declared above the flows, or that first read
     * would find it uninitialized. The migration finishes before the store's first emission, so
     * the first real values already include the copied entries.
     */
    val dataStore: DataStore<Preferences> by lazy { context.preferenceDataStore }

    // 기존 SharedPreferences "pref" 의 값을 DataStore 로 옮겨 온다
    private val Context.preferenceDataStore: DataStore<Preferences> by preferencesDataStore(
        name = "pref",
        produceMigrations = { context -> listOf(SharedPreferencesMigration(context, "pref")) },
    )

    /**
     * Via getStateFlow: starts as "SYSTEM_MODE" and switches to the stored string once the first
     * read finishes. After that it changes only when this key changes, because StateFlow drops
     * equal values when edits touch other keys. Removing the key does not reset it to the default;
     * the last stored value stays.
     */
    val themeMode: StateFlow<String> =
        getStateFlow(dataStore, PreferenceKeys.themeModeKey, DefaultValues.systemMode)
    val isAgreedWithTerms: StateFlow<Boolean> =
        getStateFlow(dataStore, PreferenceKeys.isAgreedWithTermsKey, false)
    val isShowFirstGuide: StateFlow<Boolean> =
        getStateFlow(dataStore, PreferenceKeys.isShowFirstGuideKey, false)
    /**
     * Via getNullableStateFlow: null both before the first read and while no UUID is stored, so
     * the value alone cannot tell these apart; removing the key emits null again.
     */
    val deviceUuid: StateFlow<String?> =
        getNullableStateFlow(dataStore, PreferenceKeys.deviceUuidKey)
    val userPhoneNumber: StateFlow<String?> =
        getNullableStateFlow(dataStore, PreferenceKeys.userPhoneNumberKey)
    val orderListBlockFinishTime: StateFlow<String?> =
        getNullableStateFlow(dataStore, PreferenceKeys.orderListBlockFinishTimeKey)
    val maxDistance: StateFlow<Int> =
        getStateFlow(dataStore, PreferenceKeys.mapSelectedDistanceKey, -1)
    val orderSortingType: StateFlow<Int> =
        getStateFlow(dataStore, PreferenceKeys.orderSortingTypeKey, 1)
    val branchScope: StateFlow<Int> =
        getStateFlow(dataStore, PreferenceKeys.orderCompanyTypeKey, 1)
    val isShareCallFixBottom: StateFlow<Boolean> =
        getStateFlow(dataStore, PreferenceKeys.isShareCallFixBottomKey, false)
    val orderAlertSound: StateFlow<Int> =
        getStateFlow(dataStore, PreferenceKeys.orderAlertSoundKey, DefaultValues.noSortOption)
    val orderAlertVibrate: StateFlow<Int> =
        getStateFlow(dataStore, PreferenceKeys.orderAlertVibrateKey, DefaultValues.unsetOrderSort)
    val shareCallOrderAlertSound: StateFlow<Int> =
        getStateFlow(dataStore, PreferenceKeys.shareCallOrderAlertSoundKey, DefaultValues.timeSortOption)
    val shareCallOrderAlertVibrate: StateFlow<Int> =
        getStateFlow(dataStore, PreferenceKeys.shareCallOrderAlertVibrateKey, DefaultValues.unsetOrderCompany)
    val companyAssignedAlertSound: StateFlow<Int> =
        getStateFlow(dataStore, PreferenceKeys.companyAssignedAlertSoundKey, DefaultValues.companySortOption)
    val companyAssignedAlertVibrate: StateFlow<Int> =
        getStateFlow(dataStore, PreferenceKeys.companyAssignedAlertVibrateKey, DefaultValues.unsetNaviType)
    /**
     * Defaults to true, so isSoundFromMedia() answers true until a stored false has been read.
     */
    val soundFromMedia: StateFlow<Boolean> =
        getStateFlow(dataStore, PreferenceKeys.soundFromMediaKey, true)
    val ttsContinuity: StateFlow<Boolean> =
        getStateFlow(dataStore, PreferenceKeys.ttsContinuityKey, true)
    val useOrderOneClick: StateFlow<Boolean> =
        getStateFlow(dataStore, PreferenceKeys.useOrderOneClickKey, false)
    val hideSelfControlCall: StateFlow<Boolean> =
        getStateFlow(dataStore, PreferenceKeys.hideSelfControlCallKey, false)
    val useOrderSwipe: StateFlow<Boolean> =
        getStateFlow(dataStore, PreferenceKeys.useOrderSwipeKey, false)
    val useTtsNewOrder: StateFlow<Boolean> =
        getStateFlow(dataStore, PreferenceKeys.useTtsNewOrderKey, false)
    val useTtsOrderChange: StateFlow<Boolean> =
        getStateFlow(dataStore, PreferenceKeys.useTtsOrderChangeKey, true)
    val addressType: StateFlow<Int> =
        getStateFlow(dataStore, PreferenceKeys.addressTypeKey, 0)
    val seeRequestMemo: StateFlow<Boolean> =
        getStateFlow(dataStore, PreferenceKeys.seeRequestMemoKey, true)
    val invisibleLockIcon: StateFlow<Boolean> =
        getStateFlow(dataStore, PreferenceKeys.invisibleLockIconKey, false)
    val invisibleRefreshBtn: StateFlow<Boolean> =
        getStateFlow(dataStore, PreferenceKeys.invisibleRefreshBtnKey, false)
    val fontScale: StateFlow<Int> =
        getStateFlow(dataStore, PreferenceKeys.orderListFontSizeLevelKey, 1)
    val routeButtonVisibility: StateFlow<Boolean> =
        getStateFlow(dataStore, PreferenceKeys.routeButtonVisibilityKey, true)
    val multiButtonVisibility: StateFlow<Boolean> =
        getStateFlow(dataStore, PreferenceKeys.multiButtonVisibilityKey, false)
    val swipeOperatingPosition: StateFlow<Int> =
        getStateFlow(dataStore, PreferenceKeys.swipeOperatingPositionKey, 50)
    @JvmField
    val mapSelectedIndex: StateFlow<Int> =
        getStateFlow(dataStore, PreferenceKeys.mapSelectedIndexKey, 0)
    val naviType: StateFlow<Int> =
        getStateFlow(dataStore, PreferenceKeys.naviTypeKey, 0)
    val detailMode: StateFlow<String> =
        getStateFlow(dataStore, PreferenceKeys.detailModeKey, DefaultValues.detailMode)
    val defaultVan: StateFlow<Int> =
        getStateFlow(dataStore, PreferenceKeys.defaultVanKey, DefaultValues.defaultVan)
    val photoSnackBarNeverShow: StateFlow<Boolean> =
        getStateFlow(dataStore, PreferenceKeys.photoSnackBarNeverShowKey, false)
    /**
     * Nullable like deviceUuid: clearing the key with setData and a null value makes this read
     * null again.
     */
    val loginKey: StateFlow<String?> =
        getNullableStateFlow(dataStore, PreferenceKeys.loginKeyKey)
    val encryptKey: StateFlow<String?> =
        getNullableStateFlow(dataStore, PreferenceKeys.encryptKeyKey)

    // The names the order list and settings screens read these settings under. The order-screen
    // switches' names follow their bindings: each points at the flow of the key its click listener writes.
    val sortOrder get() = orderSortingType
    /**
     * Each alias getter returns the same StateFlow instance as its target, so no extra collection
     * starts and the two always hold equal values.
     */
    val orderCompanyType get() = branchScope
    val mapSelectedDistance get() = maxDistance
    @get:JvmName("orderListFontSizeLevelFlow") val orderListFontSizeLevel get() = fontScale
    /** The level now, boxed as the Java font-size listeners read it. */
    fun getOrderListFontSizeLevel(): Int? = fontScale.value
    /**
     * driverAssignEnabled and multiSwipeEnabled both return useOrderOneClick, so they always hold
     * the same value.
     */
    val driverAssignEnabled get() = useOrderOneClick
    val naviApp get() = mapSelectedIndex
    val naviProvider get() = naviType
    val vanCompanyCode get() = defaultVan
    /**
     * Unlike the other aliases, this is a plain Int computed on each access rather than a flow, so
     * collectors cannot watch it; each read returns addressType's value at that moment.
     */
    val addressSearchCode get() = currentAddressType()
    val shareCallFixBottomEnabled get() = multiButtonVisibility
    val invisibleRefreshEnabled get() = routeButtonVisibility
    val seeRequestMemoEnabled get() = isShareCallFixBottom
    val baseHeaderEnabled get() = hideSelfControlCall
    val multiSwipeEnabled get() = useOrderOneClick
    val swipeEnabled get() = useOrderSwipe
    val routeButtonEnabled get() = seeRequestMemo
    val hideSelfControlCallEnabled get() = invisibleLockIcon
    val invisibleLockIconEnabled get() = invisibleRefreshBtn

    // 저장된 값이 없으면 null 을 유지
    fun <T> getNullableStateFlow(dataStore: DataStore<Preferences>, key: Preferences.Key<T>): StateFlow<T?> =
        dataStore.data.map { preferences -> preferences[key] }
            .stateIn(scope, SharingStarted.Eagerly, null)

    /**
     * Snapshot of addressType, which is 0 until the stored value is read, because getStateFlow
     * starts it at 0.
     */
    fun currentAddressType(): Int = addressType.value

    // 저장된 값이 없는 동안에는 기본값을 유지
    fun <T : Any> getStateFlow(
        dataStore: DataStore<Preferences>,
        key: Preferences.Key<T>,
        defaultValue: T,
    ): StateFlow<T> =
        dataStore.data.map { preferences -> preferences[key] }
            .filterNotNull()
            .stateIn(scope, SharingStarted.Eagerly, defaultValue)

    /**
     * Same number as getOrderListFontSizeLevel() but unboxed; it is 1 until the stored level is
     * read.
     */
    fun currentOrderListFontSizeLevel(): Int = fontScale.value

    /**
     * Reads the StateFlow's current value without suspending, so it never waits for disk and may
     * still hold the default just after construction.
     */
    fun isSoundFromMedia(): Boolean = soundFromMedia.value

    /**
     * Cancels the scope, which stops every flow's collector, so each flow keeps its last value
     * from then on. Any later writeToPreference call launches a coroutine that is cancelled before
     * it writes.
     */
    fun finalize() {
        scope.cancel()
    }

    /**
     * useTtsNewOrder starts at false and useTtsOrderChange at true, so before the first read these
     * return false and true.
     */
    fun isUseTtsNewOrder(): Boolean = useTtsNewOrder.value

    fun isUseTtsOrderChange(): Boolean = useTtsOrderChange.value

    /**
     * Returns before the edit is stored, so reading the matching flow right afterwards may still
     * give the old value, and a failed write is never thrown back to this caller. A null value
     * removes the key, as in setData.
     */
    fun <T> writeToPreference(key: Preferences.Key<T>, value: T) {
        // Each call launches its own coroutine on Dispatchers.Default, so two quick writes to the
        // same key are not guaranteed to be applied in call order.
        scope.launch {
            setData(dataStore, key, value)
        }
    }

    /** writeToPreference for the Java settings listeners, which store int choices. */
    fun writeIntPreference(key: Preferences.Key<Int>, value: Int) = writeToPreference(key, value)
}
