// Stand-in for the runtime's remote-debug control message: {"type":2,"data":{...}}, as the debug server sends its own.
package app.runtime.js.debug.devtools.channel.model

import org.json.JSONObject
import qsch.tsch.sq.sq.stech.ech.sqtech.sq as JsonProperty

class JsonMessage(@JsonProperty @JvmField val data: JSONObject) {
    @JsonProperty
    @JvmField
    val type: Int = 2
}
