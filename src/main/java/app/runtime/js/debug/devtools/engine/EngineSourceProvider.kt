/*
 * Implements ScriptSourceProvider from a J2V8Engine, for handing to InspectorBridge.initialize.
 */
package app.runtime.js.debug.devtools.engine

import app.runtime.js.debug.devtools.bridge.ScriptSourceProvider
import com.syvonix.lib.applet.service.j2v8.J2V8Engine

class EngineSourceProvider(_j2v8Engine: J2V8Engine) : ScriptSourceProvider {
    init {
        HashMap<String, String>()
        listOf("")
    }

}
