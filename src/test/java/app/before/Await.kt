package app.before

import org.robolectric.shadows.ShadowLooper

/** Waits (up to 10 s, letting the main looper run) for a value the view model fills. */
fun <T : Any> awaitValue(read: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        read()?.let { return it }
        Thread.sleep(20)
    }
    error("no value within 10 s")
}
