// Stand-in for the Pendo SDK's session-replay privacy setting: whether texts are masked.
package sdk.pendo.io.config

enum class PrivacyMode { SHOW_TEXT, MASK_TEXT }
