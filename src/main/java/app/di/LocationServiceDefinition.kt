package app.di

import app.binding.LegacyApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

@Suppress("UNCHECKED_CAST")
val LocationServiceDefinition: Function2<Scope, m8.a_2, Any>
    get() = { scope, _ -> scope.get<Retrofit>().create(LegacyApi::class.java) }
