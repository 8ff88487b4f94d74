package com.norteria.webgame.activity

import com.norteria.webgame.WebGameActivity

/**
 * Portrait web game screen for the game opened as number 2 beside another running one.
 */
class WebGameActivity2 : WebGameActivity()
