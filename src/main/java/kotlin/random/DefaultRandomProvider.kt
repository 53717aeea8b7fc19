/*
 * Hands out the Random that its own holder's get() returns, on every call.
 */
package kotlin.random

import java.util.Random

class DefaultRandomProvider: AbstractPlatformRandom() {
    private val randomHolder = RandomThreadLocal()

    override fun getRandom(): Random = randomHolder.get()
}
