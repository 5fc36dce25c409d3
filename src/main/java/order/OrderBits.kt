package order

/**
 * Bits of an order's extraFlag: entry n (ordinal n-1) is bit `1 shl (n-1)`.
 */
enum class OrderExtraFlag {
    COOKING_COMPLETE,
    START_COOKING_AFTER_DRIVE,
    PHOTO_REQUIRED,
    RESPONSIBILITY_CALL,
    COMPLETE_STATUS,
    CANCEL_BLOCKED;

    fun isSetIn(flags: Int): Boolean = flags and (1 shl ordinal) != 0
}

/**
 * Bits of an order's orderStateFlag (and of an item's assignType): the pickup-place event sets
 * `1 shl 1`, the arrive-place event `1 shl 2` (see StartOrderPickUpCheckCoroutine).
 */
enum class OrderStateBit {
    ASSIGN_AWAIT,
    PICKUP_PLACE_EVENT_SENT,
    ARRIVE_PLACE_EVENT_SENT;

    fun isSetIn(flags: Int): Boolean = flags and (1 shl ordinal) != 0
}
