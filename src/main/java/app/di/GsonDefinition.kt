package app.di

import com.google.gson.GsonBuilder
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
val GsonDefinition: Function2<Scope, m8.a_2, Any>
    get() = { _, _ -> GsonBuilder().create() }
