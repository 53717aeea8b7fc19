/*
 * Base random type whose companion delegates nextInt to a single implementation, chosen once when
 * the companion is first initialised.
 */
package kotlin.random

import java.io.Serializable

public abstract class RandomBase {

    public abstract fun nextInt(): Int

    companion object Default : RandomBase(), Serializable {
        private val instance: RandomBase = kotlin.internal.IMPLEMENTATIONS.defaultPlatformRandom()

        fun getInstance(): RandomBase = instance

        override fun nextInt(): Int {
            return getInstance().nextInt()
        }
    }
}
