package app.di

import m8.ParametersHolder

internal class ParametersProvider(private val parameters: ParametersHolder) :
    () -> ParametersHolder {
    /**
     * Returns the same holder it was constructed with on every call.
     */
    override fun invoke(): ParametersHolder = parameters
}
