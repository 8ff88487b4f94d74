/*
 * Collects the Chrome DevTools Protocol Debugger-domain method and event names. Each name is built
 * by prefixing "Debugger." to the name, so stepOverName is "Debugger.stepOver".
 * InspectorBridge.dispatch compares incoming method strings against these with an exact,
 * case-sensitive match.
 */
package app.runtime.js.debug.devtools.bridge

object DebuggerNames {
    private const val DOMAIN = "Debugger"
    const val enableName = "$DOMAIN.enable"
    const val evaluateOnCallFrameName = "$DOMAIN.evaluateOnCallFrame"
    const val pausedName = "$DOMAIN.paused"
    const val pauseName = "$DOMAIN.pause"
    const val removeBreakpointName = "$DOMAIN.removeBreakpoint"
    const val resumeName = "$DOMAIN.resume"
    const val resumedName = "$DOMAIN.resumed"
    const val scriptParsedName = "$DOMAIN.scriptParsed"
    const val setBreakpointsActiveName = "$DOMAIN.setBreakpointsActive"
    const val setBreakpointByUrlName = "$DOMAIN.setBreakpointByUrl"
    const val setSkipAllPausesName = "$DOMAIN.setSkipAllPauses"
    const val stepIntoName = "$DOMAIN.stepInto"
    const val stepOutName = "$DOMAIN.stepOut"

    const val stepOverName = "$DOMAIN.stepOver"
    const val setScriptSourceName = "$DOMAIN.setScriptSource"
    const val getScriptSourceName = "$DOMAIN.getScriptSource"
    const val getPossibleBreakpointsName = "$DOMAIN.getPossibleBreakpoints"
    /**
     * dispatch matches this exactly, so an incoming method string must use this same spelling and
     * casing.
     */
    const val disconnectedName = "$DOMAIN.disConnected"
}
