/*
 * Stores the b_rest value of each emitted web address as the repository's login info name, so the
 * latest emission wins.
 */
package app.login

import kotlinx.coroutines.flow.FlowCollector
import melneren.driver.mobileapp.api.retrofit.WebAddress

class AddressCollector(private val repository: LoginRepository): FlowCollector<WebAddress> {

    override suspend fun emit(value: WebAddress) {
        repository.loginInfo.name = value.b_rest
    }
}
