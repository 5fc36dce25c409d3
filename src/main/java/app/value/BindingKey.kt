package app.value

import org.koin.core.qualifier.Qualifier

/**
 * The key a definition or a scope is found by, next to its type. It is a Koin qualifier, so the
 * same key also finds a definition in the Koin container (Koin indexes by the key's value).
 */
interface BindingKey : Qualifier
