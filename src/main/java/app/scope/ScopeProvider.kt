/*
 * Contract for types that expose a ScopeRoot property.
 */
package app.scope

interface ScopeProvider {
    val ScopeRoot: ScopeRoot
}
