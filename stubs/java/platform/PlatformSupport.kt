// Stand-in for the platform support that picks the default random source: the thread-local one.
package platform

import torberio.RandomBase

object PlatformSupport {
    val implementation = Implementation()

    class Implementation {
        fun defaultRandom(): RandomBase = rendatec.ThreadLocalRandomProvider()
    }
}
