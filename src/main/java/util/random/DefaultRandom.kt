/*
 * Supplies AbstractRandom with the Random that implStorage returns.
 */
package util.random

import java.util.Random

internal class DefaultRandom: AbstractRandom() {
    private val implStorage = ImplStorage()

    override fun getRandom(): Random = implStorage.get()
}
