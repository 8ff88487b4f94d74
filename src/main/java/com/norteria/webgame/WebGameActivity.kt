package com.norteria.webgame

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.norteria.webgame.bean.JumpToAppBean
import com.norteria.webgame.databinding.ActWebGameBinding
import com.norteria.webgame.domin.CallBackListener
import com.norteria.webgame.helper.ShortCutHelper
import com.norteria.webgame.helper.ShortcutPermission
import com.norteria.webgame.util.JsApi
import com.norteria.webgame.util.JumpUtils
import com.norteria.webgame.util.WebConstants

/**
 * Portrait screen of an H5 web game: the game page in a DWebView with the "1Yuan" JS bridge.
 * JumpUtils (or a desktop shortcut) starts it with the game's url, token, id, name and icon.
 */
open class WebGameActivity : AppCompatActivity() {

    lateinit var binding: ActWebGameBinding
    var jsApi: JsApi? = null
    private var callBackListener: CallBackListener? = null

    /** The screen orientation this game screen runs in. */
    protected open val screenOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = screenOrientation
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.act_web_game)

        val url = intent.getStringExtra(JumpUtils.EXTRA_URL) ?: ""
        val token = intent.getStringExtra(JumpUtils.EXTRA_TOKEN) ?: ""
        val gameId = intent.getIntExtra(JumpUtils.EXTRA_GAME_ID, 0)
        val gameName = intent.getStringExtra(JumpUtils.EXTRA_GAME_NAME)
        val gameIcon = intent.getStringExtra(JumpUtils.EXTRA_GAME_ICON)
        val orientation = intent.getIntExtra(JumpUtils.EXTRA_ORIENTATION, 0)
        WebConstants.gameId = gameId
        WebConstants.gameName = gameName ?: ""
        WebConstants.appToken = token

        val api = JsApi.addJavascriptObject(binding.webView, this, JumpUtils.getInstance().serviceListener)
        api.setJumpAppBean(JumpToAppBean(url, gameId, gameName, gameIcon, token, orientation))
        api.setActionCallBack(object : JsApi.ActionCallBack {
            override fun shortCut(status: Int) {
                ShortCutHelper.addShortCut(this@WebGameActivity, url, gameId, gameName, gameIcon, token, orientation, api, status)
            }
        })
        jsApi = api
        callBackListener = CallBackListener(this, api).also { JumpUtils.getInstance().callBack = it }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.loadUrl(url)
    }

    override fun onDestroy() {
        ShortcutPermission.getInstance().cancelTipsShortCut()
        if (JumpUtils.getInstance().callBack === callBackListener) {
            JumpUtils.getInstance().callBack = null
        }
        binding.webView.destroy()
        super.onDestroy()
    }
}
