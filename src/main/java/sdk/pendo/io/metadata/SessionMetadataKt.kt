/*
 * Builds JSON from session data: both ids at top level, plus a metadata object holding visitor and
 * account maps.
 */
package sdk.pendo.io.metadata

import com.google.gson.JsonObject
import sdk.pendo.io.models.SessionData

internal fun SessionData.toSessionMetadata(): JsonObject = JsonObject().apply {
    addProperty("visitorId", visitorId)
    addProperty("accountId", accountId)
    add("metadata", JsonObject().apply {
        add("visitor", JsonObject().apply {
            // A null map leaves this object empty; every value is stored as its toString text.
            visitorData?.forEach { (key, value) -> addProperty(key, value.toString()) }
        })
        add("account", JsonObject().apply {
            accountData?.forEach { (key, value) -> addProperty(key, value.toString()) }
        })
    })
}
