/*
 * Builds a DriverInfoRepository from the scope's LoginInfo and InsuranceApi, in that argument
 * order; a missing definition for either makes Koin throw on lookup.
 */
package app.di

import driver.login.LoginInfo
import driverinfo.DriverInfoRepository
import insurance.InsuranceApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DriverInfoRepositoryDefinition : Function2<Scope, DefinitionParameters, DriverInfoRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): DriverInfoRepository {
        return DriverInfoRepository(
            scope.get<LoginInfo>(),
            scope.get<InsuranceApi>()
        )
    }
}
