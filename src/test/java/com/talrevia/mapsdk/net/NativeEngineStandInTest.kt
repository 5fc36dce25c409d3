package com.talrevia.mapsdk.net

import com.talrevia.mapsdk.shadows.ShadowNativeConnectivityListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow

/**
 * The map SDK's Java with native methods runs as it is: its static LibraryLoader.load() finds no
 * engine library and only logs, the native calls land on the engine stand-in.
 */
// The app's own Application is not built yet; a plain one hosts the maps.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NativeEngineStandInTest {

    @Test
    fun nativeCallsReachTheEngineStandIn() {
        val listener = NativeConnectivityListener()
        val engine = Shadow.extract<ShadowNativeConnectivityListener>(listener)
        assertEquals(null, engine.connected)

        listener.onConnectivityStateChanged(false)
        assertEquals(false, engine.connected)
        listener.onConnectivityStateChanged(true)
        assertEquals(true, engine.connected)
    }
}
