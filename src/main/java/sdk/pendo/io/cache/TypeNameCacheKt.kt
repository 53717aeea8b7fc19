package sdk.pendo.io.cache

import e7.c
import sdk.pendo.io.v5.b_2

/**
 * Maps each type to its computed name so later lookups skip the computation.
 */
private val cache: MutableMap<c<*>, String> = b_2.c()

// Serves the cached name and computes it on the first lookup.
internal fun c<*>.lookupName(): String = cache[this] ?: computeName()

/**
 * Computes the name and stores it in the cache before returning it.
 */
internal fun c<*>.computeName(): String = b_2.a(this).also { cache[this] = it }
