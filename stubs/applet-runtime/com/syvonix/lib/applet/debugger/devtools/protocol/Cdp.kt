// Stand-in for the runtime's remote-debug envelopes: a proxied devtools message {"type":0,"data":{"target","data"}}.
package com.syvonix.lib.applet.debugger.devtools.protocol

import qsch.tsch.sq.sq.stech.ech.sqtech.sq as JsonProperty

class CdpEnvelope(@JsonProperty @JvmField val data: CdpPayload) {
    @JsonProperty
    @JvmField
    val type: Int = 0
}

class CdpPayload(@JsonProperty @JvmField val target: String, @JsonProperty @JvmField val data: Any?)
