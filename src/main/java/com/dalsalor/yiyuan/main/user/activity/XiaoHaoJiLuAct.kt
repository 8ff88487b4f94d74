package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.xiaohao.XHBean
import com.dalsalor.yiyuan.main.user.viewmodel.XHHSVM
import com.welvezo.youxiaofugdtyz01.R
import qsch.qtech.qtech.user.DensityUtils
import qsch.qtech.qtech.user.SessionUtils

/**
 * 小号回收记录: the sub-accounts the user recycled, game by game, 20 a page. Scrolling to the end
 * loads the next page while the last one came back full.
 */
class XiaoHaoJiLuAct : BaseActivity() {

    private val vm: XHHSVM by viewModels()
    private val rows = ArrayList<XHBean.DataListBeanX.DataListBean>()
    private val gameNames = ArrayList<String>()
    private var pageNo = 1
    private var hasMore = true
    private lateinit var recordList: RecyclerView
    private lateinit var emptyView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.act_xiaohao_jilu)
        super.onCreate(savedInstanceState)
        recordList = findViewById(R.id.rv_record)
        emptyView = findViewById(R.id.tv_record_empty)
        recordList.layoutManager = LinearLayoutManager(this)
        recordList.adapter = RecordAdapter()
        recordList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (hasMore && !recyclerView.canScrollVertically(1)) {
                    hasMore = false
                    vm.loadRecycleList(pageNo + 1, this@XiaoHaoJiLuAct)
                }
            }
        })
        vm.data.observe(this) { page ->
            pageNo = page.requestPage
            if (pageNo == 1) {
                rows.clear()
                gameNames.clear()
            }
            var count = 0
            page.dataList.forEach { game ->
                game.dataList.forEach {
                    rows.add(it)
                    gameNames.add(game.gameName)
                    count++
                }
            }
            hasMore = count >= PAGE_SIZE
            recordList.adapter?.notifyDataSetChanged()
            emptyView.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        }
        vm.loadRecycleList(1, this)
    }

    override fun initViewProperty() {
    }

    override fun initData() {
    }

    private inner class RecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val padding = DensityUtils.dp2px(parent.context, 16)
            val text = TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(padding, padding / 2, padding, padding / 2)
            }
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            (holder.itemView as TextView).text =
                "${gameNames[position]}  ${row.nickname}\n回收获得 ${row.exchangeScore} 积分"
        }
    }

    companion object {
        private const val PAGE_SIZE = 20

        fun start(act: Activity) {
            if (!SessionUtils.ensureLogin(act)) return
            act.startActivity(Intent(act, XiaoHaoJiLuAct::class.java))
        }
    }
}
