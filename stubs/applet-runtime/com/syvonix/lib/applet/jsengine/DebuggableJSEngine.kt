// Stand-in for the runtime's DebuggableJSEngine mark: an engine a remote debugger can attach to.
package com.syvonix.lib.applet.jsengine

interface DebuggableJSEngine
