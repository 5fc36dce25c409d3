/*
 * Groups bean definitions under a binding key; equality and hashing use only the qualifier, so two
 * scopes with the same key match in sets and maps whatever beans they hold.
 */
package di.scope

import app.config.BeanDefinition
import app.value.BindingKey

class Scope(val qualifier: BindingKey) {

    /**
     * Bean definitions belonging to this scope.
     */
    val instances: HashSet<BeanDefinition<*>> = HashSet()

    override fun equals(other: Any?): Boolean {
        return this === other || (other is Scope && qualifier == other.qualifier)
    }

    override fun hashCode(): Int {
        return qualifier.hashCode()
    }

    override fun toString(): String = "Scope['$qualifier']"
}
