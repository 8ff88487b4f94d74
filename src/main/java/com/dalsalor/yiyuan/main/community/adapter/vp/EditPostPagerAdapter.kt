/*
 * Supplies the two pages of a post editor in ViewPager2: page 0 is the daily-post fragment and
 * page 1 is the strategy-post fragment. The adapter is filled from either a saved draft or an
 * existing community post, never both, because each constructor sets the other source to null.
 * createFragment pre-fills only the page that matches the source's type and gives the other page
 * an empty fragment. For an existing post, it also converts the post's vote info into the draft's
 * vote entity.
 */
package com.dalsalor.yiyuan.main.community.adapter.vp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsalor.common.db.entity.VoteResultEntity
import com.dalsalor.common.db.relation.PostDraftAndEmbedded
import com.dalsalor.yiyuan.bean.CommunityDetailBean
import com.dalsalor.yiyuan.bean.VoteOptionBean
import com.dalsalor.yiyuan.bean.chart.share.VoteInfoBean
import com.dalsalor.yiyuan.main.community.dialog.VoteChoiceModePickerDialog
import com.dalsalor.yiyuan.main.community.fragment.EditDailyPostFragment
import com.dalsalor.yiyuan.main.community.fragment.EditStrategyPostFragment
import java.util.Calendar

class EditPostPagerAdapter: FragmentStateAdapter {
    /**
     * At most one of draft and communityDetail is non-null; when both are null, both editor pages
     * are empty.
     */
    val draft: PostDraftAndEmbedded?
    val communityDetail: CommunityDetailBean?

    constructor(fragmentActivity: FragmentActivity, draft: PostDraftAndEmbedded?): super(
        fragmentActivity
    ) {
        this.draft = draft
        communityDetail = null
    }

    constructor(fragmentActivity: FragmentActivity, communityDetail: CommunityDetailBean?): super(
        fragmentActivity
    ) {
        this.communityDetail = communityDetail
        draft = null
    }

    override fun createFragment(position: Int): Fragment {
        // A draft is checked first and returns early; its postType uses 1 for daily and 2 for
        // strategy.
        draft?.let {
            return when (position) {
                0 -> {
                    if (it.postDraft?.postType == 1) {
                        EditDailyPostFragment.createFragment(
                            it.postDraft.title,
                            it.postDraft.content,
                            it.postDraft.picPathList,
                            it.voteResults?.firstOrNull(),
                            it.postDraft.syncIm
                        )
                    } else {
                        EditDailyPostFragment()
                    }
                }

                1 -> {
                    if (it.postDraft?.postType == 2) {
                        EditStrategyPostFragment.newInstance(
                            it.postDraft.title,
                            it.postDraft.content,
                            it.voteResults?.firstOrNull(),
                            it.postDraft.syncIm
                        )
                    } else {
                        EditStrategyPostFragment()
                    }
                }

                else -> Fragment()
            }
        }
        communityDetail?.let {
            return when (position) {
                0 -> {
                    // Here the type codes differ from drafts: publishType 1 is daily and 0 is
                    // strategy, so a post of type 1 pre-fills page 0 and leaves page 1 blank.
                    if (it.publishType == 1) {
                        EditDailyPostFragment.createFragment(
                            it.title,
                            it.content,
                            it.picListList,
                            it.communityVote?.toVoteResultEntity()
                        )
                    } else {
                        EditDailyPostFragment()
                    }
                }

                1 -> {
                    if (it.publishType == 0) {
                        EditStrategyPostFragment.newInstance(
                            it.title,
                            it.content,
                            it.communityVote?.toVoteResultEntity()
                        )
                    } else {
                        EditStrategyPostFragment()
                    }
                }

                else -> Fragment()
            }
        }
        return when (position) {
            0 -> {
                EditDailyPostFragment()
            }

            1 -> {
                EditStrategyPostFragment()
            }

            else -> Fragment()
        }
    }

    /**
     * Maps a post's vote to a draft vote entity: an empty option list falls back to
     * defaultVoteOptions, multipleChoice 1 selects multiple choice, and any other value selects
     * single choice.
     */
    private fun VoteInfoBean.toVoteResultEntity(): VoteResultEntity {
        return VoteResultEntity(
            title = voteTitle,
            voteOptions = voteOptions.takeIf { it.isNotEmpty() }?.map { VoteOptionBean(it.optionDesc) }?.let {
                ArrayList(it)
            } ?: VoteResultEntity.defaultVoteOptions,
            choiceMode = if (multipleChoice == 1) VoteChoiceModePickerDialog.Option.MultipleChoice
                else VoteChoiceModePickerDialog.Option.SingleChoice,
            date = deadline.toLong().takeIf { it > 0 }?.let {
                Calendar.getInstance().apply {
                    timeInMillis = it * 1000
                }
            }
        )
    }

    /**
     * The page count is fixed at two, matching positions 0 and 1 as handled in createFragment.
     */
    override fun getItemCount(): Int {
        return 2
    }
}
