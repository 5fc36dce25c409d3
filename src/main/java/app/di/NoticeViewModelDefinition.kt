/*
 * Constructs a NoticeViewModel with no arguments; neither the scope nor the parameters are
 * consulted, so nothing must be bound first.
 */
package app.di

import notice.viewmodel.NoticeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NoticeViewModelDefinition : Function2<Scope, DefinitionParameters, NoticeViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): NoticeViewModel {
        return NoticeViewModel()
    }
}
