package app.binding

/**
 * Holds content together with a flag telling whether it was already handled.
 */
class Event<out T>(val content: T) {

    /**
     * Starts false and is mutable, so a consumer can mark the content as handled.
     */
    var handled = false
}
