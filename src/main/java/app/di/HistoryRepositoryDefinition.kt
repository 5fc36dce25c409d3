/*
 * Wraps the scope's LocalDBManager in a new DbHolder; the definition takes no parameters and has
 * no other dependencies.
 */
package app.di

import app.db.DbHolder
import app.localdb.coroutine.LocalDBManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
val HistoryRepositoryDefinition: Function2<Scope, DefinitionParameters, DbHolder>
    get() = { scope, _ -> DbHolder(scope.get<LocalDBManager>()) }
