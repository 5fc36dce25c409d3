package util.random

import platform.PlatformRandomSource
import java.io.Serializable

abstract class RandomSource {
    abstract fun nextBits(bitCount: Int): Int

    open fun nextInt(): Int = nextBits(32)

    open fun nextInt(until: Int): Int = nextIntBounded(until)

    // [0, until) 범위의 난수를 반환한다.
    open fun nextIntBounded(until: Int): Int {
        val from = 0
        if (!(until > from)) {
            throw IllegalArgumentException("Random range is empty: [$from, $until).")
        }

        val size = until - from

        // Fast path for a range that fits into [0, Int.MAX_VALUE] interval.
        if (size > 0 || size == Int.MIN_VALUE) {
            while (true) {
                // size is a positive power of two
                if (size and -size == size) {
                    val bits = size.countLeadingZeroBits()
                    return from + nextBits(31 - bits)
                }
                val bits = nextInt() ushr 1
                val result = bits % size

                // Rejects the top partial block so every remainder is equally likely; the sum
                // overflows negative when bits falls in it.
                if (bits - result + (size - 1) >= 0) {
                    // `from + result` can't overflow
                    return from + result
                }
            }
        }

        // Slow path when the range size overflows Int.
        while (true) {
            val rnd = nextInt()
            if (rnd >= from && rnd < until) return rnd
        }
    }

    // 플랫폼 기본 구현에 위임하는 직렬화 가능한 공용 인스턴스
    companion object : RandomSource(), Serializable {
        val Default: RandomSource = PlatformRandomSource.create()

        /**
         * Every override forwards to Default, so the companion keeps no generator state of its
         * own.
         */
        override fun nextBits(bitCount: Int): Int = Default.nextBits(bitCount)

        override fun nextInt(): Int = Default.nextInt()

        override fun nextInt(until: Int): Int = Default.nextInt(until)

        override fun nextIntBounded(until: Int): Int = Default.nextIntBounded(until)
    }
}
