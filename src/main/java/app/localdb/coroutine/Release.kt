/*
 * Runs manager.clearJobs when invoked and does nothing else.
 */
package app.localdb.coroutine

internal class Release(private val manager: LocalDBManager) {

    suspend operator fun invoke() {
        manager.clearJobs()
    }
}
