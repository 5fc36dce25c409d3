/*
 * Wraps a ViewModelProvider lookup as a function. A qualifier's text becomes the provider key, so
 * differently qualified view models of one class are stored apart.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryLambda(
    private val factory: ViewModelProvider,
    private val parameters: ViewModelParameters<*>,
    private val viewModelClass: Class<ViewModel>
) : () -> Any {
    override fun invoke(): Any {
        return if (parameters.qualifier != null) {
            factory.get(parameters.qualifier.toString(), viewModelClass)
        } else {
            factory.get(viewModelClass)
        }
    }
}
