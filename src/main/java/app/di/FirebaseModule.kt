package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ui.Services

/**
 * The Firebase helper that BaseViewModel and TimeSyncer inject as "firebaseUtil".
 */
val FirebaseModule: Module = module {
    single(named("firebaseUtil")) { Services(androidContext(), get()) }
}
