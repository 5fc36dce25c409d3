package app.di

import app.driver.login.DriverApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

@Suppress("UNCHECKED_CAST")
val ReportServiceDefinition: Function2<Scope, m8.a_2, Any>
    get() = { scope, _ -> scope.get<Retrofit>().create(DriverApi::class.java) }
