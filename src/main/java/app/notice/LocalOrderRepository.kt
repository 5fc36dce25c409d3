/*
 * An OrderRepository subclass that holds a LocalDBManager and adds no members.
 */
package app.notice

import app.localdb.coroutine.LocalDBManager
import melneren.driver.mobileapp.base.order.OrderRepository

class LocalOrderRepository(private val localDBManager: LocalDBManager) : OrderRepository()
