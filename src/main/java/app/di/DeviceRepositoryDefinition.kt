/*
 * Builds a DeviceRepository from the scope's Android Context and DataStoreManager, in that
 * constructor order; both must have Koin definitions or resolution throws.
 */
package app.di

import android.content.Context
import app.datastore.DataStoreManager
import device.DeviceRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeviceRepositoryDefinition : Function2<Scope, DefinitionParameters, DeviceRepository> {
    override fun invoke(scope: Scope, params: DefinitionParameters): DeviceRepository {
        return DeviceRepository(
            scope.get<Context>(),
            scope.get<DataStoreManager>()
        )
    }
}
