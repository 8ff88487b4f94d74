// Stand-in for the runtime's renderer base: the view a renderer draws in, bound to the Context it draws for.
package com.syvonix.lib.applet.render.core

import android.content.Context
import android.view.View

abstract class BaseRenderer(context: Context?) : View(context)
