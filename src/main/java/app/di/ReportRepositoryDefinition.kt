package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import repository.ReportRepository
import retrofit2.Retrofit

/** The contract calls (wda_DriverAgreement_ObjLoad/ObjSave) on the shared Retrofit. */
val ReportRepositoryDefinition: Function2<Scope, DefinitionParameters, ReportRepository>
    get() = { scope, _ -> scope.get<Retrofit>().create(ReportRepository::class.java) }
