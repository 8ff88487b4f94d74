/*
 * Lists the message notification settings, which are held by the shared MessageCenterHelper
 * instance rather than a view model of this screen. Setup binds MessageSettingAdapter to the
 * configs list, observes the helper's config and save-result LiveData, and then requests the
 * config. Each successful save triggers a reload, so the list always reflects the stored state.
 */
package com.dalsalor.yiyuan.main.message.activity

import qsch.qtech.sq.analytics.ToastUtils2
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.message.MessageConfigBean
import com.dalsalor.yiyuan.databinding.ActivityMessageSettingBinding
import com.dalsalor.yiyuan.main.message.adapter.MessageSettingAdapter
import com.dalsalor.yiyuan.main.message.helper.MessageCenterHelper
import com.dalsalor.yiyuan.utils.extension.initLayoutManager
import appcore.module.track.analytics.AsyncToastUtils

class MessageSettingActivity : BaseBindingActivity<ActivityMessageSettingBinding>() {

    /**
     * The same list instance is shared with MessageSettingAdapter, which reads its rows from it.
     */
    private val configs = arrayListOf<MessageConfigBean>()

    private lateinit var settingAdapter: MessageSettingAdapter

    override fun createBinding(): ActivityMessageSettingBinding =
        ActivityMessageSettingBinding.inflate(this.layoutInflater)

    /**
     * Left empty because all loading starts in initViewProperty after the adapter exists.
     */
    override fun initData() {}

    override fun initViewProperty() = with(binding) {
        settingAdapter = MessageSettingAdapter(configs)
        recyclerView.initLayoutManager()
        recyclerView.adapter = settingAdapter
        // Both observers are registered before loadMessageConfig, so the first response reaches
        // this screen.
        MessageCenterHelper.instance.configListLiveData.observe(this@MessageSettingActivity, configObserver)
        MessageCenterHelper.instance.resultLiveData.observe(this@MessageSettingActivity, saveObserver)
        MessageCenterHelper.instance.loadMessageConfig()
        Unit
    }

    private val configObserver: Observer<BaseDataListModel<MessageConfigBean>>
        get() = Observer<BaseDataListModel<MessageConfigBean>>(this::handleConfigList)

    private fun handleConfigList(it: BaseDataListModel<MessageConfigBean>) {
        if (it.isSuccess()) {
            // A successful but empty list keeps the rows already shown instead of clearing them.
            if (!it.dataList.isEmpty()) {
                configs.clear()
                configs.addAll(it.dataList)
                settingAdapter.notifyDataSetChanged()
            }
        } else {
            // Config-load failures use the async toast, while save failures below use ToastUtils2.
            AsyncToastUtils.showToastAsync(it.message)
        }
    }

    private val saveObserver: Observer<BaseDataModel<Int>>
        get() = Observer<BaseDataModel<Int>>(this::handleSaveResult)

    private fun handleSaveResult(it: BaseDataModel<Int>) {
        if (it.isSuccess()) {
            // reload so the list shows the saved state
            MessageCenterHelper.instance.loadMessageConfig()
        } else {
            ToastUtils2.showToast(it.message)
        }
    }
}
