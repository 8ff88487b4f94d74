// Stand-in for the runtime's base Activity of an applet: it holds the applet's context.
package com.syvonix.lib.applet.main

import androidx.appcompat.app.AppCompatActivity

open class FinAppBaseActivity : AppCompatActivity() {
    lateinit var appContext: FinAppContext
}
