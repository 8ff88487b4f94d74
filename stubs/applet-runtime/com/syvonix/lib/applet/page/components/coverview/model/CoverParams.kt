// Stand-in for the runtime's cover-view parameters: where a native cover sits over the page (CSS pixels) and whether it
// lies inside a scrolling cover.
package com.syvonix.lib.applet.page.components.coverview.model

class CoverParams(
    var viewId: String? = null,
    var left: Float = 0f,
    var top: Float = 0f,
    var width: Float = 0f,
    var height: Float = 0f
) {
    var inScrollCoverView: Boolean = false
}
