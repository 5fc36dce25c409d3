/*
 * Bundles what a view model lookup needs: the class and lifecycle owner, plus an optional
 * qualifier, store-owner producer and Koin parameter producer.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ViewModelParameters<T : Any>(
    val clazz: KClass<T>,
    val owner: LifecycleOwner,
    val qualifier: Qualifier? = null,
    val ownerProducer: (() -> ViewModelStoreOwner)? = null,
    val parametersProducer: (() -> DefinitionParameters)? = null
)
