package app.common.main.ui.personal.game.evaluate

import com.dalsalor.yiyuan.bean.personal.PersonalGameCollectBean
import com.dalsalor.yiyuan.bean.personal.PersonalPublishCommentResult
import com.dalsalor.yiyuan.databinding.LayoutPersonalBaseGameEvaluateBinding

/**
 * Shows which game a personal-page evaluation belongs to. The evaluation text and pictures are
 * bound by the holder itself, since it parses them off the main thread.
 */
interface GameEvaluateRenderer {

    /** A collected evaluation. */
    fun bindEvaluate(binding: LayoutPersonalBaseGameEvaluateBinding, bean: PersonalGameCollectBean) {
        binding.gameNameView.text = bean.gameName
    }

    /** An evaluation the user published. */
    fun bindEvaluate(binding: LayoutPersonalBaseGameEvaluateBinding, bean: PersonalPublishCommentResult) {
        binding.gameNameView.text = bean.gameName
    }
}
