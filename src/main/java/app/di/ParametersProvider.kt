/*
 * Wraps fixed Koin definition parameters as a no-argument function that returns them.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters

internal class ParametersProvider(private val parameters: DefinitionParameters) :
    () -> DefinitionParameters {
    override fun invoke(): DefinitionParameters = parameters
}
