/*
 * Handles the user's answer to one term. On agreement it sends the agreement request, then
 * subscribes to the notice topic once no terms remain queued. Otherwise it emits view event 2006.
 */
package app.login.viewmodel

import androidx.lifecycle.viewModelScope
import app.api.request
import app.binding.CoroutineErrorHandlers
import app.binding.Toast
import app.login.RequestTermsAgreeCoroutine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import melneren.driver.mobileapp.member.login.model.Terms

fun LoginViewModel.setTermsAgree(agree: Boolean, term: Terms) {
    viewModelScope.launch(CoroutineErrorHandlers.ioHandler) {
        if (agree) {
            // Request errors go to ResultTermErrorHandler, and first() suspends until the first
            // non-null response arrives.
            val response = request(
                RequestTermsAgreeCoroutine(
                    repository = repository,
                    id = term.nid
                )
            ).catch { ResultTermErrorHandler(this@setTermsAgree)(it) }.filterNotNull().first()
            // A ret_cd of zero or less counts as rejected, so the term goes back into the queue
            // and the server message is shown as a toast.
            if (response.ret_cd <= 0L) {
                termsQueue.offer(term)
                emitViewEvent(
                    Toast(
                        message = response.ret_msg
                    )
                )
            }
            if (termsQueue.isEmpty()) {
                subscribeNoticeTopic()
            } else {
                emitViewEvent(2006)
            }
        } else {
            emitViewEvent(2006)
        }

    }

}
