package app.di

import app.orderdetail.viewmodel.OrderDetailViewModel
import m8.ParametersHolder
import orderdetail.repository.OrderDetailRepository
import app.scope2.Scope

internal object OrderDetailViewModelDefinition : (Scope, ParametersHolder) -> OrderDetailViewModel {

    /**
     * Builds the view model from scope.c with OrderDetailRepository's class; params are never
     * read.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): OrderDetailViewModel =
        OrderDetailViewModel(
            scope.c(null, OrderDetailRepository::class, null)
        )
}
