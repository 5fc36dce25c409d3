/*
 * Collecting through invoke sends each order's state to the server before the given collector
 * receives that order.
 */
package order.photo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.base.order.Order

class ChangeOrderStateLambda(private val flow: Flow<Order>, private val repository: PhotoRepository, private val processName: String){

    suspend operator fun invoke(collector: FlowCollector<Order>){
        flow.collect(ChangeOrderStateCollector(collector, repository, processName))
    }
}
