package app.di

import app.payment.PaymentRepository
import app.payment.viewmodel.PaymentViewModel
import org.koin.core.scope.Scope

@Suppress("UNCHECKED_CAST")
val HomeViewModelDefinition: Function2<Scope, m8.a_2, Any>
    get() = { scope, _ ->
        PaymentViewModel(
            scope.get<PaymentRepository>(),
        )
    }
