package app.driver.login

/**
 * Bit indexes of the driver's permissions in the login answer's config flags
 * (LoginInfo.hasPermission takes the index; maskOf gives its bit).
 */
object PermissionConst {
    /** Seeing the drivers around (the drawer's "watch" entry). */
    const val WATCH = 0

    fun maskOf(index: Int): Int = 1 shl index
}
