/*
 * Filters messages by a minimum level and passes those that get through to the subclass's write.
 */
package sdk.pendo.io.logging

abstract class Logger(
    private val minLevel: LogLevel
) {
    fun error(msg: String) = log(LogLevel.ERROR, msg)
    fun warn(msg: String) = log(LogLevel.WARNING, msg)
    fun debug(msg: String) = log(LogLevel.DEBUG, msg)

    /**
     * Uses LogLevel's comparison order, so a message passes when its level is at or above
     * minLevel.
     */
    fun isLoggable(lvl: LogLevel): Boolean = minLevel <= lvl

    fun log(lvl: LogLevel, msg: String) {
        if (isLoggable(lvl)) write(lvl, msg)
    }

    // Use when building messages is expensive
    inline fun logLazy(lvl: LogLevel, msg: () -> String) {
        // The message lambda runs only when the level passes.
        if (isLoggable(lvl)) write(lvl, msg())
    }

    abstract fun write(level: LogLevel, msg: String)
}
