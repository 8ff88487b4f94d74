// Stand-in for the Stetho-style JSON-RPC request of the runtime's devtools layer: {"id","method","params"}.
package com.syvonix.lib.applet.debugger.inspector.jsonrpc.protocol

import org.json.JSONObject
import qsch.tsch.sq.sq.stech.ech.sqtech.sq as JsonProperty

class JsonRpcRequest(
    @JsonProperty @JvmField val id: Long?,
    @JsonProperty @JvmField val method: String,
    @JsonProperty @JvmField val params: JSONObject?
)
