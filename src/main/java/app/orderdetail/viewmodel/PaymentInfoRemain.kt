package app.orderdetail.viewmodel

import melneren.driver.mobileapp.payment.model.PaymentInfo

/** What is still to be paid on the order (cost less paid amount, not clamped). */
internal val PaymentInfo.remainAmount: Int
    get() = remainAmount
