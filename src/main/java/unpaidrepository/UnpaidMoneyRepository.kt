package unpaidrepository

import unpaidapi.UnpaidMoneyApi

/**
 * The driver's unpaid money (wda_CashMisu_List2); the view model calls the api directly.
 */
class UnpaidMoneyRepository(val api: UnpaidMoneyApi)
