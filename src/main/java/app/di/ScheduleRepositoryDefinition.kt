/*
 * Builds a WithdrawRepository from the scope's LoginInfo and WithdrawApi, passed by position in
 * that order; no definition parameters are read.
 */
package app.di

import app.withdraw.api.WithdrawApi
import driver.login.LoginInfo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import setting.withdraw.repository.WithdrawRepository

@Suppress("UNCHECKED_CAST")
val ScheduleRepositoryDefinition: Function2<Scope, DefinitionParameters, WithdrawRepository>
    get() = { scope, _ ->
        WithdrawRepository(
            scope.get<LoginInfo>(),
            scope.get<WithdrawApi>(),
        )
    }
