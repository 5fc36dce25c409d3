/*
 * Produces a LocalDataStore by having the registered Retrofit implement it, so its methods run
 * through Retrofit's HTTP client.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import localdata.LocalDataStore

object LocalDataStoreDefinition : Function2<Scope, DefinitionParameters, LocalDataStore> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocalDataStore {
        val retrofit = scope.get<Retrofit>()
        return retrofit.create(LocalDataStore::class.java)
    }
}
