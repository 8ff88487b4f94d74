/*
 * Memberless interface; InspectorBridge.initialize passes an instance to DebuggerDomain.
 */
package app.runtime.js.debug.devtools.bridge

interface ScriptSourceProvider
