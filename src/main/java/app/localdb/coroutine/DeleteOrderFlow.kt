/*
 * Forwards the last and limit values unchanged to the order DAO's delete call.
 */
package app.localdb.coroutine

class DeleteOrderFlow(
    private val owner: LocalDBManager,
    private val last: Long,
    private val limit: Long,

    ){
    suspend operator fun invoke(){
        owner.orderDao.deleteOrder(last,limit)
    }
}
