/*
 * Deferred action that loads the given modules into ModuleLoader when invoked.
 */
package app.scope

import module.ModuleDefinition

class LoadModulesAction(
    val ModuleLoader: ModuleLoader,
    val modules: List<ModuleDefinition>,
) : () -> Unit {
    override fun invoke() {
        ModuleLoader.loadModules(modules)
    }

}
