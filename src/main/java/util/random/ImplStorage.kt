package util.random

import java.util.Random

/**
 * One java.util.Random per thread, made on the thread's first get().
 */
internal class ImplStorage : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
