/*
 * Built with minimum level NONE, and write discards every message.
 */
package sdk.pendo.io.logging

class NoOpLogger : Logger(LogLevel.NONE) {
    override fun write(level: LogLevel, msg: String) {
        // no-op
    }
}
