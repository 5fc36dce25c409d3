package ordertypes

enum class SoundAlertType { // 알림음 타입
    INVALID_TYPE,
    SOUND_ORDER_ALERT,
    SOUND_SHARE_CALL_ALERT,
    SOUND_COMPANY_ASSIGNED;

    /**
     * This empty companion lets extension functions be called as SoundAlertType.name().
     */
    companion object
}
