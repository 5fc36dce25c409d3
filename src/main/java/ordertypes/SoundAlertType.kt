/*
 * Enumerates four sound alert kinds, with INVALID_TYPE first at ordinal zero.
 */
package ordertypes

enum class SoundAlertType { // 알림음 타입
    INVALID_TYPE,
    INDIVIDUAL_ORDER_ALERT,
    SHARED_ORDER_ALERT,
    COMPANY_ASSIGNED_ALERT;

    companion object
}
