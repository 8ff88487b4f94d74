// Stand-in for the runtime's danmaku direction: which way the comments move over a video (by its attribute value).
package com.syvonix.lib.applet.media.video.danmaku

enum class Direction(@JvmField val value: Int) {
    RIGHT_LEFT(0), LEFT_RIGHT(1), UP_DOWN(2), DOWN_UP(3);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): Direction = values().firstOrNull { it.value == value } ?: RIGHT_LEFT
    }
}
