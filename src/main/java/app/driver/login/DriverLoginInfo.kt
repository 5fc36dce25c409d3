package app.driver.login

import com.google.gson.annotations.SerializedName

/**
 * driver 정보
 *
 * @property withdrawEnable 기사님 출금기능 이용 가능 여부
 * @property syncServerIp 서버 실시간 처리 모듈(소켓 통신 처리 서버)
 * @property syncServerPort 서버 실시간 처리 모듈(소켓 통신 처리 서버)
 */
data class DriverLoginInfo(
    @SerializedName("login_key") val loginKey: String = "",
    @SerializedName("driver_key") val driverId: Long = 0,
    @SerializedName("driver_name") val driverName: String = "",
    @SerializedName("sync_server_ip") val syncServerIp: String = "",
    @SerializedName("sync_server_port") val syncServerPort: Int = 0,
    @SerializedName("company_id") val companyId: Long,
    @SerializedName("company_name") val companyName: String,
    @SerializedName("company_level_1_id") val companyLevel1Id: Long,

    // ---------------------------------------
    // 출금 이용가능 여부
    @SerializedName("use_payment_transfer")
    val withdrawEnable: Int = 0,
    // ---------------------------------------

    // ---------------------------------------
    @SerializedName("limit_new_order")
    val limitNewOrder: Int = 0,
    @SerializedName("reconnect_task_time")
    val reconnectTaskTime: Int = 0,
    @SerializedName("order_click_lock_sec")
    val orderClickLockSec: Int = 0,
    @SerializedName("order_delay_sec")
    val orderDelaySec: Int = 0,
    @SerializedName("order_obtain_delay_sec")
    val orderObtainDelaySec: Int = 0,
    // ---------------------------------------
    @SerializedName("company_driver_config_flag")
    val companyDriverConfigFlag: Int = 0,
    @SerializedName("driver_config_flag")
    val driverConfigFlag: Int = 0,
    @SerializedName("company_driver_app_config_flag")
    val driverAppConfigFlag: Int = 0,
    // ---------------------------------------
    @SerializedName("order_max_running_count")
    val orderMaxRunningCount: Int = 0,
    // ---------------------------------------

    /**
     * 기사님의 현재 근무 상태
     * 0 : 마감
     * 1 : 활동
     * 2 : 휴식
     */
    @SerializedName("working_state_cd") val workingState: Int = 0,
    @SerializedName("need_dm_agreement") val needDmAgreement: Int = 0,
    @SerializedName("new_order_random_display_max_sec") val newOrderRandomDisplayMaxSec: Int = 0,

    /**
     * 주문 목록에서 클릭 Interval
     */
    @SerializedName("driver_order_click_sec_limit") val clickIntervalSec: Int = 0,
    /**
     * 주문 목록에서 클릭 허용 횟수
     */
    @SerializedName("driver_order_click_count_limit") val maxClickCountOnOrderList: Int = 0,
    /**
     * 주문 목록에서 클릭 중지 시간
     */
    @SerializedName("driver_order_click_lock_limit") val blockTimeSecOnMultiClick: Int = 0,

    /**
     * 위치 이벤트 전송 지연 시간(초)
     */
    @SerializedName("driver_send_locate_event_delay_sec") val driverSendLocateEventDelaySec: Int = 0,
) {
    /**
     * 근무 상태 정의 구분
     */
    enum class WorkingState(
        val code: Int,
        val label: String
    ) {
        /**
         * These codes match the working_state_cd values documented on workingState. fromCode
         * matches on code, not on declaration order, so reordering the entries keeps the mapping.
         */
        FINISH(0, "마감"),
        ACTIVE(1, "활동"),
        REST(2, "휴식");

        companion object {
            /**
             * Unknown codes fall back to FINISH instead of throwing. For example, fromCode(2)
             * gives REST and fromCode(7) gives FINISH.
             */
            fun fromCode(code: Int): WorkingState {
                // This is a linear scan over three entries, and the first entry whose code matches
                // is returned, so each code must stay unique.
                for (s in entries) {
                    if (code == s.code) return s
                }
                // A missing working_state_cd defaults to 0 and also maps to FINISH, so an absent
                // state and an unknown state are indistinguishable here.
                return FINISH
            }
        }
    }
}
