package com.norteria.webgame.activity

import com.norteria.webgame.LandWebGameActivity

/**
 * Landscape web game screen for the game opened as number 1 beside another running one.
 */
class LandWebGameActivity1 : LandWebGameActivity()
