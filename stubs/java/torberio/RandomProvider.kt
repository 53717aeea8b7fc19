// Stand-in for the random source base the torberio/rendatec providers extend: a RandomBase whose
// numbers come from the java.util.Random the provider gives.
package torberio

import java.util.Random

abstract class RandomProvider : RandomBase() {
    abstract fun getRandom(): Random

    override fun nextInt(): Int = getRandom().nextInt()
}

/** One java.util.Random per thread. */
internal class RandomThreadLocal : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
