package module

import app.config.BeanDefinition
import di.scope.Scope

/**
 * A module of the app's small DI core: its root definitions and the scopes it declares; the
 * loader merges both into the root scope and the scope registry.
 */
class ModuleDefinition {
    val definitions: HashSet<BeanDefinition<*>> = hashSetOf()
    val scopes: HashSet<Scope> = hashSetOf()
}
