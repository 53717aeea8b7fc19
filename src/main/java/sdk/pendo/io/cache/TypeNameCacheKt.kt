package sdk.pendo.io.cache

import kotlin.reflect.KClass
import org.koin.mp.KoinPlatformTools

/**
 * Maps each type to its computed name so later lookups skip the computation.
 */
private val cache: MutableMap<KClass<*>, String> = KoinPlatformTools.safeHashMap()

// Serves the cached name and computes it on the first lookup.
internal fun KClass<*>.lookupName(): String = cache[this] ?: computeName()

/**
 * Computes the name and stores it in the cache before returning it.
 */
internal fun KClass<*>.computeName(): String = KoinPlatformTools.getClassName(this).also { cache[this] = it }
