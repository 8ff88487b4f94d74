package com.norteria.webgame

import android.content.pm.ActivityInfo

/**
 * Landscape screen of an H5 web game.
 */
open class LandWebGameActivity : WebGameActivity() {
    override val screenOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
}
