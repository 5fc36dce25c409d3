/*
 * Fetches updated messages through request and hands each emitted list to MessageListCollector.
 */
package app.localdb.coroutine

import app.api.request

class InitMessageListSuspend(val manager: LocalDBManager) {

    suspend operator fun invoke() {
        request { InitMessageListLambda(manager)() }.collect(MessageListCollector(manager))
    }
}
