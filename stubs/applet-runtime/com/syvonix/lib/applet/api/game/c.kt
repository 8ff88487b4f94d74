// Stand-in for the runtime's mini-game API base (api.game.c): a module whose events are the keys of its handler map
// a(); an async call goes to the handler's handleAsync, a sync one to its handleSync. sqtech() is the container
// Activity, qtech() the game's font registry.
package com.syvonix.lib.applet.api.game

import android.graphics.Typeface
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import miniapp.runtime.core.bridge.handler.base.ApiHandler
import org.json.JSONObject
import java.io.File

abstract class c(private val homeActivity: FinAppHomeActivity) : SyncApi(homeActivity) {

    /** The fonts a game loaded: family name -> typeface. */
    class Fonts {
        val typefaces: MutableMap<String, Typeface> = linkedMapOf()

        /** Loads a font file; answers its family name (the file's name without extension). */
        fun do__3(file: File): String {
            val family = file.nameWithoutExtension
            typefaces[family] = Typeface.createFromFile(file)
            return family
        }
    }

    private val fonts = Fonts()

    abstract fun a(): Map<String, ApiHandler>

    override fun apis(): Array<String> = a().keys.toTypedArray()

    fun sqtech(): FinAppHomeActivity = homeActivity

    fun qtech(): Fonts = fonts

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        val handler = a()[event] ?: return callback.onFail(apiFail(event, "not supported"))
        handler.handleAsync(event, param.toString(), callback)
    }

    override fun invoke(event: String, param: JSONObject): String? = a()[event]?.handleSync(event, param.toString())
}
