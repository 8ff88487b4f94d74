package com.dalsalor.yiyuan.bean

/**
 * The vote sent with a new post: 1 for multiple choice (0 single), the option texts, the deadline
 * in epoch seconds and the vote title.
 */
data class CommunityVoteBean(
    var multipleChoice: Int = 0,
    var voteOptions: List<VoteOptions> = emptyList(),
    var deadline: Int? = null,
    var voteTitle: String? = null
) {
    data class VoteOptions(
        var optionDesc: String = ""
    )
}
