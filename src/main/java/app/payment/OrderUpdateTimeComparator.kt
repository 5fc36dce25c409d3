/*
 * Two orders match when their updDatetimeMS values are equal, so two nulls match too.
 */
package app.payment

import melneren.driver.mobileapp.base.order.Order

object OrderUpdateTimeComparator: (Order?, Order?) -> Boolean {
  override fun invoke(order1: Order?, order2: Order?) = order1?.updDatetimeMS == order2?.updDatetimeMS
}
