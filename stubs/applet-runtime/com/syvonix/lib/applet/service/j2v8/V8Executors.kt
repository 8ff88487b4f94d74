// Stand-in for the runtime's game and web V8 executors (same runtime thread, no native J2V8 here).
package com.syvonix.lib.applet.service.j2v8

import android.content.Context
import com.syvonix.lib.applet.v8.executor.V8Executor

abstract class GameV8Executor(context: Context, messageHandlerName: String) : V8Executor(context, messageHandlerName)

abstract class WebV8Executor(context: Context, messageHandlerName: String) : V8Executor(context, messageHandlerName)
