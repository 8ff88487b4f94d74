package com.syvonix.lib.applet.modules.base

import androidx.appcompat.app.AppCompatActivity

/**
 * Base class of the applet SDK's own activities.
 */
open class BaseActivity : AppCompatActivity()
