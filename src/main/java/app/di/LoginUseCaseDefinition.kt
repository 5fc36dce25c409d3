/*
 * Builds a PaymentRepository from the scope's PaymentFullApi, LoginInfo, LocalDBManager and
 * DataStoreManager.
 */
package app.di

import app.datastore.DataStoreManager
import app.localdb.coroutine.LocalDBManager
import app.payment.PaymentRepository
import driver.login.LoginInfo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import payment.PaymentFullApi

/**
 * The four dependencies are passed by position, so their order must follow the PaymentRepository
 * constructor.
 */
@Suppress("UNCHECKED_CAST")
val LoginUseCaseDefinition: Function2<Scope, DefinitionParameters, PaymentRepository>
    get() = { scope, _ ->
        PaymentRepository(
            scope.get<PaymentFullApi>(),
            scope.get<LoginInfo>(),
            scope.get<LocalDBManager>(),
            scope.get<DataStoreManager>(),
        )
    }
