/*
 * A function object that accepts any non-null value and ignores it.
 */
package app.binding

object NoOpConsumer : (Any) -> Unit {
    override fun invoke(value: Any) {
        //NO-OPERATION
    }
}
