package sdk.pendo.io.metadata

import sdk.pendo.io.k0.l_2
import sdk.pendo.io.models.SessionData

/**
 * Builds a nested structure: visitorId and accountId, then metadata holding visitor and account
 * maps.
 */
internal fun SessionData.toSessionMetadata(): l_2 = l_2().apply {
    a("visitorId", visitorId)
    a("accountId", accountId)
    a("metadata", l_2().apply {
        a("visitor", l_2().apply {
            // Null visitor data still yields an empty visitor entry; values are stored as their
            // string form.
            visitorData?.forEach { (key, value) -> a(key, value.toString()) }
        })
        a("account", l_2().apply {
            accountData?.forEach { (key, value) -> a(key, value.toString()) }
        })
    })
}
