// Stand-in for the runtime's V8Messenger: the channel into the V8 inspector of a running engine (no V8 runs here).
package com.syvonix.lib.applet.debug.inspector

interface V8Messenger
