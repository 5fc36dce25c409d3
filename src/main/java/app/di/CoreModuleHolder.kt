/*
 * Groups the core Koin definitions: single entries are built once and shared, factory entries are
 * rebuilt on every get, and qualified entries match only lookups passing the same name, such as
 * named("where"), named("kosha") or named("socket").
 */
package app.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module

internal object CoreModuleHolder {
    // Shared network and session objects; Retrofit instances are built per request.
    private val coreModuleDefinition: ModuleDeclaration = {
        single(definition = HttpCacheSingleton)
        single(definition = SessionStoreDefinition)
        single(definition = GsonDefinition)
        single(definition = HttpClientDefinition)
        factory(named("where"), definition = KoshaRetrofitDefinition)
        factory(definition = ApiRetrofitDefinition)
        factory(named("kosha"), definition = RiderApiRetrofitDefinition)
        single(named("socket"), definition = SocketConnectionDefinition)
    }

    val coreModule: Module = module(moduleDeclaration = coreModuleDefinition)
}

/**
 * Public top-level handle, since the holder object itself is internal.
 */
val CoreModule: Module = CoreModuleHolder.coreModule
