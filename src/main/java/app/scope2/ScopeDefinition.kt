/*
 * Holds a mutable set of bean definitions registered under one binding key.
 */
package app.scope2

import app.config.BeanDefinition
import app.value.BindingKey

internal class ScopeDefinition(val qualifier: BindingKey) {

    val factories: HashSet<BeanDefinition<*>> = hashSetOf()

    /**
     * Equality and hashing use only the qualifier, never the factories set.
     */
    override fun equals(other: Any?) = this === other || other is ScopeDefinition && qualifier == other.qualifier

    override fun hashCode() = qualifier.hashCode()

    override fun toString() = "ScopeDefinition(qualifier=$qualifier)"
}
