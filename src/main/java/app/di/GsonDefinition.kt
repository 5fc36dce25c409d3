/*
 * Supplies a Gson built by GsonBuilder with no adapters, policies or other options set.
 */
package app.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
val GsonDefinition: Function2<Scope, DefinitionParameters, Gson>
    get() = { _, _ -> GsonBuilder().create() }
