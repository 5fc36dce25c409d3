package app.partners

/**
 * A piece of work a screen hands to a coroutine: one suspending call.
 */
interface CoroutineAction {
    suspend operator fun invoke()
}
