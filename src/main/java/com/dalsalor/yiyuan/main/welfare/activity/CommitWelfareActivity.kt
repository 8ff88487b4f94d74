package com.dalsalor.yiyuan.main.welfare.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.BasePresenter
import com.welvezo.youxiaofugdtyz01.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * 申请福利: the form that applies for one welfare (rebate) activity with the game account, server
 * and role that should get the reward. Applying again starts prefilled from the earlier
 * application. The page closes once the server accepts the application.
 */
class CommitWelfareActivity : BaseActivity() {

    private var commitDisposable: Disposable? = null
    private var welfareDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.act_commit_welfare)
        super.onCreate(savedInstanceState)
        // Applying again passes the welfare's title and time; a first application (jump) only its id.
        if (intent.hasExtra(KEY_TITLE)) {
            showWelfare(intent.getStringExtra(KEY_TITLE).orEmpty(), intent.getStringExtra(KEY_ACTIVITY_TIME).orEmpty(),
                intent.getStringExtra(KEY_ACTIVITY_END_TIME).orEmpty(), intent.getIntExtra(KEY_ACTIVITY_TIME_TYPE, 0))
        } else {
            loadWelfare()
        }
        findViewById<EditText>(R.id.et_welfare_account).setText(intent.getStringExtra(KEY_ACCOUNT).orEmpty())
        findViewById<EditText>(R.id.et_welfare_remark).setText(intent.getStringExtra(KEY_PLAYER_REMARK).orEmpty())
        findViewById<Button>(R.id.btn_welfare_commit).setOnClickListener { commit() }
    }

    override fun initViewProperty() {
    }

    private fun showWelfare(title: String, start: String, end: String, timeType: Int) {
        findViewById<TextView>(R.id.tv_welfare_title).text = title
        // Time type 1 has an end date; type 0 only a start.
        findViewById<TextView>(R.id.tv_welfare_time).text = if (timeType == 1 && end.isNotEmpty()) "$start - $end" else start
    }

    /** The welfare's title and time, as its detail page reads them from the server. */
    private fun loadWelfare() {
        val params = HashMap<String, Any>()
        params["welfareId"] = intent.getIntExtra(KEY_WELFARE_ID, 0)
        welfareDisposable = BTApp.getInstances().httpServer.checkWelfareMsg(BasePresenter.addGetParams(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (result.code == 0) result.data.let { showWelfare(it.title, it.activityTime, it.activityEndTime, it.activityTimeType) }
            }, {})
    }

    override fun initData() {
    }

    private fun commit() {
        val account = findViewById<EditText>(R.id.et_welfare_account).text.toString().trim()
        val server = findViewById<EditText>(R.id.et_welfare_server).text.toString().trim()
        val role = findViewById<EditText>(R.id.et_welfare_role).text.toString().trim()
        if (account.isEmpty() || server.isEmpty() || role.isEmpty()) {
            ToastUtils2.showToastWithContext(this, "请填写游戏账号、区服和角色名")
            return
        }
        val params = HashMap<String, Any>()
        params["welfareId"] = intent.getIntExtra(KEY_WELFARE_ID, 0)
        params["account"] = account
        params["server"] = server
        params["role"] = role
        params["playerRemark"] = findViewById<EditText>(R.id.et_welfare_remark).text.toString().trim()
        val gameId = intent.getIntExtra(KEY_PFGAME_ID, 0)
        if (gameId != 0) params["pfgameId"] = gameId
        commitDisposable?.dispose()
        commitDisposable = BTApp.getInstances().httpServer.applyWelfare(BasePresenter.buildPostBody(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.code == 0) {
                    ToastUtils2.showToastWithContext(this, "提交成功")
                    finish()
                } else {
                    ToastUtils2.showToastWithContext(this, response.message)
                }
            }, {
                ToastUtils2.showToastWithContext(this, "请检查网络状态")
            })
    }

    override fun onDestroy() {
        commitDisposable?.dispose()
        welfareDisposable?.dispose()
        super.onDestroy()
    }

    companion object {
        private const val KEY_WELFARE_ID = "welfareId"
        private const val KEY_ACCOUNT = "account"
        private const val KEY_ACTIVITY_TYPE = "activityType"
        private const val KEY_ACTIVITY_TIME = "activityTime"
        private const val KEY_ACTIVITY_END_TIME = "activityEndTime"
        private const val KEY_TITLE = "title"
        private const val KEY_GAME_ICON = "gameIcon"
        private const val KEY_ACTIVITY_TIME_TYPE = "activityTimeType"
        private const val KEY_PLAYER_REMARK = "playerRemark"
        private const val KEY_GAME_NAME = "gameName"
        private const val KEY_PFGAME_ID = "pfgameId"

        /** A first application for the welfare activity. */
        fun jump(context: Context, welfareId: Int) {
            if (!SessionUtils.ensureLogin(context)) return
            context.startActivity(Intent(context, CommitWelfareActivity::class.java).putExtra(KEY_WELFARE_ID, welfareId))
        }

        /** Applying again, prefilled from the earlier application. */
        @JvmStatic
        fun createApplyAgainIntent(
            context: Context,
            account: String,
            activityType: Int,
            welfareId: Int,
            activityTime: String,
            activityEndTime: String,
            title: String,
            gameIcon: String,
            activityTimeType: Int,
            playerRemark: String,
            gameName: String,
            pfgameId: Int
        ): Intent = Intent(context, CommitWelfareActivity::class.java)
            .putExtra(KEY_ACCOUNT, account)
            .putExtra(KEY_ACTIVITY_TYPE, activityType)
            .putExtra(KEY_WELFARE_ID, welfareId)
            .putExtra(KEY_ACTIVITY_TIME, activityTime)
            .putExtra(KEY_ACTIVITY_END_TIME, activityEndTime)
            .putExtra(KEY_TITLE, title)
            .putExtra(KEY_GAME_ICON, gameIcon)
            .putExtra(KEY_ACTIVITY_TIME_TYPE, activityTimeType)
            .putExtra(KEY_PLAYER_REMARK, playerRemark)
            .putExtra(KEY_GAME_NAME, gameName)
            .putExtra(KEY_PFGAME_ID, pfgameId)
    }
}
