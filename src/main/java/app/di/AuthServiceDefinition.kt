package app.di

import banner.BannerApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

@Suppress("UNCHECKED_CAST")
val AuthServiceDefinition: Function2<Scope, m8.a_2, Any>
    get() = { scope, _ -> scope.get<Retrofit>().create(BannerApi::class.java) }
