package platform

import util.random.DefaultRandom
import util.random.RandomSource

/**
 * Gives the platform's default random source: a per-thread java.util.Random.
 */
object PlatformRandomSource {
    fun create(): RandomSource = DefaultRandom()
}
