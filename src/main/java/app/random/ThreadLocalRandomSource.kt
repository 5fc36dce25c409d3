/*
 * Draws from the calling thread's ThreadLocalRandom; nextIntBounded yields 0 through bound minus
 * one and throws if bound is not positive.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import util.random.AbstractRandom

class ThreadLocalRandomSource : AbstractRandom() {

    override fun nextIntBounded(bound: Int): Int {
        return ThreadLocalRandom.current().nextInt(0, bound)
    }

    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
