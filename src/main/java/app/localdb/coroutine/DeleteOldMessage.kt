/*
 * Passes the date string as given to the message DAO's old-message delete.
 */
package app.localdb.coroutine

class DeleteOldMessage(private val owner: LocalDBManager,
                       private val date: String){
    suspend operator fun invoke(){
        owner.messageDao.deleteOldMessage(date)
    }
}
