package app.di

import driver.login.LoginInfo
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
val SessionStoreDefinition: Function2<Scope, m8.a_2, Any>
    get() = { _, _ ->  LoginInfo() }
