package order

/**
 * Start-up hand-over: the referrer hosts that SplashActivity does not keep as where the start
 * came from (this app itself, when it restarts its own screens).
 */
object OrderAction {
    val excludedHosts: Set<String> = setOf("herodv.melneren.driver.mobileapp")
}
