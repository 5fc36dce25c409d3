/*
 * Creates the DriverApi Retrofit service from the unqualified Retrofit in the scope; definition
 * parameters are not read.
 */
package app.di

import app.driver.login.DriverApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

@Suppress("UNCHECKED_CAST")
val ReportServiceDefinition: Function2<Scope, DefinitionParameters, DriverApi>
    get() = { scope, _ -> scope.get<Retrofit>().create(DriverApi::class.java) }
