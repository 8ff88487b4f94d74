package com.norteria.webgame.activity

import com.norteria.webgame.LandWebGameActivity

/**
 * Landscape web game screen for the game opened as number 2 beside another running one.
 */
class LandWebGameActivity2 : LandWebGameActivity()
