package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pointapi.PointMovementApi
import retrofit2.Retrofit

/** The point history calls on the shared Retrofit; PointMovementRepository takes it. */
val PointMovementApiDefinition: Function2<Scope, DefinitionParameters, PointMovementApi>
    get() = { scope, _ -> scope.get<Retrofit>().create(PointMovementApi::class.java) }
