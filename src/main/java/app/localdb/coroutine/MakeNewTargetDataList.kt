/*
 * Asks the message DAO to build new target data for the logged-in driver.
 */
package app.localdb.coroutine

class MakeNewTargetDataList(private val owner: LocalDBManager){
    suspend operator fun invoke(){
        owner.messageDao.makeNewTargetDataList(owner.loginInfo.driverId)
    }
}
