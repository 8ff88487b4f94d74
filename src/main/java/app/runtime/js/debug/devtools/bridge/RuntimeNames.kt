/*
 * Holds Runtime-domain names, each built by prefixing "Runtime.", so propertiesName is
 * "Runtime.getProperties".
 */
package app.runtime.js.debug.devtools.bridge

object RuntimeNames {
    private const val DOMAIN = "Runtime"
    const val enableName = "$DOMAIN.enable"
    const val propertiesName = "$DOMAIN.getProperties"
    const val runIfWaitingForDebuggerName = "$DOMAIN.runIfWaitingForDebugger"
    const val consoleAPICalledName = "$DOMAIN.consoleAPICalled"
}
