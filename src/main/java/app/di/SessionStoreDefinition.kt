/*
 * Creates a LoginInfo through its no-argument constructor, using neither scope nor parameters.
 */
package app.di

import driver.login.LoginInfo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
val SessionStoreDefinition: Function2<Scope, DefinitionParameters, LoginInfo>
    get() = { _, _ ->  LoginInfo() }
