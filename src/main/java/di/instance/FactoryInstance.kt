/*
 * Returns a newly created value on every resolve, so clear has nothing to drop.
 */
package di.instance

import app.config.BeanDefinition

class FactoryInstance<T>(beanDefinition: BeanDefinition<T>) : BeanInstance<T>(beanDefinition) {

    override fun resolve(context: InstanceContext): T = create(context)

    override fun clear() {

    }
}
