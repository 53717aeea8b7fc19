// Stand-in for the Pendo SDK's log levels, lowest first; NONE logs nothing.
package sdk.pendo.io.logging

enum class LogLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR, NONE }
