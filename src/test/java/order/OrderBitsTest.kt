package order

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OrderBitsTest {

    // StartOrderPickUpCheckCoroutine records the pickup event as `or (1 shl 1)` and the arrive
    // event as `or (1 shl 2)`; the checks before sending must see exactly those bits.
    @Test
    fun stateBitsMatchTheFlagsThePickupCheckWrites() {
        val afterPickup = 0 or (1 shl 1)
        assertTrue(OrderStateBit.PICKUP_PLACE_EVENT_SENT.isSetIn(afterPickup))
        assertFalse(OrderStateBit.ARRIVE_PLACE_EVENT_SENT.isSetIn(afterPickup))
        assertFalse(OrderStateBit.ASSIGN_AWAIT.isSetIn(afterPickup))

        val afterArrive = afterPickup or (1 shl 2)
        assertTrue(OrderStateBit.ARRIVE_PLACE_EVENT_SENT.isSetIn(afterArrive))
    }

    @Test
    fun extraFlagBitsAreIndependent() {
        val flags = (1 shl 0) or (1 shl 3)
        assertTrue(OrderExtraFlag.COOKING_COMPLETE.isSetIn(flags))
        assertTrue(OrderExtraFlag.RESPONSIBILITY_CALL.isSetIn(flags))
        assertFalse(OrderExtraFlag.START_COOKING_AFTER_DRIVE.isSetIn(flags))
        assertFalse(OrderExtraFlag.COMPLETE_STATUS.isSetIn(0x800))
    }
}
