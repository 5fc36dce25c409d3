/*
 * Declares a Koin module that registers the app's ViewModel classes so Android screens can obtain
 * them through Koin's viewModel lookups. Each viewModel block is a factory lambda that runs when
 * its class is first requested for an owner. The owner then keeps receiving that same instance
 * until its ViewModel store is cleared. Arguments come from get() calls that resolve other
 * definitions at that moment. So a missing dependency surfaces only when the screen asks for its
 * ViewModel, not when the module is declared.
 */
package app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.ui.viewmodel.RepositoryViewModel
import app.login.viewmodel.LoginViewModel
import app.orderdetail.viewmodel.OrderDetailViewModel
import app.config2.ConfigViewModel
import app.withdraw.WithdrawViewModel
import app.cyratia.UnpaidMoneyHistoryViewModel
import app.dailystatistics.DailyStatisticsViewModel
import app.payment.viewmodel.PaymentViewModel
import app.lorrora.SafetyAndHealthViewModel
import app.contract.viewmodel.ContractViewModel
import app.camera.upload.PhotoViewModel
import app.partners.PartnersViewModel
import driverinfo.viewmodel.DriverInfoViewModel
import notice.viewmodel.NoticeViewModel
import chat.viewmodel.ChatScreenViewModel
import messagebox.MessageBoxViewModel
import setting.pastOrderHistory.PastOrderHistoryViewModel
import caldador.viewmodel.WatchAroundDriverViewModel
import lanvonex.LanvoNexViewModel
import app.recommendation.RecommendationVideoViewModel
import belrario.BelraRioHistoryViewModel
import withdrawhistory.WithdrawHistoryModel
import support.SupportViewModel
import support.AboutViewModel
import auth.AuthViewModel
import guide.GuideItem
import boilerplate.BoilerplateSettingViewModel
import incometax.IncomeTaxReturnData
import melneren.driver.mobileapp.main.viewModel.MainViewModel
import melneren.driver.mobileapp.usage.viewmodel.UsageViewModel

/**
 * Definitions are keyed by the class each lambda returns, and none here carries a qualifier, so a
 * second entry for an existing class would collide with the first.
 */
val ViewModelModule = module {

    viewModel { RepositoryViewModel(get()) }

    viewModel { SupportViewModel(get()) }

    // Blocks with no get() call, such as this one, construct their ViewModel without pulling
    // anything from the container.
    viewModel { AboutViewModel() }

    // Each get() fills one constructor parameter in order, by its own type. Two parameters of
    // the same type would need qualifiers.
    viewModel { AuthViewModel(get()) }

    viewModel { GuideItem() }

    viewModel { MainViewModel(get()) }

    viewModel { LoginViewModel(get()) }

    viewModel { OrderDetailViewModel(get()) }

    viewModel { ConfigViewModel(get()) }

    viewModel { NoticeViewModel() }

    viewModel { WithdrawViewModel(get()) }

    viewModel { WithdrawHistoryModel(get()) }

    viewModel { BelraRioHistoryViewModel(get()) }

    viewModel { DriverInfoViewModel(get()) }

    viewModel { UnpaidMoneyHistoryViewModel(get()) }

    viewModel { DailyStatisticsViewModel(get()) }

    viewModel { IncomeTaxReturnData() }

    viewModel { BoilerplateSettingViewModel(get()) }

    viewModel { ChatScreenViewModel(get()) }

    viewModel { MessageBoxViewModel(get()) }

    viewModel { PastOrderHistoryViewModel(get()) }

    viewModel { PartnersViewModel(get()) }

    viewModel { WatchAroundDriverViewModel(get()) }

    viewModel { LanvoNexViewModel(get()) }

    // The only entry here with two injected arguments, so its screen cannot open if either type is
    // unregistered.
    viewModel { RecommendationVideoViewModel(get(), get()) }

    viewModel { PaymentViewModel(get()) }

    viewModel { SafetyAndHealthViewModel(get()) }

    viewModel { ContractViewModel(get()) }

    viewModel { PhotoViewModel(get()) }

    viewModel { UsageViewModel() }
}
