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

    /** The vote's submit state changed: CommunityVoteHelper passes false with the chosen options' texts on submit, true on withdrawal. */
    open fun onVoteSubmit(autoSubmit: Boolean, selectList: List<String>) {
    }

    open fun onVoteClick() {
    }

    open fun onShowMoreClick() {
    }

    open fun onDetailClick() {
    }

    open fun onFollowRecommendShow() {
    }

}
