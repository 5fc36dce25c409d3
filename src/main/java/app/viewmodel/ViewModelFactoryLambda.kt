package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.a1_2

internal class ViewModelFactoryLambda(
    private val factory: a1_2,
    private val parameters: ViewModelParameters<*>,
    private val viewModelClass: Class<ViewModel>
) : () -> Any {
    override fun invoke(): Any {
        // With a qualifier, its toString() value is passed with the class; otherwise only the
        // class is passed.
        return if (parameters.qualifier != null) {
            factory.b(viewModelClass, parameters.qualifier.toString())
        } else {
            factory.a(viewModelClass)
        }
    }
}
