package com.dalsalor.yiyuan.main.community.viewmodel

import com.dalsalor.yiyuan.http.requester.paging.PagingRequester
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Requests the reply pages for the (articleId, orderType) triple and forwards them to the collector.
internal class ReplyPagesFlatMapLatest(private val viewModel: CommunityDetailViewModel) :
    suspend (FlowCollector<Any?>, Triple<String?, Int, Int>) -> Unit {
    /**
     * Each call builds its own requester, so parameters from one triple are never shared with
     * another.
     */
    override suspend operator fun invoke(collector: FlowCollector<Any?>, arg: Triple<String?, Int, Int>) {
        val requester = PagingRequester()
        requester.addParam("articleId", arg.first)
        requester.addParam("orderType", arg.second)
        // The third element reaches the request only through requestReplyPages.
        val pages = requester.getPagingFlow { params ->
            requestReplyPages(Triple(arg.first.orEmpty(), arg.second, arg.third), params)
        }
        // emitAll suspends until the pages flow ends.
        collector.emitAll(ReplyPagesFlow(pages, viewModel))
    }
}
