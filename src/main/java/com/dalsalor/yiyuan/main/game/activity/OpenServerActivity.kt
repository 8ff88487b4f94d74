package com.dalsalor.yiyuan.main.game.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.details.OpenServerBean
import com.dalsalor.yiyuan.databinding.ActivityNewOpenSerBinding
import com.dalsalor.yiyuan.dialog.DialogReserveBindTip
import com.dalsalor.yiyuan.main.game.adapter.DialogOpenServerAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.OpenServerVM
import com.dalsalor.yiyuan.manager.UserManager
import qsch.qtech.qtech.user.SessionUtils
import qsch.qtech.sq.analytics.EventTracker
import qsch.qtech.sq.analytics.ToastUtils2

/**
 * 开服表: the server-opening list of one game, each server with a reminder bell.
 */
class OpenServerActivity : BaseActivity() {

    private lateinit var binding: ActivityNewOpenSerBinding
    private lateinit var viewModel: OpenServerVM
    private var adapter: DialogOpenServerAdapter? = null
    private var gameId = 0
    private var gameName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityNewOpenSerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initViewProperty() {
        gameId = intent.getIntExtra(KEY_GAME_ID, 0)
        gameName = intent.getStringExtra(KEY_GAME_NAME) ?: ""
        binding.titleLayout.setTitleText("开服表")
        binding.list.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(OpenServerVM::class.java)
        viewModel.data.observe(this) { onServerDataLoaded(it) }
        viewModel.reserveResult.observe(this) { result ->
            if (result.isSuccess) {
                val (openData, isReserved) = result.data
                if (isReserved) {
                    openData.reserveStatus = 1
                    showReserveTip()
                } else {
                    openData.reserveStatus = 0
                    ToastUtils2.showToast("已取消提醒")
                }
                adapter?.updateItem(openData)
                EventTracker.trackReserve(gameId, gameName, isReserved)
            } else {
                ToastUtils2.showToast(result.message)
            }
        }
        viewModel.fetchOpenServerList(this, gameId)
    }

    private fun onServerDataLoaded(openServerBean: OpenServerBean?) {
        if (openServerBean == null) {
            return
        }
        binding.setOpenServer(openServerBean)
        // The empty view shows only when there is neither a remark nor a server.
        binding.empty.visibility =
            if (openServerBean.noOpenRemark.isEmpty() && openServerBean.dataList.isEmpty()) View.VISIBLE else View.GONE
        adapter = DialogOpenServerAdapter(this, openServerBean.dataList) { data ->
            if (SessionUtils.ensureLogin(this)) {
                viewModel.toggleReserve(data)
            }
        }
        binding.list.adapter = adapter
    }

    private fun showReserveTip() {
        val userData = UserManager.getInstance().getUserData() ?: return
        if (userData.bindPhone() && userData.hasBindWechat) {
            ToastUtils2.showToast("设置成功，开服前15分钟将通过短信/微信公众号通知")
        } else {
            DialogReserveBindTip(this).show()
        }
    }

    override fun showErrorMsg(msg: String?) {
        super.showErrorMsg(msg)
        binding.empty.visibility = View.VISIBLE
    }

    companion object {
        private const val KEY_GAME_ID = "gameId"
        private const val KEY_GAME_NAME = "gameName"

        @JvmStatic
        fun jump(context: Context, gameId: Int, gameName: String?) {
            context.startActivity(
                Intent(context, OpenServerActivity::class.java)
                    .putExtra(KEY_GAME_ID, gameId)
                    .putExtra(KEY_GAME_NAME, gameName ?: "")
            )
        }
    }
}
