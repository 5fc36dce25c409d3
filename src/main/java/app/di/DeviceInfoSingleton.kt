package app.di

import a8.q_2
import org.koin.core.definition.Definition
import ui.DeviceInfo

/**
 * Takes its argument from this definition scope via q_2.a, not get().
 */
val deviceInfoSingleton: Definition<DeviceInfo> = {
    val context = q_2.a(this)
    DeviceInfo(context)
}
