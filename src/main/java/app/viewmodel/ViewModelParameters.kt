package app.viewmodel

import androidx.lifecycle.c1_2
import androidx.lifecycle.z_2
import kotlin.reflect.KClass

/**
 * Inputs for resolving one ViewModel; qualifier and both producers are optional.
 */
class ViewModelParameters<T : Any>(
    val clazz: KClass<T>,
    val owner: z_2,
    val qualifier: n8.a_2? = null,
    val ownerProducer: (() -> c1_2)? = null,
    val parametersProducer: (() -> m8.a_2)? = null
)
