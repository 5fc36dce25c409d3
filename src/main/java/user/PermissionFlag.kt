package user

/** The driver's permission bits (LoginInfo.featureFlags, driver_config_flag). */
object PermissionFlag {
    fun toMask(bit: Int): Int = 1 shl bit
}
