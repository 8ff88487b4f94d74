// Stand-in for the runtime's renderer base: a renderer bound to the Context it draws for.
package com.syvonix.lib.applet.render.core

import android.content.Context

abstract class BaseRenderer(val context: Context?)
