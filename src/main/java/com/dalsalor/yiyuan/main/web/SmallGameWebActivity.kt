/*
 * Shows a mini game in a full-screen WebView, with a progress label that ticks until the page
 * reports it is ready. onCreate sets the WebView client and starts the ticker. It then reads the
 * url extra and either loads that page or, for a user stored by an earlier gift request, asks the
 * server for a gift code instead. The client watches requests to the arrive path and passes their
 * level parameter to updateStyle, which changes the page's look and state.
 */
package com.dalsalor.yiyuan.main.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.lifecycleScope

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.databinding.ActivitySmallGameWebBinding
import com.dalsalor.yiyuan.dialog.DialogCommonTipKnow
import com.dalsalor.yiyuan.dialog.SmallGameEnterTipDialog
import com.dalsalor.yiyuan.dialog.SmallGameGiftCodeDialog
import com.dalsalor.yiyuan.manager.InitDataManager
import com.dalsalor.yiyuan.manager.UserManager
import com.dalsalor.yiyuan.utils.TaskUtils

import com.welvezo.youxiaofugdtyz01.R

import kotlin.random.Random

import kotlinx.coroutines.isActive

import qsch.qtech.qtech.user.KeyValueStore
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.qtech.user.StatusBarUtils
import qsch.qtech.qtech.user.StringUtils2
import cloud.talrolor.common.user.ext.ColorUtil2
import qsch.qtech.qtech.qtech.else_.MimeTypeUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import qsch.qtech.sq.analytics.ToastUtils2

class SmallGameWebActivity : BaseActivity() {
    companion  object {
        /**
         * Shows a toast instead of starting when there is no network connection; otherwise passes
         * url as the extra that initSmallGameData reads.
         */
        fun jump(context: Context, url: String) {

            val nValid = SessionUtils.isNetworkConnected(context)

            if (!nValid) {
                ToastUtils2.showToastWithContext(context, "请检查网络状态")
                return
            }

            val intent = Intent(context, SmallGameWebActivity::class.java).apply {
                putExtra("url", url)
            }
            context.startActivity(intent)

        }
    }

    lateinit var binding: ActivitySmallGameWebBinding

    private var loadingCount = 0
    private var totalRamCount = 0

    private var url = ""

    private val disposables = CompositeDisposable()

    /**
     * Each tick redraws the label and posts itself again 1000 ms later, so it keeps running until
     * stopTimeLoading removes it. loadingCount values 1, 2 and 3 show one, two and three dots.
     */
    private val tvLoadingRunnable = Runnable {
        val dotCount = ++loadingCount % 3
        val dot = when (dotCount) {
            1 -> "."
            2 -> ".."
            else -> "..."
        }
        if (lifecycleScope.isActive) {
            binding.tvLoading.text = "${dot}${getRamCount()}"
            startLoading()
        }
    }

    /**
     * Adds a random 0 to 14 on each call and caps the total, so 90 plus a roll of 12 gives 102,
     * shown as 99%. At 99 no further roll is made.
     */
    private fun getRamCount(): String {
        return if (totalRamCount == 99) {
            "$totalRamCount%"
        } else {
            totalRamCount += Random.nextInt(15)
            if (totalRamCount > 99) {
                totalRamCount = 99
            }
            "$totalRamCount%"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmallGameWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The client must be set before initSmallGameData can call loadUrl, so request watching
        // covers the first page.
        initWebSetting()
        initView()
        initSmallGameData()
    }

    override fun initData() {
    }

    override fun initViewProperty() {
    }

    /**
     * Sends the game id to the award endpoint. Code 0 opens the gift code dialog; any other code,
     * or a failed request, opens the error dialog, which closes the activity. The subscription is
     * kept in disposables so that onDestroy can dispose it.
     */
    @SuppressLint("CheckResult")
    private fun giftRequest() {
        val gameId = InitDataManager.getGameId()
        val params = HashMap<String, Any>().apply {
            // 请求领取礼包需要的参数
            put("gameId", "$gameId")
        }
        BasePresenter.buildUrlWithParams(
            "https://api.example/appapi/minigamespread/receiveaward",
            params
        ).apply {
            disposables.add(BTApp.getInstances()
                .httpServer
                .getGiftCode(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dataModel ->
                    if (dataModel.code == 0) {
                        // 正常请求逻辑判断
                        showGiftCodeDialog(gameId, dataModel.data.giftCode)
                    } else {
                        // 失败逻辑
                        showErrorDialog(if(StringUtils2.isNotEmpty(dataModel.message)) dataModel.message else "请求异常")
                    }
                }, {
                    // 请求异常 逻辑
                    showErrorDialog(it.message)
                }))
        }

        // The user id is stored as soon as the request is sent, not on success, so judgeUserPass
        // treats this user as passed on later visits.
        UserManager.getInstance().getUserData()?.let {
            KeyValueStore.saveString2("small_game_pass_userid", it.id)
        }
    }

