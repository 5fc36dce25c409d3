package di.instance

import app.config.BeanDefinition

/**
 * How a definition's value is held: [resolve] gives it (new or kept, by the subclass), [create]
 * always builds one from the definition.
 */
abstract class BeanInstance<T>(val beanDefinition: BeanDefinition<T>) {

    abstract fun resolve(context: InstanceContext): T

    abstract fun clear()

    open fun create(context: InstanceContext): T = beanDefinition.definition(context)
}
