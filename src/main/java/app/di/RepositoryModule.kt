/*
 * Registers the repositories with Koin: most are factories built anew on each injection, while
 * noticeStoreSingleton and SettingRepositoryDefinition are singles shared by every taker. Inline
 * entries resolve their arguments by type, except the location tracker, which is fetched by its
 * "locationManager" qualifier.
 */
package app.di

import app.lanvonex.LanvoNexRepository
import data.AroundDriverApi
import data.DriverRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import orderdetail.repository.OrderDetailRepository
import recommendvideo.KoshaRepository
import retrofit2.Retrofit
import withdrawsource.WithdrawHistoryDataSource

/**
 * The repositories the view models take; each is built from the APIs, the session (LoginInfo)
 * and local storage.
 */
val RepositoryModule: Module = module {
    factory(definition = loginRepositoryFactory)
    factory(definition = authRepositoryFactory)
    factory(definition = mainRepositoryFactory)
    single(definition = noticeStoreSingleton)
    factory(definition = ApiClientDefinition)
    factory(definition = LoginUseCaseDefinition)
    factory(definition = DispatchRepositoryDefinition)
    factory(definition = DriverInfoRepositoryDefinition)
    // A single, so every screen sees the same settings repository instance.
    single(definition = SettingRepositoryDefinition)
    factory(definition = SessionStoreFactoryDefinition)
    factory(definition = TripRepositoryDefinition)
    factory(definition = ScheduleRepositoryDefinition)
    factory(definition = SettlementRepositoryDefinition)
    factory(definition = UnpaidMoneyRepositoryDefinition)
    factory(definition = BelraRioRepositoryDefinition)
    factory(definition = ProfileRepositoryDefinition)
    // Arguments are matched by type in order; the fourth needs the qualifier, because an
    // unqualified get does not find the "locationManager" definition.
    factory { OrderDetailRepository(get(), get(), get(), get(named("locationManager"))) }
    factory { LanvoNexRepository(get(), get(), get(named("locationManager")), get(), get()) }
    factory { KoshaRepository(get(), get(named("locationManager"))) }
    factory { WithdrawHistoryDataSource(get()) }
    // Because this is a factory, a new AroundDriverApi service is created from the shared Retrofit
    // on each injection.
    factory { DriverRepository(get<Retrofit>().create(AroundDriverApi::class.java), get()) }
}
