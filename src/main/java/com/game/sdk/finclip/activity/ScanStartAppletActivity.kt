package com.game.sdk.finclip.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.base.core.minigame.MiniGameManager
import com.syvonix.lib.applet.modules.barcode.CaptureActivity

/**
 * Scans a mini game's QR code and opens that mini game. The code holds the applet id, either alone
 * or as the "appId" parameter of a link.
 */
class ScanStartAppletActivity : Activity() {

    companion object {
        private const val REQUEST_SCAN = 1001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(Intent(this, CaptureActivity::class.java), REQUEST_SCAN)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK) {
            val appId = parseAppId(data?.getStringExtra("result"))
            if (appId.isNullOrEmpty()) {
                Toast.makeText(this, "无法识别的小游戏二维码", Toast.LENGTH_SHORT).show()
            } else {
                MiniGameManager.getInstance().openMiniGame(this, appId)
            }
        }
        finish()
    }

    private fun parseAppId(text: String?): String? {
        if (text.isNullOrBlank()) return null
        val value = text.trim()
        if (!value.contains("://")) return value
        return Uri.parse(value).getQueryParameter("appId")
    }
}
