package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import service.ServiceRepository
import serviceapi.ServiceApi

/**
 * The result is typed Any, so the registration decides the lookup type.
 */
object ServiceRepositoryFactory : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        val serviceApi = scope.get<ServiceApi>()
        return ServiceRepository(serviceApi)
    }
}
