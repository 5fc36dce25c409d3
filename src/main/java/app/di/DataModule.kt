/*
 * Registers local storage and device helpers with Koin: each single is built once and shared,
 * while each factory entry gives a new instance on every injection. The inline entries take the
 * application Context from androidContext().
 */
package app.di

import app.feedback.SoundPlayer
import app.feedback.VibrationController
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import ui.ThemeHelper

/**
 * Local storage (DataStore, Room, the local DB manager) and the device-side helpers built on it.
 */
val DataModule: Module = module {
    single(definition = keyValueTableDao)
    single(definition = LocalDatabaseDefinition)
    single(definition = localRepository)
    factory(definition = dataStoreHolderFactory)
    factory(definition = RepositoryDependenciesDefinition)
    factory(definition = HistoryRepositoryDefinition)
    single(definition = deviceInfoSingleton)
    single(definition = curr)
    single(definition = phoneValidatorSingleton)
    single(definition = ContextServiceDefinition)
    // The second argument is resolved by type from the container, so a matching definition must be
    // registered or the first injection of SoundPlayer fails.
    single { SoundPlayer(androidContext(), get()) }
    single { VibrationController(androidContext()) }
    // ThemeHelper is an object, so this single hands out that same instance.
    single { ThemeHelper }
}
