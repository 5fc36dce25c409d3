package util.random

import java.util.Random

abstract class AbstractRandom : RandomSource() {
    abstract fun getRandom(): Random

    // 상위 bitCount 비트를 취하며, bitCount가 0이면 0을 반환한다.
    override fun nextBits(bitCount: Int): Int = (-bitCount shr 31) and (getRandom().nextInt() ushr (32 - bitCount))
    override fun nextInt(): Int = getRandom().nextInt()
    override fun nextInt(until: Int): Int = getRandom().nextInt(until)
}
