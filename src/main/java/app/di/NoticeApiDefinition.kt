package app.di

import app.api.NoticeApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/** The notice board calls on the shared Retrofit; the NoticeManager single takes it. */
val NoticeApiDefinition: Function2<Scope, DefinitionParameters, NoticeApi>
    get() = { scope, _ -> scope.get<Retrofit>().create(NoticeApi::class.java) }
