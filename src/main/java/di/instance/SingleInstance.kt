/*
 * Caches the value made by the first resolve and returns it on later calls, until clear empties
 * the cache so that the next resolve creates a new one.
 */
package di.instance

import app.config.BeanDefinition

class SingleInstance<T>(beanDefinition: BeanDefinition<T>) :
    BeanInstance<T>(beanDefinition) {

    private var instance: T? = null

    override fun resolve(context: InstanceContext): T {
        if (instance == null) {
            instance = create(context)
        }
        // If create returns null, the cache stays empty and this call fails with an error.
        return instance ?: error("Single instance created couldn't return value")
    }

    override fun clear() {
        instance = null
    }

}
