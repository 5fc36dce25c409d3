/*
 * Merges every module's definitions into the root scope's definition cache, then groups each
 * module's scope instances under one ScopeDefinition per qualifier in the registry. Each loader
 * owns its own ScopeRoot, so separate loaders fill separate caches.
 */
package app.scope

import app.logging.QuietLogger
import app.scope2.ScopeDefinition
import module.ModuleDefinition

class ModuleLoader {

    companion object {
        val sharedRegistry = QuietLogger()
    }

    val ScopeRoot: ScopeRoot = ScopeRoot()

    internal fun loadModules(
        modules: List<ModuleDefinition>,
    ) {
        ScopeRoot.root.defCache.let { set ->
            modules.flatMap { it.definitions }.let { list ->
                list.forEach { module -> set.add(module) }
            }
        }
        ScopeRoot.cacheRegistry.let { registry ->
            modules.flatMap { it.scopes }.forEach { schema ->
                val existing: ScopeDefinition? = registry.stringCache[schema.qualifier.toString()]
                val list = schema.instances
                // The first module naming a qualifier creates its definition; later modules append
                // their instances to that same definition.
                if (existing == null) {
                    schema.qualifier.let { scopeName ->
                        ScopeDefinition(qualifier = scopeName).let { definition ->
                            definition.factories.addAll(list)
                            registry.stringCache[scopeName.toString()] = definition
                        }
                    }
                } else existing.factories.addAll(list)
            }
        }
    }

}
