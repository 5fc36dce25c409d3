/*
 * Runs the boilerplate fetch through request and stores each emitted list with
 * BoilerplateDataCollector.
 */
package app.localdb.coroutine

import app.api.request

class InitBoilerplateDataSuspend(val manager: LocalDBManager) {

    suspend operator fun invoke() {
        request { InitBoilerplateDataLambda(manager)() }.collect(BoilerplateDataCollector(manager))
    }
}
