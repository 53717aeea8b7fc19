// Stand-in for the Pendo session-replay configurations a server answers with.
package sdk.pendo.io.replay

class SessionConfigurations(val recordingEnabled: Boolean)
