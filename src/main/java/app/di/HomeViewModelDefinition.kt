/*
 * Builds a PaymentViewModel from the PaymentRepository in the Koin scope, which must be resolvable
 * when this runs; the Koin parameters are ignored.
 */
package app.di

import app.payment.PaymentRepository
import app.payment.viewmodel.PaymentViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
val HomeViewModelDefinition: Function2<Scope, DefinitionParameters, PaymentViewModel>
    get() = { scope, _ ->
        PaymentViewModel(
            scope.get<PaymentRepository>(),
        )
    }
