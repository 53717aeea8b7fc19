// Stand-in for the Pendo SDK's session data: the visitor and account and their metadata.
package sdk.pendo.io.models

class SessionData(
    val visitorId: String?,
    val accountId: String?,
    val visitorData: Map<String, Any?>?,
    val accountData: Map<String, Any?>?,
)
