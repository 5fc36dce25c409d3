/*
 * Builds a SettlementRepository from the scope's BannerApi and LoginInfo, passed by position in
 * that order, so the order must match its constructor.
 */
package app.di

import banner.BannerApi
import driver.login.LoginInfo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import settlement.SettlementRepository

@Suppress("UNCHECKED_CAST")
val SettlementRepositoryDefinition: Function2<Scope, DefinitionParameters, SettlementRepository>
    get() = { scope, _ ->
        SettlementRepository(
            scope.get<BannerApi>(),
            scope.get<LoginInfo>(),
        )
    }
