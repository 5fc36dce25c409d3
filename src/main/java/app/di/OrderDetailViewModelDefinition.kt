package app.di

import app.orderdetail.viewmodel.OrderDetailViewModel
import orderdetail.repository.OrderDetailRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OrderDetailViewModelDefinition : (Scope, DefinitionParameters) -> OrderDetailViewModel {

    /**
     * Builds the view model from scope.get with OrderDetailRepository's class; params are never
     * read.
     */
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters,
    ): OrderDetailViewModel =
        OrderDetailViewModel(
            scope.get(OrderDetailRepository::class, null, null)
        )
}
