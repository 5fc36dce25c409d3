package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import unpaidapi.UnpaidMoneyApi

/** The unpaid money history calls on the shared Retrofit; UnpaidMoneyRepository takes it. */
val UnpaidMoneyApiDefinition: Function2<Scope, DefinitionParameters, UnpaidMoneyApi>
    get() = { scope, _ -> scope.get<Retrofit>().create(UnpaidMoneyApi::class.java) }
