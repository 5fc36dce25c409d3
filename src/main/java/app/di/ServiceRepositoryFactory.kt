/*
 * Wraps the registered ServiceApi in a new ServiceRepository each time it is invoked.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import service.ServiceRepository
import serviceapi.ServiceApi

object ServiceRepositoryFactory : Function2<Scope, DefinitionParameters, ServiceRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ServiceRepository {
        // Looked up by type only, with no qualifier and no use of the passed parameters.
        val serviceApi = scope.get<ServiceApi>()
        return ServiceRepository(serviceApi)
    }
}
