package app.di

import app.withdraw.api.WithdrawApi
import driver.login.LoginInfo
import org.koin.core.scope.Scope
import setting.withdraw.repository.WithdrawRepository

@Suppress("UNCHECKED_CAST")
val ScheduleRepositoryDefinition: Function2<Scope, m8.a_2, Any>
    get() = { scope, _ ->
        WithdrawRepository(
            scope.get<LoginInfo>(),
            scope.get<WithdrawApi>(),
        )
    }
