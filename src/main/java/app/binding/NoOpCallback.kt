/*
 * A function object that accepts any value, including null, and ignores it.
 */
package app.binding

object NoOpCallback : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        //NO-OPERATION
    }
}