    private fun initSmallGameData() {
        url = intent.getStringExtra("url") ?: ""
        if (StringUtils2.isEmpty(url)) {
            ToastUtils2.showToast("加载链接异常")
            return
        }
        // A logged-out user sees the enter tip dialog, and loadUrl below still runs at once in
        // this branch. Once user data arrives with a valid token, the dialog closes and
        // judgeUserPass runs.
        if (!SessionUtils.ensureLoggedIn()) {
            val smallGameEnterTipDialog = SmallGameEnterTipDialog(this)
            smallGameEnterTipDialog.show()
            UserManager.getInstance().getUserLiveData().observe(this) {
                if (UserManager.getInstance().hasValidToken()) {
                    smallGameEnterTipDialog.dismiss()
                    judgeUserPass()
                }
            }
        } else {
            // A logged-in user already stored by giftRequest goes straight to the gift request,
            // and the page is not loaded.
            if (judgeUserPass()) return
        }
        binding.webView.loadUrl(url)
    }

    private fun initView() {
        StatusBarUtils.setFullScreenLayout(this)
        binding.ivFullClose.setOnClickListener { finish() }
        startLoading()
    }

    private fun initWebSetting() {
        MimeTypeUtils.configureWebView(binding.webView)

        MimeTypeUtils.configureSettings(binding.webView)

        // 设置WebViewClient来处理资源加载
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
                val requestUrl = request.url.toString()

                // Only requests to the arrive path are inspected, and none are blocked, because
                // the default response is returned for every request.
                if (requestUrl.contains("/appapi/minigamespread/arrive")){
                    val requestData = StringUtils2.parseParams(requestUrl)
                    val level = requestData["level"] as String?
                    if (StringUtils2.isNotEmpty(level)) {
                        updateStyle(level!!)
                    }
                }
                return super.shouldInterceptRequest(view, request)
            }
        }
    }

    private fun judgeUserPass(): Boolean {
        // Matches only when a non-empty id is stored and equals the current user's id; when there
        // is no user data it never matches.
        val savedUserId = KeyValueStore.getString4("small_game_pass_userid", "")
        if (StringUtils2.isNotEmpty(savedUserId)) {
            // 需要检查 匹配是否相同
            if (savedUserId == UserManager.getInstance().getUserData()?.id) {
                giftRequest()
                return true
            }
        }
        return false
    }



    /**
     * 否则 网络请求异常 逻辑提示用户
     */
    private fun showErrorDialog(tip: String?) {
        // Acknowledging the dialog closes the activity; a null tip falls back to the default text.
        DialogCommonTipKnow(this, tip ?: "请求异常"){ finish() }.show()
    }

    /**
     * 成功逻辑弹出弹框
     */
    private fun showGiftCodeDialog(gameId: Int, giftCode: String) {
        SmallGameGiftCodeDialog(this, gameId, giftCode).show()
    }

    private fun startLoading() {
        TaskUtils.postDelayed2(tvLoadingRunnable, 1000)
    }

    private fun stopLoading() {
        binding.ivBg.visibility = View.GONE
        binding.tvLoading.visibility = View.GONE
        binding.tvLoadingPre.visibility = View.GONE
        stopTimeLoading()
    }

    private fun stopTimeLoading() {
        TaskUtils.removeCallbacks2(tvLoadingRunnable)
    }

    override fun finish() {
        super.finish()
        stopTimeLoading()
        binding.webView.clearCache(true)
        binding.webView.destroy()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    private fun updateStyle(level: String) {
        // The client calls this from the WebView's request thread, so the view changes are handed
        // to TaskUtils.post2. Level 3 also requests the gift, level 0 hides the loading views, and
        // non-numeric levels or other numbers do nothing.
        TaskUtils.post2 {
            level.toIntOrNull()?.let {
                when (it) {
                    1 -> {
                        binding.ivBottomBg.background = ColorUtil2.getDrawable(R.drawable.bg_small_game_level_1)
                    }
                    2 -> {
                        binding.ivBottomBg.background = ColorUtil2.getDrawable(R.drawable.bg_small_game_level_2)
                    }
                    3 -> {
                        binding.ivBottomBg.background = ColorUtil2.getDrawable(R.drawable.bg_small_game_level_3)
                        giftRequest()
                    }
                    0 -> {
                        stopLoading()
                    }
                    else -> {}
                }
            }
        }
    }
}
