package app.config

import app.value.BindingKey
import di.instance.BeanInstance
import di.instance.FactoryInstance
import di.instance.InstanceContext
import di.instance.SingleInstance
import kotlin.reflect.KClass

/**
 * One definition of the app's small DI core: the type it gives, its key, whether one instance is
 * shared (single) or each lookup builds a new one (factory), and how to build it.
 * Equality uses only type and key, so a module loaded again replaces nothing twice.
 */
class BeanDefinition<T>(
    val type: KClass<*>,
    val qualifier: BindingKey? = null,
    val single: Boolean = false,
    val options: Options = Options(),
    val properties: Properties = Properties(),
    val definition: (InstanceContext) -> T,
) {
    val instance: BeanInstance<T> = if (single) SingleInstance(this) else FactoryInstance(this)

    /** Singles marked created-at-start are built when the root scope notifies its definitions. */
    fun notifyListener(context: InstanceContext) {
        if (single && options.isCreatedAtStart) instance.resolve(context)
    }

    override fun equals(other: Any?) =
        this === other || other is BeanDefinition<*> && type == other.type && qualifier == other.qualifier

    override fun hashCode() = 31 * type.hashCode() + (qualifier?.hashCode() ?: 0)

    override fun toString() = "BeanDefinition(${type.simpleName}, qualifier=$qualifier, single=$single)"
}
