/*
 * Returns the calling thread's ThreadLocalRandom, so each thread draws from its own generator
 * without sharing state.
 */
package kotlin.random.jdk8

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

public class ThreadLocalRandomProvider: AbstractPlatformRandom() {
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
