/*
 * Shows the detail of one message whose id arrives in the "messageId" extra. initData passes that
 * id to the view model and observes its detail LiveData. Each emission binds the bean's data to
 * the layout, installs a new adapter built from that data and passes the bean back to the view
 * model.
 */
package com.dalsalor.yiyuan.main.message.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.message.MessageDetailBean
import com.dalsalor.yiyuan.databinding.ActivityMessageDetailBinding
import com.dalsalor.yiyuan.main.message.adapter.MessageDetailAdapter
import com.dalsalor.yiyuan.main.message.viewmodel.MessageViewModel

class MessageDetailActivity : BaseActivity() {

    private lateinit var mBinding: ActivityMessageDetailBinding
    private lateinit var mViewModel: MessageViewModel
    private lateinit var adapter: MessageDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate, so any use of mBinding during the
        // superclass's onCreate finds it already set.
        mBinding = ActivityMessageDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        mViewModel = ViewModelProvider(this)[MessageViewModel::class.java]
        mViewModel.getDetailLiveData().observe(this, createDetailObserver())
        // The id is -1 when the activity was started without the extra.
        mViewModel.loadMessageDetailForActivity(intent.getIntExtra("messageId", -1), this)
    }

    override fun initViewProperty() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    private fun createDetailObserver(): Observer<MessageDetailBean> {
        return Observer {
            handleDetailLoaded(it)
        }
    }

    /**
     * 处理详情加载
     * @param bean MessageDetailBean
     */
    private fun handleDetailLoaded(bean: MessageDetailBean) {
        mBinding.data = bean.data
        // A new adapter replaces the previous one on every emission rather than updating it in
        // place.
        adapter = MessageDetailAdapter(bean.data)
        mBinding.recyclerView.adapter = adapter
        // The bean goes back to the view model only after the layout and list have been bound.
        mViewModel.postMessageDetail(bean)
    }

    companion object {
        /**
         * 启动
         * @param context 上下文
         * @param id 消息 id
         */
        fun start(context: Context, id: Int) {
            val intent = Intent(context, MessageDetailActivity::class.java).apply {
                putExtra("messageId", id)
            }
            context.startActivity(intent)
        }
    }
}
