/*
 * Exposes the auth repository to the coroutines that send auth requests.
 */
package auth

import app.auth.AuthRepository
import app.binding.BaseViewModel

class AuthViewModel(
	val repo: AuthRepository
) : BaseViewModel() {

}
