/*
 * Reports whether either count is positive: 0 and 3 give true, 0 and 0 give false.
 */
package app.chat.message

class MenuHighlightContinuation : Any() {
    var leftCount = 0
    var rightCount = 0

    suspend operator fun invoke(
        leftCount: Int,
        rightCount: Int,
    ): Any? {
        // A fresh instance holds the arguments, so the receiver's own counts are ignored.
        val continuation = MenuHighlightContinuation()
        continuation.leftCount = leftCount
        continuation.rightCount = rightCount
        return continuation.invokeSuspend()
    }

    fun invokeSuspend(): Boolean {
        return leftCount > 0 || rightCount > 0
    }
}
