package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import ui.DeviceInfo

/**
 * Takes its argument from this definition scope via androidContext(), not get().
 */
val deviceInfoSingleton: Definition<DeviceInfo> = {
    val context = androidContext()
    DeviceInfo(context)
}
