/*
 * Returns a new GuideItem with no dependencies, ignoring the scope and any definition parameters
 * passed in.
 */
package app.di

import guide.GuideItem
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GuideItemDefinition : Function2<Scope, DefinitionParameters, GuideItem> {
    override fun invoke(scope: Scope, params: DefinitionParameters): GuideItem {
        return GuideItem()
    }
}
