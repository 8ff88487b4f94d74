package app.common.ui.community.item.helper

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.bean.chart.share.VoteOptions

/**
 * Every callback has an empty default, so a subclass overrides only the vote events it needs.
 */
open class VoteListenerAdapter {
    open fun onVoteCancel() {

    }

    open fun onVoteToggle(check: Boolean) {
    }

    open fun onOptionSelected(option: VoteOptions) {
    }

    open fun onVoteSelectChanged(anyoff: Boolean, selectList: List<String>) {
    }

    open fun onVoteResult(result: BaseDataModel<VoteInfoBean>) {
    }

    open fun onVoteSubmit() {
    }

}
