package app.di

import app.binding.LocationApi
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The location tracker (under "locationManager") and the address API, whose base URL comes in the
 * parameters and goes on to the "where" Retrofit.
 */
val LocationModule: Module = module {
    single(named("locationManager"), definition = SingleContextDefinition)
    factory { params -> get<Retrofit>(named("where")) { params }.create(LocationApi::class.java) }
}
