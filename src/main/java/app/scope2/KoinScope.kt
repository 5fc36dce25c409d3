package app.scope2

import app.config.BeanDefinition
import app.scope.ScopeRoot
import app.value.BindingKey
import app.value.StringValue
import di.instance.BeanInstance
import kotlin.reflect.KClass

/**
 * A scope of the app's small DI core: its id, whether it is the root, the root it belongs to, and
 * the definitions loaded into it.
 */
class KoinScope(
    val parentScopeId: String,
    val isRoot: Boolean = false,
    val ScopeRoot: ScopeRoot,
    val scopeQualifier: BindingKey = StringValue(parentScopeId),
) {
    val defCache = DefinitionCache()

    /** The root this scope belongs to; an InstanceContext is built from it. */
    val scopeParameters: ScopeRoot get() = ScopeRoot

    /** The instance holder of the definition with this key and type; none is an error. */
    fun getFactory(qualifier: BindingKey, type: KClass<*>): BeanInstance<Any> =
        defCache.find(type, qualifier)
            ?: error("No definition for ${type.simpleName} ($qualifier) in scope '$parentScopeId'")

    override fun toString() = "KoinScope['$parentScopeId']"
}

/**
 * The definitions of one scope; adding one with the same type and key again keeps the first.
 */
class DefinitionCache {
    val definitions: HashSet<BeanDefinition<*>> = hashSetOf()

    fun add(definition: BeanDefinition<*>) {
        definitions.add(definition)
    }

    @Suppress("UNCHECKED_CAST")
    fun find(type: KClass<*>, qualifier: BindingKey?): BeanInstance<Any>? =
        definitions.firstOrNull { it.type == type && it.qualifier == qualifier }?.instance as BeanInstance<Any>?
}
