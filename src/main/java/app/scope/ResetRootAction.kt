/*
 * Deferred action that makes the loader's root scope notify definition listeners.
 */
package app.scope

class ResetRootAction(
    val ModuleLoader: ModuleLoader,
) : () -> Unit {
    override fun invoke() {
        ModuleLoader.ScopeRoot.resetAndNotifyToListeners()
    }
}
